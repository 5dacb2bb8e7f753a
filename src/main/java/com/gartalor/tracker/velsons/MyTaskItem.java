/*
 * Holds one task's details as plain fields behind getter and setter pairs and carries them between
 * screens inside an Android Parcel. A sender calls writeToParcel, which writes the forty String
 * fields one after another. The receiver goes through CREATOR, whose createFromParcel calls the
 * protected Parcel constructor to read them back in that same sequence. A Parcel stores values by
 * position with no names, so the write list and the read list form one contract: adding, removing
 * or reordering a field in one must be mirrored in the other. Selected is outside that contract,
 * so a rebuilt object always has it false.
 */
package com.gartalor.tracker.velsons;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Task record passed between screens as a Parcelable. Every field but the list's tick is a String,
 * including dates, coordinates, counts and the priority id, so any parsing happens in the code that
 * reads them.
 */
public class MyTaskItem implements Parcelable {

    public String getProductImage() {
        return ProductImage;
    }


    public void setProductImage(String value) {
        this.ProductImage = value;
    }

    /**
     * Declared first in the class, yet it is the third value from the end in the parcel. The
     * parcel sequence, not the declaration order, is what the write and read lists must keep
     * matched.
     */
    String ProductImage;
    public String getCustArea() {
        return CustArea;
    }

    public void setCustArea(String custArea) {
        CustArea = custArea;
    }

    /**
     * Second of the three values that come after Purpose in the parcel, between ProductImage and
     * ModeType.
     */
    String CustArea;

    public String getModeType() {
        return ModeType;
    }


    public void setModeType(String value) {
        this.ModeType = value;
    }

    /**
     * Last value in both writeToParcel and the Parcel constructor. A field added to the parcel
     * therefore goes after this one in both places.
     */
    String ModeType;


    public String getJobStatus() {
        return JobStatus;
    }


    public void setJobStatus(String value) {
        this.JobStatus = value;
    }

    /**
     * Declared near the top, but it travels in the parcel between CustomerCode and CustomerName,
     * as the twenty-fourth of forty values.
     */
    String JobStatus;

    public String getTicketSNo() {
        return TicketSNo;
    }


    public void setTicketSNo(String value) {
        this.TicketSNo = value;
    }

    /**
     * First value written to and read from the parcel.
     */
    String TicketSNo;


    public String getTicketCode() {
        return TicketCode;
    }


    public void setTicketCode(String value) {
        this.TicketCode = value;
    }

    String TicketCode;


    public String getTicketDate() {
        return TicketDate;
    }


    public void setTicketDate(String value) {
        this.TicketDate = value;
    }

    String TicketDate;


    public String getCusProductID() {
        return CusProductID;
    }


    public void setCusProductID(String value) {
        this.CusProductID = value;
    }

    String CusProductID;


    public String getProductID() {
        return ProductID;
    }


    public void setProductID(String value) {
        this.ProductID = value;
    }

    String ProductID;

    public String getWarrantyStatus() {
        return WarrantyStatus;
    }


    public void setWarrantyStatus(String value) {
        this.WarrantyStatus = value;
    }

    String WarrantyStatus;

    public String getWarrantyRefNo() {
        return WarrantyRefNo;
    }


    public void setWarrantyRefNo(String value) {
        this.WarrantyRefNo = value;
    }

    String WarrantyRefNo;

    public String getWarrantyFromDate() {
        return WarrantyFromDate;
    }


    public void setWarrantyFromDate(String value) {
        this.WarrantyFromDate = value;
    }

    String WarrantyFromDate;


    public String getWarrantyToDate() {
        return WarrantyToDate;
    }


    public void setWarrantyToDate(String value) {
        this.WarrantyToDate = value;
    }

    String WarrantyToDate;

    public String getWarrantyNoOfServiceAMCStatus() {
        return WarrantyNoOfServiceAMCStatus;
    }


    public void setWarrantyNoOfServiceAMCStatus(String value) {
        this.WarrantyNoOfServiceAMCStatus = value;
    }

    String WarrantyNoOfServiceAMCStatus;

    public String getAMC() {
        return AMC;
    }


    public void setAMC(String value) {
        this.AMC = value;
    }

    String AMC;

    public String getAMCRefNo() {
        return AMCRefNo;
    }


    public void setAMCRefNo(String value) {
        this.AMCRefNo = value;
    }

    String AMCRefNo;

    public String getAMCFromDate() {
        return AMCFromDate;
    }


    public void setAMCFromDate(String value) {
        this.AMCFromDate = value;
    }

    String AMCFromDate;

    public String getAMCToDate() {
        return AMCToDate;
    }


    public void setAMCToDate(String value) {
        this.AMCToDate = value;
    }

    String AMCToDate;

    public String getAMCNoOfService() {
        return AMCNoOfService;
    }


    public void setAMCNoOfService(String value) {
        this.AMCNoOfService = value;
    }

    String AMCNoOfService;

    public String getMake() {
        return Make;
    }


    public void setMake(String value) {
        this.Make = value;
    }

    String Make;

    public String getModel() {
        return Model;
    }


    public void setModel(String value) {
        this.Model = value;
    }

    String Model;


    public String getType() {
        return Type;
    }


    public void setType(String value) {
        this.Type = value;
    }

    String Type;


    public String getCapacity() {
        return Capacity;
    }


    public void setCapacity(String value) {
        this.Capacity = value;
    }

    String Capacity;


    public String getInstalledLocation() {
        return InstalledLocation;
    }


    public void setInstalledLocation(String value) {
        this.InstalledLocation = value;
    }

    String InstalledLocation;


    public String getDateofPurchase() {
        return DateofPurchase;
    }


    public void setDateofPurchase(String value) {
        this.DateofPurchase = value;
    }

    String DateofPurchase;


    public String getJobCode() {
        return JobCode;
    } // Job Card Ref Code

    public void setJobCode(String value) {
        this.JobCode = value;
    }

    String JobCode;


    public String getCustomerCode() {
        return CustomerCode;
    }


    public void setCustomerCode(String value) {
        this.CustomerCode = value;
    }

    String CustomerCode;


    public String getCustomerName() {
        return CustomerName;
    }


    public void setCustomerName(String value) {
        this.CustomerName = value;
    }

    String CustomerName;


    public String getAddress() {
        return Address;
    }


    public void setAddress(String value) {
        this.Address = value;
    }

    String Address;


    public String getContactPerson() {
        return ContactPerson;
    }


    public void setContactPerson(String value) {
        this.ContactPerson = value;
    }

    String ContactPerson;


    public String getContactNo() {
        return ContactNo;
    }


    public void setContactNo(String value) {
        this.ContactNo = value;
    }

    String ContactNo;


    public String getLatitude() {
        return Latitude;
    }


    public void setLatitude(String value) {
        this.Latitude = value;
    }

    String Latitude;


    public String getLongitude() {
        return Longitude;
    }


    public void setLongitude(String value) {
        this.Longitude = value;
    }

    String Longitude;

    public String getPriorityId() {
        return PriorityId;
    }


    public void setPriorityId(String value) {
        this.PriorityId = value;
    }

    /**
     * Kept as a String next to Priority. The two are parcelled back to back, with the id first.
     */
    String PriorityId; // ProrityID


    public String getPriority() {
        return Priority;
    }


    public void setPriority(String value) {
        this.Priority = value;
    }

    String Priority; // PriorityName


    public String getDueDate() {
        return DueDate;
    }


    public void setDueDate(String value) {
        this.DueDate = value;
    }

    String DueDate;


    public String getDueOn() {
        return DueOn;
    }


    public void setDueOn(String value) {
        this.DueOn = value;
    }

    String DueOn; // CustomerDueDate


    public String getRequiredOn() {
        return RequiredOn;
    }


    public void setRequiredOn(String value) {
        this.RequiredOn = value;
    }

    String RequiredOn; // RequiredDate


    public String getDueTime() {
        return DueTime;
    }


    public void setDueTime(String value) {
        this.DueTime = value;
    }

    String DueTime; // CustomerDueTime


    public String getPurpose() {
        return Purpose;
    }


    public void setPurpose(String value) {
        this.Purpose = value;
    }

    String Purpose; // CallPurpose


    public boolean getSelected() {
        return Selected;
    }


    public void setSelected(boolean value) {
        this.Selected = value;
    }

    /**
     * The Parcel constructor never assigns this field. A task passed to another screen therefore
     * arrives unticked, whatever its state before sending.
     */
    boolean Selected; // ticked in the task list; not written to the parcel


    /**
     * Android finds this field by the exact name CREATOR when it rebuilds a task from a Parcel. It
     * must stay public, static and final under that name.
     */
    public static final Creator<MyTaskItem> CREATOR = new Creator<MyTaskItem>() {
        @Override
        public MyTaskItem createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which does all the reading.
            return new MyTaskItem(in);
        }

        @Override
        public MyTaskItem[] newArray(int size) {
            // Returns an array of the requested size holding only nulls. It is used when a Parcel
            // carries an array of tasks.
            return new MyTaskItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor: every parcelled field is a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field except Selected, in a fixed sequence, and ignores flags. writeString
        // accepts null, so a field never set travels as null and reads back as null.
        dest.writeString(TicketSNo);
        dest.writeString(TicketCode);
        dest.writeString(TicketDate);
        dest.writeString(CusProductID);
        dest.writeString(ProductID);
        dest.writeString(WarrantyStatus);
        dest.writeString(WarrantyRefNo);
        dest.writeString(WarrantyFromDate);
        dest.writeString(WarrantyToDate);
        dest.writeString(WarrantyNoOfServiceAMCStatus);
        dest.writeString(AMC);
        dest.writeString(AMCRefNo);
        dest.writeString(AMCFromDate);
        dest.writeString(AMCToDate);
        dest.writeString(AMCNoOfService);
        dest.writeString(Make);
        dest.writeString(Model);
        dest.writeString(Type);
        dest.writeString(Capacity);
        dest.writeString(InstalledLocation);
        dest.writeString(DateofPurchase);
        dest.writeString(JobCode);
        dest.writeString(CustomerCode);
        // JobStatus is written here, after CustomerCode, not in its declaration position. The
        // constructor reads it at the same point.
        dest.writeString(JobStatus);
        dest.writeString(CustomerName);
        dest.writeString(Address);
        dest.writeString(ContactPerson);
        dest.writeString(ContactNo);
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        dest.writeString(PriorityId);
        dest.writeString(Priority);
        dest.writeString(DueDate);
        dest.writeString(DueOn);
        dest.writeString(RequiredOn);
        dest.writeString(DueTime);
        dest.writeString(Purpose);
        // The final three writes put ProductImage, CustArea and ModeType after Purpose. Their
        // reads must stay in this same trailing order.
        dest.writeString(ProductImage);
        dest.writeString(CustArea);
        dest.writeString(ModeType);
    }

    /**
     * Leaves every String null and Selected false. Callers fill the record through the setters
     * before parcelling it.
     */
    public MyTaskItem() {
    }

    /**
     * Reads values in exactly the sequence writeToParcel wrote them. A mismatch does not fail; it
     * silently moves data into the wrong fields. For example, reading TicketDate before TicketCode
     * would store the ticket code in TicketDate and the date in TicketCode. Missing or extra reads
     * shift every later field.
     */
    protected MyTaskItem(Parcel in) {
        TicketSNo = in.readString();
        TicketCode = in.readString();
        TicketDate = in.readString();
        CusProductID = in.readString();
        ProductID = in.readString();
        WarrantyStatus = in.readString();
        WarrantyRefNo = in.readString();
        WarrantyFromDate = in.readString();
        WarrantyToDate = in.readString();
        WarrantyNoOfServiceAMCStatus = in.readString();
        AMC = in.readString();
        AMCRefNo = in.readString();
        AMCFromDate = in.readString();
        AMCToDate = in.readString();
        AMCNoOfService = in.readString();
        Make = in.readString();
        Model = in.readString();
        Type = in.readString();
        Capacity = in.readString();
        InstalledLocation = in.readString();
        DateofPurchase = in.readString();
        JobCode = in.readString();
        CustomerCode = in.readString();
        // Read after CustomerCode to match JobStatus's write position.
        JobStatus = in.readString();
        CustomerName = in.readString();
        Address = in.readString();
        ContactPerson = in.readString();
        ContactNo = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        PriorityId = in.readString();
        Priority = in.readString();
        DueDate = in.readString();
        DueOn = in.readString();
        RequiredOn = in.readString();
        DueTime = in.readString();
        Purpose = in.readString();
        // These three reads mirror the last three writes.
        ProductImage = in.readString();
        CustArea = in.readString();
        ModeType = in.readString();
    }
}
