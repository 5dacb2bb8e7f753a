package com.gartalor.tracker.interfaces;

/**
 * Shared constants. The fields of an interface are implicitly static and final, so the "static" on
 * some lines changes nothing.
 */
public interface TRICommonValues {
    public final String mySignalRCode = "Way";
    public final String myValidationAlert = "Please fill all the details";
    public final String myNoNetworkAlert = "Please check the network connection";
    public final String myGpsAlert = "Kindly keep the GPS enabled during report hours";
    public final String aConnected = "Connected";
    public final int aNmea_Provider = 3;
    public final int aNet_Provider = 2;
    /**
     * Fused and GPS providers share the value 1, so code that switches on these ids cannot tell
     * them apart.
     */
    public final int aFused_Provider = 1;
    public final int aGPS_Provider = 1;
    public final int aHighBattery = 90;
    public final int aLowBattery = 15;
    public final int aNormalBattery = 50;
    /**
     * Used as milliseconds here: 30000 is 30 seconds when MILLISECOND_CONVERSION is 1000.
     */
    public final int aTimeOut = 30000;
    public final int myBackExist = 0;
    public final int myDirectExist = 1;
    public final int myDividerBorderWhite = 1;
    public final int myDividerBorderBlack = 2;
    public final int myDividerBorderGray = 3;
    public final int CATEGORY_2 = 2;
    public final static int GPS_DRIFT_AVOID_KILO_METER = 10;
    public final static int MILLISECOND_CONVERSION = 1000;
    public final static String GPS_OFF_CAUSE = "iWay Application - Location may not be accurate since GPS is turned OFF in your device.";
    public final static int LOCATION_LISTENER_ONOFF_TIME1 = 3;
    public final static int GPS_SCREEN_TIMER =  20;
    public final static int GPS_SCREEN_INTERVAL =  5;
    // This determines the main message type
    public final static String MESSAGE_TYPE_LOCATION_AND_ALARM_UPDATE = "1";
    public final static String MESSAGE_TYPE_CURRENT_LOCATION_DEALER_LOCATION = "2";
    public final static String MESSAGE_TYPE_CALL_TRACE = "3";
    public final static String MESSAGE_TYPE_SMS_TRACE = "6";
    public final static String MESSAGE_TYPE_SIM_CHANGE_TRACE = "7";
    public final static String MESSAGE_TYPE_NEIGHBOURCELLID = "8";
    public final static String MESSAGE_TYPE_GEOFENCE_ENTRY = "9";
    public final static String MESSAGE_TYPE_GEOFENCE_EXIT = "10";
    public final static String MESSAGE_TYPE_DEVICEADMIN = "11";
    public final static String MESSAGE_TYPE_TRIP_START = "12";
    public final static String MESSAGE_TYPE_TRIP_END = "13";
    public final static String MESSAGE_TYPE_DATAUSAGE = "14";
    public final static String MESSAGE_TYPE_DISPATCH = "15";
    public final static String MESSAGE_TYPE_DISPATCH_GEOFENCE = "22";
    public final static String MESSAGE_TYPE_DISPATCH_USER = "23";

    //Call flags

    public final static int OutgoingSMS_Service = 21;



    //command definition IDs
    public final static int ERROR_FLAG_ID = -1;
    public final static int DEVICE_CONFIGURATION_URL_ID = 1;
    public final static int GPS_START_ID = 2;
    public final static int INITIAL_CONFIGURATION_ID = 3;
    public final static int POLLING_FUNCTION_ID = 4;
    public final static int REPORT_FUNCTION_ID = 5;
    public final static int CHANGINGFREQ_FUNCTION_ID = 6;
    public final static int TRACK_WAKEUP_FUNCTION_ID = 7;
    public final static int DIM_DIP_LOCATION_UPDATE_ID = 8;
    public final static int ASSET_IDLING = 9;
    public final static int GEOFENCE_ID = 10;
    public final static int ENDPACKETREPORT_ID = 11;
    public final static int STARTPACKETREPORT_ID = 12;
    public final static int DATAUSAGE_START_REPORT_ID = 13;
    public final static int DATAUSAGE_END_REPORT_ID = 14;
    public final static int ACTIVATION_ID = 17;
    public final static int STORED_PACKET_ALARMID = 18;

}
