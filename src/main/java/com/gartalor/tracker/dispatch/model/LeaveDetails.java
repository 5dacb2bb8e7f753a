/*
 * Carries one leave record, its dates, sessions, type, status, reason, remarks and the model and
 * asset it belongs to, all as strings. It can be built from all fourteen values at once or rebuilt
 * from an Android Parcel. writeToParcel writes the same fourteen fields in the same order that the
 * Parcel constructor reads them, which is what lets a record pass between components. It also
 * implements the map clustering ClusterItem interface.
 */
package com.gartalor.tracker.dispatch.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class LeaveDetails implements  Parcelable, ClusterItem{

    /**
     * All fields are package-private strings, so code in this package can read or change them
     * without going through the setters.
     */
    String LeaveId;

    String ModelId;

    String AssetName;

    String ApplicationDate;

    String StartDate;

    String EndDate;

    String SessionFrom;

    String SessionTo;

    String LeaveType;

    String LeaveStatus;

    String Reason;

    String Remarks;

    String CreatedBy;

    String ModelCode;

    public String getModelCode() {
        return ModelCode;
    }

    public void setModelCode(String modelCode) {
        ModelCode = modelCode;
    }

    /**
     * The accessors below read and write fields directly with no validation.
     */
    public String getLeaveId() {
        return LeaveId;
    }

    public void setLeaveId(String leaveId) {
        LeaveId = leaveId;
    }

    public String getModelId() {
        return ModelId;
    }

    public void setModelId(String modelId) {
        ModelId = modelId;
    }

    public String getAssetName() {
        return AssetName;
    }

    public void setAssetName(String assetName) {
        AssetName = assetName;
    }

    public String getApplicationDate() {
        return ApplicationDate;
    }

    public void setApplicationDate(String applicationDate) {
        ApplicationDate = applicationDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getSessionFrom() {
        return SessionFrom;
    }

    public void setSessionFrom(String sessionFrom) {
        SessionFrom = sessionFrom;
    }

    public String getSessionTo() {
        return SessionTo;
    }

    public void setSessionTo(String sessionTo) {
        SessionTo = sessionTo;
    }

    public String getLeaveType() {
        return LeaveType;
    }

    public void setLeaveType(String leaveType) {
        LeaveType = leaveType;
    }

    public String getLeaveStatus() {
        return LeaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        LeaveStatus = leaveStatus;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    /**
     * Parameters follow the same order as the parcel layout, with modelCode last.
     */
    public LeaveDetails(String leaveId, String modelId, String assetName, String applicationDate, String startDate, String endDate, String sessionFrom, String sessionTo, String leaveType, String leaveStatus, String reason, String remarks, String createdBy ,String modelCode) {
        this.LeaveId = leaveId;
        this.ModelId = modelId;
        this.AssetName = assetName;
        this.ApplicationDate = applicationDate;
        this.StartDate = startDate;
        this.EndDate = endDate;
        this.SessionFrom = sessionFrom;
        this.SessionTo = sessionTo;
        this.LeaveType = leaveType;
        this.LeaveStatus = leaveStatus;
        this.Reason = reason;
        this.Remarks = remarks;
        this.CreatedBy = createdBy;
        this.ModelCode = modelCode;
    }

    //---------parcelable

    public LeaveDetails(Parcel in) {

        // Reads back in exactly the order writeToParcel writes; adding, removing or reordering a
        // field on one side only shifts every later value into the wrong field.
        LeaveId        = in.readString();
        ModelId        = in.readString();
        AssetName      = in.readString();
        ApplicationDate= in.readString();
        StartDate      = in.readString();
        EndDate        = in.readString();
        SessionFrom    = in.readString();
        SessionTo      = in.readString();
        LeaveType      = in.readString();
        LeaveStatus    = in.readString();
        Reason         = in.readString();
        Remarks        = in.readString();
        CreatedBy      = in.readString();
        ModelCode      = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances, and arrays of them, when a
     * LeaveDetails is read from a Parcel or Bundle.
     */
    public static final Parcelable.Creator<LeaveDetails> CREATOR = new Parcelable.Creator<LeaveDetails>() {
        @Override
        public LeaveDetails createFromParcel(Parcel in) {
            return new LeaveDetails(in);
        }

        @Override
        public LeaveDetails[] newArray(int size) {
            return new LeaveDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back, so unset fields come back as
        // null after the round trip.
        dest.writeString(LeaveId);
        dest.writeString(ModelId);
        dest.writeString(AssetName);
        dest.writeString(ApplicationDate);
        dest.writeString(StartDate);
        dest.writeString(EndDate);
        dest.writeString(SessionFrom);
        dest.writeString(SessionTo);
        dest.writeString(LeaveType);
        dest.writeString(LeaveStatus);
        dest.writeString(Reason);
        dest.writeString(Remarks);
        dest.writeString(CreatedBy);
        // ModelCode goes last, matching the last read in the Parcel constructor.
        dest.writeString(ModelCode);
    }

    @Override
    public LatLng getPosition() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
