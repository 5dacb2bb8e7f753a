package com.gartalor.tracker.service;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

import com.gartalor.tracker.R;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRIAppConfiguration;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.utilities.TRIDeviceId;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Client of the organisation's SOAP web service.
 *
 * getUrlDetails asks the configuration address (R.string.config_url, or the default-preferences
 * key "ConfigUrl" when set) for the service URL and namespace of the organisation code in
 * TRISession and keeps them there. Every other web method posts a SOAP 1.1 request named after
 * the method (SOAPAction = namespace + method) to that service URL. Each request carries the
 * caller's identity first - OrgCode, DeviceId, UserId, OrgId (the last two are set at login) -
 * then the method's own parameters under the names written below. A call that fails (no network,
 * a SOAP fault, an unexpected reply) is logged and gives null.
 */
public class TRIWebServices implements TRICommonValues {
    private static final String CONFIG_URL_KEY = "ConfigUrl";
    private static final String CONFIG_NAMESPACE = "http://gartalor.com/";

    private final Context myContext;
    private final TRISession mySession;
    private final TRIDeviceId myDeviceId;
    private TRIDBHelper myDB;

    public TRIWebServices(Context aContext) {
        myContext = aContext;
        mySession = new TRISession(aContext);
        myDeviceId = new TRIDeviceId(aContext);
    }

    // ------------------------------------------------------------------ core

    /** Fetches and stores the service URL and namespace of the stored org code; false if refused or unreachable. */
    public boolean getUrlDetails() {
        try {
            String aConfigUrl = PreferenceManager.getDefaultSharedPreferences(myContext)
                    .getString(CONFIG_URL_KEY, myContext.getString(R.string.config_url));
            SoapObject aResult = (SoapObject) call(aConfigUrl, CONFIG_NAMESPACE, "getUrlDetails",
                    "OrgCode", mySession.getOrgCode());
            if (aResult.getProperty("Response_Status").toString().equals("1")) {
                mySession.putServiceUrl(aResult.getProperty("ServiceUrl").toString());
                mySession.putNameSpaceUrl(aResult.getProperty("NameSpaceUrl").toString());
                mySession.putServiceUrlReceived(true);
                return true;
            }
        } catch (Exception e) {
            GartalorLog.logWebService("getUrlDetails " + e);
        }
        return false;
    }

    /**
     * Registers the device with the mobile number stored by TRIConfigScreen and the push token:
     * "1" registered, "2" waiting for activation (both kept as the local configuration's sync
     * state), "0" invalid data, "-1" invalid organisation code. A failed call throws.
     */
    public String postDevice() throws IOException {
        String aMobileNo = "";
        Cursor aCursor = getDB().getDeviceDetails();
        if (aCursor != null) {
            if (aCursor.moveToFirst()) {
                aMobileNo = aCursor.getString(aCursor.getColumnIndex("mobile_no"));
            }
            aCursor.close();
        }
        String aStatus = String.valueOf(callService("postDevice", "MobileNo", aMobileNo,
                "PushToken", mySession.getGCMRegisterId(), "ApplicationId", mySession.getApplicationId()));
        if (aStatus.equals("1") || aStatus.equals("2")) {
            getDB().updateDeviceConfigSync(aStatus);
        }
        return aStatus;
    }

    /**
     * Fetches the tracking preferences and service mode into TRISession/TRIAppConfiguration. The
     * callers run on the UI thread and read the service mode right after, so the call runs on a
     * worker thread that is waited for at most aTimeOut.
     */
    public void getPreferencesSettings() {
        Thread aThread = new Thread(this::storePreferencesSettings);
        aThread.start();
        try {
            aThread.join(aTimeOut);
        } catch (InterruptedException e) {
            GartalorLog.logWebService("getPreferencesSettings " + e);
        }
    }

    private void storePreferencesSettings() {
        try {
            SoapObject aResult = (SoapObject) callObject("getPreferencesSettings");
            if (aResult != null && aResult.getProperty("Response_Status").toString().equals("1")) {
                TRIAppConfiguration aConfig = new TRIAppConfiguration(myContext);
                mySession.putServiceMode(aResult.getProperty("ServiceMode").toString());
                aConfig.storePollingIntervalValues(aResult.getProperty("PollingInterval").toString());
                aConfig.storeReportIntervalValues(aResult.getProperty("ReportInterval").toString());
                aConfig.storeChangeFreqIntervalValues(aResult.getProperty("ChangeFrequency").toString());
                aConfig.storeAlarmBatteryPercentage(aResult.getProperty("BatteryPercentage").toString());
                aConfig.storeTrackFromDate(aResult.getProperty("TrackFromDate").toString());
                aConfig.storeTrackToDate(aResult.getProperty("TrackToDate").toString());
                aConfig.storeTrackFromTime(aResult.getProperty("TrackFromTime").toString());
                aConfig.storeTrackToTime(aResult.getProperty("TrackToTime").toString());
                aConfig.storeTrackWeekDays(aResult.getProperty("TrackDays").toString());
            }
        } catch (Exception e) {
            GartalorLog.logWebService("getPreferencesSettings " + e);
        }
    }

    /** Closes the local database this client opened (registration state, geofences). */
    public void closeDataBase() {
        if (myDB != null) {
            myDB.close();
            myDB = null;
        }
    }

    /** Reply: Response_Status ("1" accepted), DisplayName, UserId, OrgId, IsSales, Organization, Menu. */
    public Object sendLoginDetails(String aUserName, String aPassword, int aAppFlag) {
        return callObject("sendLoginDetails", "UserName", aUserName, "Password", aPassword, "AppFlag", aAppFlag);
    }

    // ------------------------------------------------------------------ background

    /**
     * Replaces the stored geofences. Reply: one child per zone point (GeozoneId, SequenceNo,
     * Latitude, Longitude, Type, Distance), then Response_Status "1" as the last child.
     */
    public void getGeofenceDetails() {
        try {
            SoapObject aResult = (SoapObject) callObject("getGeofenceDetails");
            if (aResult != null && aResult.getProperty("Response_Status").toString().equals("1")) {
                TRIDBHelper aDB = getDB();
                aDB.dropGeofenceTable();
                for (int i = 0; i < aResult.getPropertyCount() - 1; i++) {
                    SoapObject aPoint = (SoapObject) aResult.getProperty(i);
                    aDB.insertGeofenceCoordinates(aPoint.getProperty("GeozoneId").toString(),
                            aPoint.getProperty("SequenceNo").toString(), aPoint.getProperty("Latitude").toString(),
                            aPoint.getProperty("Longitude").toString(), aPoint.getProperty("Type").toString(),
                            aPoint.getProperty("Distance").toString());
                }
            }
        } catch (Exception e) {
            GartalorLog.logWebService("getGeofenceDetails " + e);
        }
    }

    public void sendPushFeedback(String aUtcDateTime, String aFeedback, String aMobileAppUniqueId, String aFeedbackType) {
        callObject("sendPushFeedback", "UtcDateTime", aUtcDateTime, "Feedback", aFeedback,
                "MobileAppUniqueId", aMobileAppUniqueId, "FeedbackType", aFeedbackType);
    }

    /** Uploads a log file (push command "2"): its name and Base64 content; "1" when stored. */
    public String sendFileServer(String aFileName, String aFileBytes) {
        return callString("sendFileServer", "FileName", aFileName, "FileBytes", aFileBytes);
    }

    public Object getNewJobAvailableService() {
        return callObject("getNewJobAvailableService");
    }

    // ------------------------------------------------------------------ dispatch

    public Object getJobList1(String aOrderBy, String aSearchWord, String aIsSearch, String aLatitude, String aLongitude,
                              String aModelCode, int aStartRow, int aRowCount, boolean aIsNewJob) {
        return callObject("getJobList1", jobListParams(aOrderBy, aSearchWord, aIsSearch, aLatitude, aLongitude,
                aModelCode, aStartRow, aRowCount, aIsNewJob));
    }

    public Object getJobListAMap(String aOrderBy, String aSearchWord, String aIsSearch, String aLatitude, String aLongitude,
                                 String aModelCode, int aStartRow, int aRowCount, boolean aIsNewJob) {
        return callObject("getJobListAMap", jobListParams(aOrderBy, aSearchWord, aIsSearch, aLatitude, aLongitude,
                aModelCode, aStartRow, aRowCount, aIsNewJob));
    }

    public Object getJobList(String aStartDate, String aEndDate, String aIsCompleted, String aLatitude, String aLongitude,
                             String aModelCode) {
        return callObject("getJobList", "StartDate", aStartDate, "EndDate", aEndDate, "IsCompleted", aIsCompleted,
                "Latitude", aLatitude, "Longitude", aLongitude, "ModelCode", aModelCode);
    }

    public Object getJobListCal(String aStartDate, String aEndDate, String aIsCompleted, String aLatitude, String aLongitude,
                                String aModelCode) {
        return callObject("getJobListCal", "StartDate", aStartDate, "EndDate", aEndDate, "IsCompleted", aIsCompleted,
                "Latitude", aLatitude, "Longitude", aLongitude, "ModelCode", aModelCode);
    }

    public Object getDashboard(String aStartDate, String aEndDate, String aModelCode) {
        return callObject("getDashboard", "StartDate", aStartDate, "EndDate", aEndDate, "ModelCode", aModelCode);
    }

    public Object getDispatchReport(String aFromDate, String aToDate, String aModelCode) {
        return callObject("getDispatchReport", "FromDate", aFromDate, "ToDate", aToDate, "ModelCode", aModelCode);
    }

    public Object getTopPerformer(String aFromDate, String aToDate) {
        return callObject("getTopPerformer", "FromDate", aFromDate, "ToDate", aToDate);
    }

    public Object getExecutivesList(String aFromDate, String aToDate) {
        return callObject("getExecutivesList", "FromDate", aFromDate, "ToDate", aToDate);
    }

    public String enablenotification1(String aModelCode, int aIsNotify) {
        return callString("enablenotification1", "ModelCode", aModelCode, "IsNotify", aIsNotify);
    }

    public String saveJobAcknowledgement(String aAlarmId, String aComments) {
        return callString("saveJobAcknowledgement", "AlarmId", aAlarmId, "Comments", aComments);
    }

    /**
     * The device's job alarms not yet acknowledged. Reply: one child per alarm (AlarmId,
     * AlarmDescription, JobCode, JobStatus, CustomerName, DateTime), no status child.
     */
    public Object getJobNotifications() {
        return callObject("getJobNotifications");
    }

    /** Reply: one child per news item (Title, Description), no status child. */
    public Object getNews() {
        return callObject("getNews");
    }

    /** The address of the organisation's prerequisite page; null when it has none (an empty reply). */
    public String getPreRequisiteUrl() {
        Object aResult = callObject("getPreRequisiteUrl");
        return aResult instanceof SoapPrimitive ? aResult.toString() : null;
    }

    public String updateJobs(String aJobId, String aDueOn, String aComment) {
        return callString("updateJobs", "JobId", aJobId, "DueOn", aDueOn, "Comment", aComment);
    }

    public Object saveDispatchJobs_ReAssing(String aJobId, String aModelCode, String aDueDate, String aNewModelCode) {
        return callString("saveDispatchJobs_ReAssing", "JobId", aJobId, "ModelCode", aModelCode, "DueDate", aDueDate,
                "NewModelCode", aNewModelCode);
    }

    public String sendJobActivities(String aLatitude, String aLongitude, String aUtcDateTime, String aSpeed, String aModelNum,
                                    String aOdometer, String aBitAlarm, String aAlarmDesc, String aAckReceived, String aGpsValid,
                                    String aMobileUniqueId, String aMsgType, String aGpsBased, String aPhoto, String aSignature,
                                    int aPhotoFlag, int aSignFlag, String aComment, String aSynType) {
        return callString("sendJobActivities", jobActivityParams(aLatitude, aLongitude, aUtcDateTime, aSpeed, aModelNum,
                aOdometer, aBitAlarm, aAlarmDesc, aAckReceived, aGpsValid, aMobileUniqueId, aMsgType, aGpsBased, aPhoto,
                aSignature, aPhotoFlag, aSignFlag, aComment, aSynType));
    }

    public String sendJobActivities1(String aLatitude, String aLongitude, String aUtcDateTime, String aSpeed, String aModelNum,
                                     String aOdometer, String aBitAlarm, String aAlarmDesc, String aAckReceived, String aGpsValid,
                                     String aMobileUniqueId, String aMsgType, String aGpsBased, String aPhoto, String aSignature,
                                     int aPhotoFlag, int aSignFlag, String aComment, String aSynType) {
        return callString("sendJobActivities1", jobActivityParams(aLatitude, aLongitude, aUtcDateTime, aSpeed, aModelNum,
                aOdometer, aBitAlarm, aAlarmDesc, aAckReceived, aGpsValid, aMobileUniqueId, aMsgType, aGpsBased, aPhoto,
                aSignature, aPhotoFlag, aSignFlag, aComment, aSynType));
    }

    /** The battery-service job event: the standard fields, then the completed battery job. */
    public String sendJobActivities_AMap(String aLatitude, String aLongitude, String aUtcDateTime, String aSpeed, String aModelNum,
                                         String aOdometer, String aBitAlarm, String aAlarmDesc, String aAckReceived, boolean aGpsValid,
                                         String aMobileUniqueId, String aMsgType, String aGpsBased, String aPhoto, String aSignature,
                                         int aPhotoFlag, int aSignFlag, String aComment, String aSynType,
                                         int aCallTypeId, String aCarRegistration, String aBattery, String aBatteryPrice,
                                         boolean aTrippedChange, String aBrandReplaceId, boolean aScrapped, String aWarranty,
                                         String aWarrantyDate, String aAdditionalCharge, String aDiscountAmount,
                                         String aDiscountPercent, String aVat, String aFinalPrice, int aPaymentId,
                                         String aChequeDate, String aChequeNo, String aChequeAmount, int aBatteryConditionId,
                                         String aImage, String aRemark, String aHeader, String aBodyCount, String aPriceCount,
                                         String aMail, int aCarTypeId, String aCreditDetail, String aScrapInfo, boolean aNote) {
        return callString("sendJobActivities_AMap", concat(jobActivityParams(aLatitude, aLongitude, aUtcDateTime, aSpeed,
                aModelNum, aOdometer, aBitAlarm, aAlarmDesc, aAckReceived, aGpsValid, aMobileUniqueId, aMsgType, aGpsBased,
                aPhoto, aSignature, aPhotoFlag, aSignFlag, aComment, aSynType),
                "CallTypeId", aCallTypeId, "CarRegistration", aCarRegistration, "Battery", aBattery,
                "BatteryPrice", aBatteryPrice, "TrippedChange", aTrippedChange, "BrandReplaceId", aBrandReplaceId,
                "Scrapped", aScrapped, "Warranty", aWarranty, "WarrantyDate", aWarrantyDate,
                "AdditionalCharge", aAdditionalCharge, "DiscountAmount", aDiscountAmount, "DiscountPercent", aDiscountPercent,
                "Vat", aVat, "FinalPrice", aFinalPrice, "PaymentId", aPaymentId, "ChequeDate", aChequeDate,
                "ChequeNo", aChequeNo, "ChequeAmount", aChequeAmount, "BatteryConditionId", aBatteryConditionId,
                "Image", aImage, "Remark", aRemark, "Header", aHeader, "BodyCount", aBodyCount, "PriceCount", aPriceCount,
                "Mail", aMail, "CarTypeId", aCarTypeId, "CreditDetail", aCreditDetail, "ScrapInfo", aScrapInfo,
                "Note", aNote));
    }

    /** LCC job completion: the date comes first, then signer name, designation, four captures and the comment. */
    public String sendJobActivitiesLCC(String aUtcDateTime, String aLatitude, String aLongitude, String aSpeed, String aModelNum,
                                       String aOdometer, String aBitAlarm, String aAlarmDesc, String aAckReceived, String aGpsValid,
                                       String aMobileUniqueId, String aMsgType, String aGpsBased, String aSignerName,
                                       String aDesignation, String aCapture1, String aCapture2, String aCapture3,
                                       String aCapture4, String aComment) {
        return callString("sendJobActivitiesLCC", "UtcDateTime", aUtcDateTime, "Latitude", aLatitude, "Longitude", aLongitude,
                "Speed", aSpeed, "ModelNum", aModelNum, "Odometer", aOdometer, "BitAlarm", aBitAlarm, "AlarmDesc", aAlarmDesc,
                "AckReceived", aAckReceived, "GpsValid", aGpsValid, "MobileUniqueId", aMobileUniqueId, "MsgType", aMsgType,
                "GpsBased", aGpsBased, "SignerName", aSignerName, "Designation", aDesignation, "Capture1", aCapture1,
                "Capture2", aCapture2, "Capture3", aCapture3, "Capture4", aCapture4, "Comment", aComment);
    }

    public void saveMessageParamSTm(String aJsNo, String aSerialNo, String aActionTaken, String aSpareCharge,
                                    String aServiceCharge, String aPaymentModeId, String aPaymentId, String aEnquiryStatus,
                                    String aChequeNo, String aChequeDate, String aChequeAmount, String aCallCategoryId) {
        callObject("saveMessageParamSTm", "JsNo", aJsNo, "SerialNo", aSerialNo, "ActionTaken", aActionTaken,
                "SpareCharge", aSpareCharge, "ServiceCharge", aServiceCharge, "PaymentModeId", aPaymentModeId,
                "PaymentId", aPaymentId, "EnquiryStatus", aEnquiryStatus, "ChequeNo", aChequeNo, "ChequeDate", aChequeDate,
                "ChequeAmount", aChequeAmount, "CallCategoryId", aCallCategoryId);
    }

    public Object getBattType() {
        return callObject("getBattType");
    }

    public Object getBattModel() {
        return callObject("getBattModel");
    }

    public Object getBattCondition() {
        return callObject("getBattCondition");
    }

    public Object getBrandReplace() {
        return callObject("getBrandReplace");
    }

    public Object getCardDetails() {
        return callObject("getCardDetails");
    }

    public String saveDispatchJobs_STM(String aCustomerId, boolean aCustomerType, String aCustomerName, String aContactPerson,
                                       String aCategory, String aScheduleTypeId, String aCallTypeId, String aCallResponseId,
                                       String aPurpose, String aDueDate, String aAddress, String aMobile, String aEmail,
                                       String aLatitude, String aLongitude) {
        return callString("saveDispatchJobs_STM", "CustomerId", aCustomerId, "CustomerType", aCustomerType,
                "CustomerName", aCustomerName, "ContactPerson", aContactPerson, "Category", aCategory,
                "ScheduleTypeId", aScheduleTypeId, "CallTypeId", aCallTypeId, "CallResponseId", aCallResponseId,
                "Purpose", aPurpose, "DueDate", aDueDate, "Address", aAddress, "Mobile", aMobile, "Email", aEmail,
                "Latitude", aLatitude, "Longitude", aLongitude);
    }

    public String saveDispatchJobs_Assing(String aCustomerId, boolean aCustomerType, String aCustomerName, String aContactPerson,
                                          String aCategory, String aScheduleTypeId, String aLeadType, String aPurpose,
                                          String aDueDate, String aAddress, String aMobile, String aEmail, String aLatitude,
                                          String aLongitude, String aPlannedHours, String aAssigneeModelCode, String aStateId,
                                          String aCityId, String aDistrictId) {
        return callString("saveDispatchJobs_Assing", concat(scheduleParams(aCustomerId, aCustomerType, aCustomerName,
                aContactPerson, aCategory, aScheduleTypeId, aLeadType, aPurpose, aDueDate, aAddress, aMobile, aEmail,
                aLatitude, aLongitude), "PlannedHours", aPlannedHours, "AssigneeModelCode", aAssigneeModelCode,
                "StateId", aStateId, "CityId", aCityId, "DistrictId", aDistrictId));
    }

    public void createLandmark(String aModelCode, String aName, String aAddress, String aLatitude, String aLongitude) {
        callObject("createLandmark", "ModelCode", aModelCode, "Name", aName, "Address", aAddress, "Latitude", aLatitude,
                "Longitude", aLongitude);
    }

    public Object getScheduleType() {
        return callObject("getScheduleType");
    }

    public Object getCustomerCat() {
        return callObject("getCustomerCat");
    }

    public Object getDistrictLst_MC(String aStateId) {
        return callObject("getDistrictLst_MC", "StateId", aStateId);
    }

    public Object getCitiesLst_LCC() {
        return callObject("getCitiesLst_LCC");
    }

    public Object getCustomerDetails_LCC(String aCity) {
        return callObject("getCustomerDetails_LCC", "City", aCity);
    }

    public Object getCustomerDetails() {
        return callObject("getCustomerDetails");
    }

    public Object getCustomerDetails1(String aSearchText) {
        return callObject("getCustomerDetails1", "SearchText", aSearchText);
    }

    public String saveLeave(String aApplicationDate, String aFromDate, String aToDate, String aSessionFrom, String aSessionTo,
                            String aReason, String aLeaveId, String aOperationId, String aRemark) {
        return callString("saveLeave", leaveParams(aApplicationDate, aFromDate, aToDate, aSessionFrom, aSessionTo, aReason,
                aLeaveId, aOperationId, aRemark));
    }

    public String updateLeave(String aApplicationDate, String aFromDate, String aToDate, String aSessionFrom, String aSessionTo,
                              String aReason, String aLeaveId, String aOperationId, String aRemark) {
        return callString("updateLeave", leaveParams(aApplicationDate, aFromDate, aToDate, aSessionFrom, aSessionTo, aReason,
                aLeaveId, aOperationId, aRemark));
    }

    public String cancelLeaveEmp(String aApplicationDate, String aFromDate, String aToDate, String aSessionFrom, String aSessionTo,
                                 String aReason, String aLeaveId, String aOperationId, String aRemark) {
        return callString("cancelLeaveEmp", leaveParams(aApplicationDate, aFromDate, aToDate, aSessionFrom, aSessionTo, aReason,
                aLeaveId, aOperationId, aRemark));
    }

    public Object getLeaveDetails(String aFromDate, String aToDate) {
        return callObject("getLeaveDetails", "FromDate", aFromDate, "ToDate", aToDate);
    }

    public Object getLeaveDetailsApproval(String aFromDate, String aToDate) {
        return callObject("getLeaveDetailsApproval", "FromDate", aFromDate, "ToDate", aToDate);
    }

    public Object getAttendanceDetails(String aFromDate, String aToDate) {
        return callObject("getAttendanceDetails", "FromDate", aFromDate, "ToDate", aToDate);
    }

    public String setPunch(int aPunchType, String aDateTime, String aLatitude, String aLongitude, String aAddress) {
        return callString("setPunch", "PunchType", aPunchType, "DateTime", aDateTime, "Latitude", aLatitude,
                "Longitude", aLongitude, "Address", aAddress);
    }

    /**
     * Reply: Response_Status ("1" switched) and Response_Message. The caller casts the message to
     * String, the type ksoap2 gives a string-typed element, so it is handed over as a String.
     */
    public Object saveOutStation(String aOutStation) {
        SoapObject aResult = callSoapObject("saveOutStation", "OutStation", aOutStation);
        if (aResult == null) {
            return null;
        }
        SoapObject aReply = new SoapObject(aResult.getNamespace(), aResult.getName());
        for (int i = 0; i < aResult.getPropertyCount(); i++) {
            String aName = aResult.getPropertyName(i);
            Object aValue = aResult.getProperty(i);
            aReply.addProperty(aName, aName.equals("Response_Message") ? aValue.toString() : aValue);
        }
        return aReply;
    }

    public Object getInvoiceDetails(String aCustomerId, String aFromDate, String aToDate) {
        return callObject("getInvoiceDetails", "CustomerId", aCustomerId, "FromDate", aFromDate, "ToDate", aToDate);
    }

    public String saveInvoiceDetails(String aInvoiceDate, String aCustomerId, String aRemark, String aTotalQty, String aSubTotal,
                                     String aDiscount, String aTax, String aTotal, String aProducts) {
        return callString("saveInvoiceDetails", "InvoiceDate", aInvoiceDate, "CustomerId", aCustomerId, "Remark", aRemark,
                "TotalQty", aTotalQty, "SubTotal", aSubTotal, "Discount", aDiscount, "Tax", aTax, "Total", aTotal,
                "Products", aProducts);
    }

    public String updateInvoiceDetails(String aPaymentDate, String aInvoiceId, String aPaidAmount) {
        return callString("updateInvoiceDetails", "PaymentDate", aPaymentDate, "InvoiceId", aInvoiceId,
                "PaidAmount", aPaidAmount);
    }

    public Object getInventory(String aFilter) {
        return callObject("getInventory", "Filter", aFilter);
    }

    /** Downloads an image (a job's signature or attachment) from its address; null if it cannot. */
    public Bitmap getBitmapFromURL(String aImageUrl) {
        try {
            HttpURLConnection aConnection = (HttpURLConnection) new URL(aImageUrl).openConnection();
            aConnection.setConnectTimeout(aTimeOut);
            aConnection.setReadTimeout(aTimeOut);
            try (InputStream aInput = aConnection.getInputStream()) {
                return BitmapFactory.decodeStream(aInput);
            } finally {
                aConnection.disconnect();
            }
        } catch (Exception e) {
            GartalorLog.logWebService("getBitmapFromURL " + e);
            return null;
        }
    }

    // ------------------------------------------------------------------ microcotton

    public Object getStateLst_MC(String aCountryId) {
        return callObject("getStateLst_MC", "CountryId", aCountryId);
    }

    public Object getCitiesLst_MC(String aStateId) {
        return callObject("getCitiesLst_MC", "StateId", aStateId);
    }

    public Object getLocation_MC(String aCityId) {
        return callObject("getLocation_MC", "CityId", aCityId);
    }

    public Object getDistributorLstOP_MC(boolean aIsRetailer, String aStateId, String aCityId, String aDistributorId,
                                         String aLocation) {
        return callObject("getDistributorLstOP_MC", "IsRetailer", aIsRetailer, "StateId", aStateId, "CityId", aCityId,
                "DistributorId", aDistributorId, "Location", aLocation);
    }

    public String submitCustomerMapping_MC(String aName, String aAddress, String aLatitude, String aLongitude, String aCountryId,
                                           String aStateId, String aCityId, String aContactPerson, String aEmail, String aMobile,
                                           String aOrganizationId, String aCreatedBy, String aOperationId, String aCustomerType,
                                           String aCategoryId, String aDistributorId, String aPhoto1, String aPhoto2,
                                           String aPhoto3, String aLocationId, String aFleetId) {
        return callString("submitCustomerMapping_MC", "Name", aName, "Address", aAddress, "Latitude", aLatitude,
                "Longitude", aLongitude, "CountryId", aCountryId, "StateId", aStateId, "CityId", aCityId,
                "ContactPerson", aContactPerson, "Email", aEmail, "Mobile", aMobile, "OrganizationId", aOrganizationId,
                "CreatedBy", aCreatedBy, "OperationId", aOperationId, "CustomerType", aCustomerType,
                "CategoryId", aCategoryId, "DistributorId", aDistributorId, "Photo1", aPhoto1, "Photo2", aPhoto2,
                "Photo3", aPhoto3, "LocationId", aLocationId, "FleetId", aFleetId);
    }

    public String submitPlan_MC(String aPlan) {
        return callString("submitPlan_MC", "Plan", aPlan);
    }

    public Object getProductCategoryLst_MC() {
        return callObject("getProductCategoryLst_MC");
    }

    public Object getProductQuantityLst_MC() {
        return callObject("getProductQuantityLst_MC");
    }

    public Object getProductLst_MC(String aCategoryId) {
        return callObject("getProductLst_MC", "CategoryId", aCategoryId);
    }

    /** Shades of a product category (MC_OrderPlacement asks for them when a category is picked). */
    public Object getShadeLst_MC(String aCategoryId) {
        return callObject("getShadeLst_MC", "CategoryId", aCategoryId);
    }

    public Object getProductDetails_MC(String aCategoryId, String aShadeId, String aProductId) {
        return callObject("getProductDetails_MC", "CategoryId", aCategoryId, "ShadeId", aShadeId, "ProductId", aProductId);
    }

    public String submitProducts_MC(String aOrder, String aPurchasePhoto) {
        return callString("submitProducts_MC", "Order", aOrder, "PurchasePhoto", aPurchasePhoto);
    }

    public Object getSalesExecutives_MC() {
        return callObject("getSalesExecutives_MC");
    }

    public Object getExecutivesPlan_MC(String aModelCode, String aLocation) {
        return callObject("getExecutivesPlan_MC", "ModelCode", aModelCode, "Location", aLocation);
    }

    public String updateExecutivesPlan_MC(String aJobCode, String aDate, String aDistributorId, int aStatusId) {
        return callString("updateExecutivesPlan_MC", "JobCode", aJobCode, "Date", aDate, "DistributorId", aDistributorId,
                "StatusId", aStatusId);
    }

    // ------------------------------------------------------------------ ponmani

    public String sendPaymentDetails_PMI(String aDealerId, String aDate, String aAmount, String aPaymentModeId,
                                         String aChequeDate, String aChequeNumber, String aChequeAmount, String aComments,
                                         String aCurrentLatitude, String aCurrentLongitude) {
        return callString("sendPaymentDetails_PMI", concat(paymentParams(aDealerId, aDate, aAmount, aPaymentModeId,
                aChequeDate, aChequeNumber, aChequeAmount, aComments),
                "CurrentLatitude", aCurrentLatitude, "CurrentLongitude", aCurrentLongitude));
    }

    public String saveCustomerLocation_PMI(String aDealerId, String aLatitude, String aLongitude) {
        return callString("saveCustomerLocation_PMI", "DealerId", aDealerId, "Latitude", aLatitude, "Longitude", aLongitude);
    }

    public String submitInStockProducts_PMI(String aProducts) {
        return callString("submitInStockProducts_PMI", "Products", aProducts);
    }

    public String submitPurchaseProducts_PMI(String aProducts) {
        return callString("submitPurchaseProducts_PMI", "Products", aProducts);
    }

    // ------------------------------------------------------------------ promech

    public String sendExpenseDetails_PRO(String aExpenseDate, String aTotalAmount, String aTotalExpenses, String aComment,
                                         String aStatusId, String aOperationId, String aExpenseId, String aExpenses) {
        return callString("sendExpenseDetails_PRO", "ExpenseDate", aExpenseDate, "TotalAmount", aTotalAmount,
                "TotalExpenses", aTotalExpenses, "Comment", aComment, "StatusId", aStatusId, "OperationId", aOperationId,
                "ExpenseId", aExpenseId, "Expenses", aExpenses);
    }

    public Object getExpensetypePRO() {
        return callObject("getExpensetypePRO");
    }

    public Object getExpenseDetails_PRO(String aDealerId, String aFromDate, String aToDate) {
        return callObject("getExpenseDetails_PRO", "DealerId", aDealerId, "FromDate", aFromDate, "ToDate", aToDate);
    }

    public String sendPaymentDetails_PRO(String aDealerId, String aDate, String aAmount, String aPaymentModeId,
                                         String aChequeDate, String aChequeNumber, String aChequeAmount, String aComments,
                                         String aOrderNo, String aTypeId, String aOrderId) {
        return callString("sendPaymentDetails_PRO", concat(paymentParams(aDealerId, aDate, aAmount, aPaymentModeId,
                aChequeDate, aChequeNumber, aChequeAmount, aComments),
                "OrderNo", aOrderNo, "TypeId", aTypeId, "OrderId", aOrderId));
    }

    public Object getCompleteOrders(String aCustomerId) {
        return callObject("getCompleteOrders", "CustomerId", aCustomerId);
    }

    // ------------------------------------------------------------------ rajshreebio

    public Object getCustomerDetails_RSB() {
        return callObject("getCustomerDetails_RSB");
    }

    public Object getVistType_SRF() {
        return callObject("getVistType_SRF");
    }

    public String sendVisitDetails_RSB(String aDealerId, String aDate, String aPurposeId, String aComments, String aStatusId,
                                       String aCollection, String aOperationId, String aVisitId, String aCurrentLatitude,
                                       String aCurrentLongitude, boolean aIsNewCustomer, String aName, String aAddress,
                                       String aMobile, String aCustomerLatitude, String aCustomerLongitude) {
        return callString("sendVisitDetails_RSB", "DealerId", aDealerId, "Date", aDate, "PurposeId", aPurposeId,
                "Comments", aComments, "StatusId", aStatusId, "Collection", aCollection, "OperationId", aOperationId,
                "VisitId", aVisitId, "CurrentLatitude", aCurrentLatitude, "CurrentLongitude", aCurrentLongitude,
                "IsNewCustomer", aIsNewCustomer, "Name", aName, "Address", aAddress, "Mobile", aMobile,
                "CustomerLatitude", aCustomerLatitude, "CustomerLongitude", aCustomerLongitude);
    }

    public String sendOfflineVisit_RSB(String aVisits) {
        return callString("sendOfflineVisit_RSB", "Visits", aVisits);
    }

    // ------------------------------------------------------------------ scientificagro

    public SoapObject getJobList1_SAL(String aOrderBy, String aSearchWord, String aIsSearch, String aLatitude, String aLongitude,
                                      String aModelCode, int aStartRow, int aRowCount, boolean aIsNewJob) {
        return callSoapObject("getJobList1_SAL", jobListParams(aOrderBy, aSearchWord, aIsSearch, aLatitude, aLongitude,
                aModelCode, aStartRow, aRowCount, aIsNewJob));
    }

    public SoapObject getDealer_SAL(String aCustomer, String aEmployee, String aQuote, String aLatitude, String aLongitude,
                                    String aModelCode, int aStartRow, int aRowCount, boolean aIsNewJob) {
        return callSoapObject("getDealer_SAL", "Customer", aCustomer, "Employee", aEmployee, "Quote", aQuote,
                "Latitude", aLatitude, "Longitude", aLongitude, "ModelCode", aModelCode, "StartRow", aStartRow,
                "RowCount", aRowCount, "IsNewJob", aIsNewJob);
    }

    public Object getFarmerLst(String aPhoneNo) {
        return callObject("getFarmerLst", "PhoneNo", aPhoneNo);
    }

    public String saveFarmerSal(String aFarmerName, String aSeason, String aDate, String aStation, String aPhoneNo,
                                String aAddress1, String aAddress2, String aDealer, String aNextVisit, String aIrrigationType,
                                String aDeficiency, String aDisease, String aPest, String aFertilizer, String aPesticides,
                                String aPgr, String aLatitude, String aLongitude, String aExecutiveLatitude,
                                String aExecutiveLongitude, String aLatLongAddress, String aCrops, String aProducts) {
        return callString("saveFarmerSal", "FarmerName", aFarmerName, "Season", aSeason, "Date", aDate, "Station", aStation,
                "PhoneNo", aPhoneNo, "Address1", aAddress1, "Address2", aAddress2, "Dealer", aDealer,
                "NextVisit", aNextVisit, "IrrigationType", aIrrigationType, "Deficiency", aDeficiency, "Disease", aDisease,
                "Pest", aPest, "Fertilizer", aFertilizer, "Pesticides", aPesticides, "Pgr", aPgr, "Latitude", aLatitude,
                "Longitude", aLongitude, "ExecutiveLatitude", aExecutiveLatitude, "ExecutiveLongitude", aExecutiveLongitude,
                "LatLongAddress", aLatLongAddress, "Crops", aCrops, "Products", aProducts);
    }

    public String saveDispatchJobsSal(String aName, String aAddress, String aLatitude, String aLongitude, String aCountry,
                                      String aState, String aCity, String aZipCode, String aContactPerson, String aEmail,
                                      String aContactNumber, String aMobile, String aStatusId, String aReference,
                                      String aCurrentLatitude, String aCurrentLongitude, String aSerialNo, String aComments,
                                      String aPhoto1, String aPhoto2, String aPhoto3, String aAddress2, String aCityId,
                                      String aStateId, int aIsNew, String aCategoryId) {
        return callString("saveDispatchJobsSal", dealerParams(aName, aAddress, aLatitude, aLongitude, aCountry, aState, aCity,
                aZipCode, aContactPerson, aEmail, aContactNumber, aMobile, aStatusId, aReference, aCurrentLatitude,
                aCurrentLongitude, aSerialNo, aComments, aPhoto1, aPhoto2, aPhoto3, aAddress2, aCityId, aStateId, aIsNew,
                aCategoryId));
    }

    public String saveDispatchJobsSal_update(String aName, String aAddress, String aLatitude, String aLongitude, String aCountry,
                                             String aState, String aCity, String aZipCode, String aContactPerson, String aEmail,
                                             String aContactNumber, String aMobile, String aStatusId, String aReference,
                                             String aCurrentLatitude, String aCurrentLongitude, String aSerialNo,
                                             String aComments, String aPhoto1, String aPhoto2, String aPhoto3, String aAddress2,
                                             String aCityId, String aStateId, int aIsNew, String aCategoryId) {
        return callString("saveDispatchJobsSal_update", dealerParams(aName, aAddress, aLatitude, aLongitude, aCountry, aState,
                aCity, aZipCode, aContactPerson, aEmail, aContactNumber, aMobile, aStatusId, aReference, aCurrentLatitude,
                aCurrentLongitude, aSerialNo, aComments, aPhoto1, aPhoto2, aPhoto3, aAddress2, aCityId, aStateId, aIsNew,
                aCategoryId));
    }

    public Object getCountryLst() {
        return callObject("getCountryLst");
    }

    public Object getCategoryLst() {
        return callObject("getCategoryLst");
    }

    public String sendJobActivities_sal(String aLatitude, String aLongitude, String aUtcDateTime, String aSpeed, String aModelNum,
                                        String aOdometer, String aBitAlarm, String aAlarmDesc, String aAckReceived,
                                        String aGpsValid, String aMobileUniqueId, String aMsgType, String aGpsBased,
                                        String aPhoto, String aSignature, String aOdometerPhoto, String aOdometerSign,
                                        int aPhotoFlag, int aSignFlag, int aOdometerPhotoFlag, int aOdometerSignFlag,
                                        String aComment, String aSynType) {
        return callString("sendJobActivities_sal", odometerJobActivityParams(aLatitude, aLongitude, aUtcDateTime, aSpeed,
                aModelNum, aOdometer, aBitAlarm, aAlarmDesc, aAckReceived, aGpsValid, aMobileUniqueId, aMsgType, aGpsBased,
                aPhoto, aSignature, aOdometerPhoto, aOdometerSign, aPhotoFlag, aSignFlag, aOdometerPhotoFlag,
                aOdometerSignFlag, aComment, aSynType));
    }

    // ------------------------------------------------------------------ shantifeeds

    public Object getFleet_STF() {
        return callObject("getFleet_STF");
    }

    public Object submitFilterForDistributer(String aFleetId, String aStateId, String aCityId, boolean aIsRetailer,
                                             String aDistributorId) {
        return callObject("submitFilterForDistributer", "FleetId", aFleetId, "StateId", aStateId, "CityId", aCityId,
                "IsRetailer", aIsRetailer, "DistributorId", aDistributorId);
    }

    public String saveDispatchJobs(String aCustomerId, boolean aCustomerType, String aCustomerName, String aContactPerson,
                                   String aCategory, String aScheduleTypeId, String aLeadType, String aPurpose, String aDueDate,
                                   String aAddress, String aMobile, String aEmail, String aLatitude, String aLongitude,
                                   String aPlannedHours) {
        return callString("saveDispatchJobs", concat(scheduleParams(aCustomerId, aCustomerType, aCustomerName, aContactPerson,
                aCategory, aScheduleTypeId, aLeadType, aPurpose, aDueDate, aAddress, aMobile, aEmail, aLatitude, aLongitude),
                "PlannedHours", aPlannedHours));
    }

    // ------------------------------------------------------------------ sntmachine

    public Object callTypeResponse_SNT() {
        return callObject("callTypeResponse_SNT");
    }

    public Object getModels_SNT() {
        return callObject("getModels_SNT");
    }

    public Object getProducts_SNT() {
        return callObject("getProducts_SNT");
    }

    public Object getMachineModels_SNT() {
        return callObject("getMachineModels_SNT");
    }

    public Object getMachineProducts_SNT() {
        return callObject("getMachineProducts_SNT");
    }

    public Object getStages_SNT() {
        return callObject("getStages_SNT");
    }

    public Object getActivity_SNT(String aStageId) {
        return callObject("getActivity_SNT", "StageId", aStageId);
    }

    public String saveDispatchJobs_STM_Test(String aCustomerId, boolean aCustomerType, String aCustomerName,
                                            String aContactPerson, String aCategory, String aScheduleTypeId, String aLeadType,
                                            String aPurpose, String aDueDate, String aAddress, String aMobile, String aEmail,
                                            String aLatitude, String aLongitude, String aCallTypeId, String aCallResponseId,
                                            String aStageId, String aStageActivityId, String aProductName,
                                            String aProductModel, String aProblem) {
        return callString("saveDispatchJobs_STM_Test", concat(scheduleParams(aCustomerId, aCustomerType, aCustomerName,
                aContactPerson, aCategory, aScheduleTypeId, aLeadType, aPurpose, aDueDate, aAddress, aMobile, aEmail,
                aLatitude, aLongitude), "CallTypeId", aCallTypeId, "CallResponseId", aCallResponseId, "StageId", aStageId,
                "StageActivityId", aStageActivityId, "ProductName", aProductName, "ProductModel", aProductModel,
                "Problem", aProblem));
    }

    public Object getSalesReport(String aFromDate, String aToDate, String aModelCode) {
        return callObject("getSalesReport", "FromDate", aFromDate, "ToDate", aToDate, "ModelCode", aModelCode);
    }

    public Object getServiceReport(String aFromDate, String aToDate, String aModelCode) {
        return callObject("getServiceReport", "FromDate", aFromDate, "ToDate", aToDate, "ModelCode", aModelCode);
    }

    // ------------------------------------------------------------------ sriramfoams

    public Object getReportDetails_SRF(String aFromDate, String aToDate) {
        return callObject("getReportDetails_SRF", "FromDate", aFromDate, "ToDate", aToDate);
    }

    public Object getProductSegmentLst_SRF() {
        return callObject("getProductSegmentLst_SRF");
    }

    public Object getProductItemLst_SRF(String aSegmentId) {
        return callObject("getProductItemLst_SRF", "SegmentId", aSegmentId);
    }

    public String submitSalesOrder_SRF(String aSalesOrder, String aTotalAmount, String aDiscount) {
        return callString("submitSalesOrder_SRF", "SalesOrder", aSalesOrder, "TotalAmount", aTotalAmount, "Discount", aDiscount);
    }

    public String sendPaymentDetails_SRF(String aDealerId, String aDate, String aAmount, String aPaymentModeId,
                                         String aChequeDate, String aChequeNumber, String aChequeAmount, String aComments,
                                         String aInvoice, String aTypeId) {
        return callString("sendPaymentDetails_SRF", concat(paymentParams(aDealerId, aDate, aAmount, aPaymentModeId,
                aChequeDate, aChequeNumber, aChequeAmount, aComments), "Invoice", aInvoice, "TypeId", aTypeId));
    }

    public Object getVisitDetails_SRF(String aCustomerId, String aFromDate, String aToDate) {
        return callObject("getVisitDetails_SRF", "CustomerId", aCustomerId, "FromDate", aFromDate, "ToDate", aToDate);
    }

    public String sendVisitDetails_SRF(String aCustomerId, String aVisitDate, String aVisitTypeId, String aComments,
                                       String aStatusId, String aCollection, String aOperationId, String aVisitId) {
        return callString("sendVisitDetails_SRF", "CustomerId", aCustomerId, "VisitDate", aVisitDate,
                "VisitTypeId", aVisitTypeId, "Comments", aComments, "StatusId", aStatusId, "Collection", aCollection,
                "OperationId", aOperationId, "VisitId", aVisitId);
    }

    // ------------------------------------------------------------------ velsons

    public SoapObject getJobList1_VEL(String aOrderBy, String aSearchWord, String aIsSearch, String aLatitude, String aLongitude,
                                      String aModelCode, int aStartRow, int aRowCount, boolean aIsNewJob) {
        return callSoapObject("getJobList1_VEL", jobListParams(aOrderBy, aSearchWord, aIsSearch, aLatitude, aLongitude,
                aModelCode, aStartRow, aRowCount, aIsNewJob));
    }

    public void sendCalendarEventUpdates(String aEvents) {
        callObject("sendCalendarEventUpdates", "Events", aEvents);
    }

    public String sendJobActivities_vel(String aLatitude, String aLongitude, String aUtcDateTime, String aSpeed, String aModelNum,
                                        String aOdometer, String aBitAlarm, String aAlarmDesc, String aAckReceived,
                                        String aGpsValid, String aMobileUniqueId, String aMsgType, String aGpsBased,
                                        String aPhoto, String aSignature, String aOdometerPhoto, String aOdometerSign,
                                        int aPhotoFlag, int aSignFlag, int aOdometerPhotoFlag, int aOdometerSignFlag,
                                        String aComment, String aSynType) {
        return callString("sendJobActivities_vel", odometerJobActivityParams(aLatitude, aLongitude, aUtcDateTime, aSpeed,
                aModelNum, aOdometer, aBitAlarm, aAlarmDesc, aAckReceived, aGpsValid, aMobileUniqueId, aMsgType, aGpsBased,
                aPhoto, aSignature, aOdometerPhoto, aOdometerSign, aPhotoFlag, aSignFlag, aOdometerPhotoFlag,
                aOdometerSignFlag, aComment, aSynType));
    }

    // ------------------------------------------------------------------ parameter lists shared by several methods

    private static Object[] jobListParams(String aOrderBy, String aSearchWord, String aIsSearch, String aLatitude,
                                          String aLongitude, String aModelCode, int aStartRow, int aRowCount, boolean aIsNewJob) {
        return new Object[]{"OrderBy", aOrderBy, "SearchWord", aSearchWord, "IsSearch", aIsSearch, "Latitude", aLatitude,
                "Longitude", aLongitude, "ModelCode", aModelCode, "StartRow", aStartRow, "RowCount", aRowCount,
                "IsNewJob", aIsNewJob};
    }

    private static Object[] jobActivityParams(String aLatitude, String aLongitude, String aUtcDateTime, String aSpeed,
                                              String aModelNum, String aOdometer, String aBitAlarm, String aAlarmDesc,
                                              String aAckReceived, Object aGpsValid, String aMobileUniqueId, String aMsgType,
                                              String aGpsBased, String aPhoto, String aSignature, int aPhotoFlag,
                                              int aSignFlag, String aComment, String aSynType) {
        return concat(jobEventParams(aLatitude, aLongitude, aUtcDateTime, aSpeed, aModelNum, aOdometer, aBitAlarm, aAlarmDesc,
                aAckReceived, aGpsValid, aMobileUniqueId, aMsgType, aGpsBased),
                "Photo", aPhoto, "Signature", aSignature, "PhotoFlag", aPhotoFlag, "SignFlag", aSignFlag,
                "Comment", aComment, "SynType", aSynType);
    }

    private static Object[] odometerJobActivityParams(String aLatitude, String aLongitude, String aUtcDateTime, String aSpeed,
                                                      String aModelNum, String aOdometer, String aBitAlarm, String aAlarmDesc,
                                                      String aAckReceived, String aGpsValid, String aMobileUniqueId,
                                                      String aMsgType, String aGpsBased, String aPhoto, String aSignature,
                                                      String aOdometerPhoto, String aOdometerSign, int aPhotoFlag,
                                                      int aSignFlag, int aOdometerPhotoFlag, int aOdometerSignFlag,
                                                      String aComment, String aSynType) {
        return concat(jobEventParams(aLatitude, aLongitude, aUtcDateTime, aSpeed, aModelNum, aOdometer, aBitAlarm, aAlarmDesc,
                aAckReceived, aGpsValid, aMobileUniqueId, aMsgType, aGpsBased),
                "Photo", aPhoto, "Signature", aSignature, "OdometerPhoto", aOdometerPhoto, "OdometerSign", aOdometerSign,
                "PhotoFlag", aPhotoFlag, "SignFlag", aSignFlag, "OdometerPhotoFlag", aOdometerPhotoFlag,
                "OdometerSignFlag", aOdometerSignFlag, "Comment", aComment, "SynType", aSynType);
    }

    private static Object[] jobEventParams(String aLatitude, String aLongitude, String aUtcDateTime, String aSpeed,
                                           String aModelNum, String aOdometer, String aBitAlarm, String aAlarmDesc,
                                           String aAckReceived, Object aGpsValid, String aMobileUniqueId, String aMsgType,
                                           String aGpsBased) {
        return new Object[]{"Latitude", aLatitude, "Longitude", aLongitude, "UtcDateTime", aUtcDateTime, "Speed", aSpeed,
                "ModelNum", aModelNum, "Odometer", aOdometer, "BitAlarm", aBitAlarm, "AlarmDesc", aAlarmDesc,
                "AckReceived", aAckReceived, "GpsValid", aGpsValid, "MobileUniqueId", aMobileUniqueId, "MsgType", aMsgType,
                "GpsBased", aGpsBased};
    }

    private static Object[] scheduleParams(String aCustomerId, boolean aCustomerType, String aCustomerName,
                                           String aContactPerson, String aCategory, String aScheduleTypeId, String aLeadType,
                                           String aPurpose, String aDueDate, String aAddress, String aMobile, String aEmail,
                                           String aLatitude, String aLongitude) {
        return new Object[]{"CustomerId", aCustomerId, "CustomerType", aCustomerType, "CustomerName", aCustomerName,
                "ContactPerson", aContactPerson, "Category", aCategory, "ScheduleTypeId", aScheduleTypeId,
                "LeadType", aLeadType, "Purpose", aPurpose, "DueDate", aDueDate, "Address", aAddress, "Mobile", aMobile,
                "Email", aEmail, "Latitude", aLatitude, "Longitude", aLongitude};
    }

    private static Object[] leaveParams(String aApplicationDate, String aFromDate, String aToDate, String aSessionFrom,
                                        String aSessionTo, String aReason, String aLeaveId, String aOperationId,
                                        String aRemark) {
        return new Object[]{"ApplicationDate", aApplicationDate, "FromDate", aFromDate, "ToDate", aToDate,
                "SessionFrom", aSessionFrom, "SessionTo", aSessionTo, "Reason", aReason, "LeaveId", aLeaveId,
                "OperationId", aOperationId, "Remark", aRemark};
    }

    private static Object[] paymentParams(String aDealerId, String aDate, String aAmount, String aPaymentModeId,
                                          String aChequeDate, String aChequeNumber, String aChequeAmount, String aComments) {
        return new Object[]{"DealerId", aDealerId, "Date", aDate, "Amount", aAmount, "PaymentModeId", aPaymentModeId,
                "ChequeDate", aChequeDate, "ChequeNumber", aChequeNumber, "ChequeAmount", aChequeAmount,
                "Comments", aComments};
    }

    private static Object[] dealerParams(String aName, String aAddress, String aLatitude, String aLongitude, String aCountry,
                                         String aState, String aCity, String aZipCode, String aContactPerson, String aEmail,
                                         String aContactNumber, String aMobile, String aStatusId, String aReference,
                                         String aCurrentLatitude, String aCurrentLongitude, String aSerialNo, String aComments,
                                         String aPhoto1, String aPhoto2, String aPhoto3, String aAddress2, String aCityId,
                                         String aStateId, int aIsNew, String aCategoryId) {
        return new Object[]{"Name", aName, "Address", aAddress, "Latitude", aLatitude, "Longitude", aLongitude,
                "Country", aCountry, "State", aState, "City", aCity, "ZipCode", aZipCode, "ContactPerson", aContactPerson,
                "Email", aEmail, "ContactNumber", aContactNumber, "Mobile", aMobile, "StatusId", aStatusId,
                "Reference", aReference, "CurrentLatitude", aCurrentLatitude, "CurrentLongitude", aCurrentLongitude,
                "SerialNo", aSerialNo, "Comments", aComments, "Photo1", aPhoto1, "Photo2", aPhoto2, "Photo3", aPhoto3,
                "Address2", aAddress2, "CityId", aCityId, "StateId", aStateId, "IsNew", aIsNew, "CategoryId", aCategoryId};
    }

    private static Object[] concat(Object[] aFirst, Object... aMore) {
        Object[] aAll = new Object[aFirst.length + aMore.length];
        System.arraycopy(aFirst, 0, aAll, 0, aFirst.length);
        System.arraycopy(aMore, 0, aAll, aFirst.length, aMore.length);
        return aAll;
    }

    // ------------------------------------------------------------------ SOAP

    /** Posts aMethod with the name/value pairs aParams and returns the reply's result (SoapObject or SoapPrimitive). */
    private Object call(String aUrl, String aNameSpace, String aMethod, Object... aParams) throws IOException {
        SoapObject aRequest = new SoapObject(aNameSpace, aMethod);
        for (int i = 0; i < aParams.length; i += 2) {
            aRequest.addProperty((String) aParams[i], aParams[i + 1]);
        }
        SoapSerializationEnvelope aEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        aEnvelope.dotNet = true;
        aEnvelope.setOutputSoapObject(aRequest);
        new HttpTransportSE(aUrl, aTimeOut).call(aNameSpace + aMethod, aEnvelope);
        return aEnvelope.getResponse();
    }

    /** Calls aMethod of the organisation's service, the caller's identity first. */
    private Object callService(String aMethod, Object... aParams) throws IOException {
        return call(mySession.getServiceUrl(), mySession.getNameSpaceUrl(), aMethod, concat(new Object[]{
                "OrgCode", mySession.getOrgCode(), "DeviceId", myDeviceId.getDeviceId(),
                "UserId", mySession.getUserID(), "OrgId", mySession.getOrgID()}, aParams));
    }

    private Object callObject(String aMethod, Object... aParams) {
        try {
            return callService(aMethod, aParams);
        } catch (Exception e) {
            GartalorLog.logWebService(aMethod + " " + e);
            return null;
        }
    }

    private String callString(String aMethod, Object... aParams) {
        Object aResult = callObject(aMethod, aParams);
        return aResult == null ? null : aResult.toString();
    }

    private SoapObject callSoapObject(String aMethod, Object... aParams) {
        Object aResult = callObject(aMethod, aParams);
        return aResult instanceof SoapObject ? (SoapObject) aResult : null;
    }

    private TRIDBHelper getDB() {
        if (myDB == null) {
            myDB = new TRIDBHelper(myContext);
        }
        return myDB.open();
    }
}
