package com.gartalor.tracker.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * Keeps string values in the "IntentService" preferences file. Every setter commits at once, so a
 * value is on disk before the call returns.
 */
public class TRISessionService {

    Context myCtx;
    SharedPreferences myPref;
    SharedPreferences.Editor myEditor;

    public TRISessionService(Context cnt) {
        this.myCtx = cnt;
        // Mode 4 is the platform's multi-process flag, which makes this file reread from disk when
        // other processes change it.
        myPref = cnt.getSharedPreferences("IntentService", 4);
        // One editor is kept and shared by all setters. Each commit also writes any edit still
        // pending on it.
        myEditor = myPref.edit();
    }



    /*for lat service */
    public void putLatService(String id) {
        myEditor.putString("LatService", id);
        myEditor.commit();

    }

    public String getLatService() {
        // Until a latitude is stored this returns "0.0", not null. Callers cannot tell an unset
        // value from a real zero.
        String msg = myPref.getString("LatService", "0.0");
        return msg;
    }


    public void putRpTime(String id) {
        myEditor.putString("RpTime", id);
        myEditor.commit();

    }

    public String getRpTime() {
        // The default is only used when nothing is stored, so a missing RpTime reads as the
        // current date and time.
        String currentDateTimeString =  new Date().toString();
        String msg = myPref.getString("RpTime", currentDateTimeString);
        return msg;
    }


    // RpFlag
    public void putRpFlag(String id) {
        myEditor.putString("RpFlag", id);
        myEditor.commit();

    }

    public String getRpFlag() {
        // An unset flag reads as "", while the lat/long validity keys default to "0".
        String msg = myPref.getString("RpFlag", "");
        return msg;
    }


    /*for Longit service */
    public void putLongitService(String id) {
        myEditor.putString("LongitService", id);
        myEditor.commit();
    }

    public String getLongitService() {
        String msg = myPref.getString("LongitService", "0.0");
        return msg;
    }


    public void putLatOnlyValid(String id){
        myEditor.putString("LatServiceValid",id);
        myEditor.commit();
    }

    public String getLatOnlyValid(){
        String msg = myPref.getString("LatServiceValid","0");
        return msg;
    }

    public void putLongitOnlyValid(String id){
        myEditor.putString("LongitServiceValid",id);
        myEditor.commit();
    }


    public String getLongitOnlyValid(){
        String msg = myPref.getString("LongitServiceValid","0");
        return msg;
    }


    /*for ble device name set*/

    public void putBleDevice(String device){
        myEditor.putString("bleDeviceName",device);
        myEditor.commit();
    }

    public String getBleDevice(){
        // An empty string means no BLE device name has been stored.
        String device=myPref.getString("bleDeviceName","");
        return device;
    }

    /*for bleDeviceTemp set*/

    public void putBleDeviceTemp(String bleDeviceTemp){
        myEditor.putString("bleDeviceTemp",bleDeviceTemp);
        myEditor.commit();
    }

    public String getBleDeviceTemp(){
        String bleDeviceTemp=myPref.getString("bleDeviceTemp","");
        return bleDeviceTemp;
    }

    /*for bleDeviceHum set*/

    public void putBleDeviceHum(String BleDeviceHum){
        myEditor.putString("bleDeviceHum",BleDeviceHum);
        myEditor.commit();
    }

    public String getBleDeviceHum(){
        // Humidity and the numbered readings default to "0", but the plain temperature defaults to
        // "".
        String bleDeviceHum=myPref.getString("bleDeviceHum","0");
        return bleDeviceHum;
    }
    public void putBleDeviceHum1(String BleDeviceHum1){
        myEditor.putString("bleDeviceHum1",BleDeviceHum1);
        myEditor.commit();
    }

    public String getBleDeviceHum1(){
        String bleDeviceHum1=myPref.getString("bleDeviceHum1","0");
        return bleDeviceHum1;
    }
    public void putBleDeviceTemp1(String BleDeviceTemp1){
        myEditor.putString("bleDeviceTemp1",BleDeviceTemp1);
        myEditor.commit();
    }

    public String getBleDeviceTemp1(){
        String bleDeviceTemp1=myPref.getString("bleDeviceTemp1","0");
        return bleDeviceTemp1;
    }










}
