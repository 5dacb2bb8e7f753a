/*
 * Writes debug messages to Android's logcat with a fixed tag for each method, so a caller picks
 * the tag by picking the method; one extra helper shows a short toast. The one-letter and
 * short-named methods each hold a literal tag. The log-prefixed methods below only forward to
 * them, so each tag is set in one place. Every log call here uses Log.d, whatever letter the
 * method has.
 */
package com.gartalor.tracker.helpers;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class L {
	/**
	 * The tag differs from d's only by the trailing dashes, so a logcat filter on one tag misses
	 * the other's lines.
	 */
	public static void m(String logMessage) {
	  Log.d("iWayPOCService", logMessage);
	}
	public static void Toast(Context context, String s) {
		// Concatenating with an empty string turns a null s into the text "null" instead of
		// passing null to makeText.
		Toast.makeText(context, ""+s, Toast.LENGTH_SHORT).show();
	}
	public static void d(String logMessage) {
		Log.d("iWayPOCService--", logMessage);		
	}
	/**
	 * Logs at debug level despite the letter; the tag "WebService--" has no space, unlike c's "Web
	 * Service--".
	 */
	public static void w(String logMessage) {
		Log.d("WebService--", logMessage);		
	}
	public static void a(String logMessage) {
		Log.d("Dispatch--", logMessage);		
	}
	public static void h(String logMessage) {
		Log.d("Helpers--", logMessage);		
	}
	public static void e(String logMessage) {
		Log.d("Remainder Service--", logMessage);		
	}
	public static void n(String logMessage) {
		Log.d("Alarm Manager--", logMessage);		
	}
	public static void b(String logMessage) {
		Log.d("Alarm Service--", logMessage);		
	}
	
	public static void c(String logMessage) {
		Log.d("Web Service--", logMessage);		
	}
	public static void g(String logMessage) {
		Log.d("GCM Intent Service--", logMessage);		
	}
	public static void i(String logMessage) {
		Log.d("Gartalor Class--", logMessage);		
	}
	public static void l(String logMessage) {
		Log.d("Dispatch Map Fragment--", logMessage);		
	}
	public static void o(String logMessage) {
		Log.d("Calendar Event--", logMessage);		
	}
	public static void q(String logMessage) {
		Log.d("Proximitis--", logMessage);		
	}
	public static void s(String logMessage) {
		Log.d("MC_CustomerMapping", logMessage);		
	}
	public static void t(String logMessage) {
		Log.d("PW_INSTOCK", logMessage);		
	}
	public static void u(String logMessage) {
		Log.d("SRF_DEBUG", logMessage);		
	}
	/**
	 * The trailing space is part of the tag string, so a filter must include it.
	 */
	public static void stm(String logMessage){
		Log.d("STM ",logMessage);
	}
	public static void mdname(String logMessage){
		Log.d("METHOD GARTALOR: ",logMessage);
	}
	public static void cust(String logMessage){
		Log.d("METHOD CUSTOMIZATION: ",logMessage);
	}
	public static void sm(String logMessage){
		Log.d("METHOD STD MODULE: ",logMessage);
	}
	/*
	 * Named forms of the tags above; GartalorLog and AppLog are this logger under other names.
	 */
	public static void logDebug(String logMessage) {
		d(logMessage);
	}
	public static void logWebService(String logMessage) {
		w(logMessage);
	}
	/**
	 * Forwards to c, the spaced "Web Service--" tag, not to w.
	 */
	public static void logWebServiceSpaced(String logMessage) {
		c(logMessage);
	}
	public static void logDispatch(String logMessage) {
		a(logMessage);
	}
	public static void logHelpers(String logMessage) {
		h(logMessage);
	}
	public static void logAlarmManager(String logMessage) {
		n(logMessage);
	}
	public static void logAlarmService(String logMessage) {
		b(logMessage);
	}
	public static void logGcmIntent(String logMessage) {
		g(logMessage);
	}
	public static void logGartalorClass(String logMessage) {
		i(logMessage);
	}
	public static void logDispatchMapFragment(String logMessage) {
		l(logMessage);
	}
	public static void logCalendarEvent(String logMessage) {
		o(logMessage);
	}
	public static void logProximitis(String logMessage) {
		q(logMessage);
	}
	public static void logMcCustomerMapping(String logMessage) {
		s(logMessage);
	}
	public static void logPwInstock(String logMessage) {
		t(logMessage);
	}
	public static void logSrfDebug(String logMessage) {
		u(logMessage);
	}
	/**
	 * Forwards to stm, so these lines carry the "STM " tag.
	 */
	public static void logSntCustomer(String logMessage) {
		stm(logMessage);
	}
}
