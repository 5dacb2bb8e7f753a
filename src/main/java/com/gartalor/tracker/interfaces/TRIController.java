package com.gartalor.tracker.interfaces;

/**
 * Compile-time switches. Because these are constants, code guarded by them is fixed when the app
 * is built.
 */
public interface TRIController {


    boolean ENABLE_NETWORK_PROVIDER = true;
    boolean CAN_ADD_MSG_TYPE = true;
    boolean CAN_LOG_PACKET_SENT = true;
    boolean SHOULD_INCLUDE_UNIQUE_ID = true;
    boolean ADHOC_TRACKING_STATUS = false;

}
