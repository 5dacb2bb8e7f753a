/*
 * Reads device and SIM identifiers through TelephonyManager and Settings.Secure.
 */
package com.gartalor.tracker.utilities;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class TRIDeviceId {

	private Context myContext;

	public TRIDeviceId(Context aContext) {
		myContext = aContext;
	}

	/**
	 * On Android 10 (Q) and later this uses Settings.Secure ANDROID_ID. Below that it uses
	 * TelephonyManager.getDeviceId, where the string concatenation turns a null result into the
	 * text "null".
	 */
	public final String getDeviceId() {
		TelephonyManager aTManager = (TelephonyManager) myContext.getSystemService(Context.TELEPHONY_SERVICE);
		String aDeviceId;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			aDeviceId = Settings.Secure.getString(myContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		}else{
			aDeviceId = ""+aTManager.getDeviceId();
		}

		return aDeviceId;
	}

	/**
	 * Returns TelephonyManager's SIM serial number exactly as reported, which may be null.
	 */
	public final String getSimDetails() {
		TelephonyManager aTManager = (TelephonyManager) myContext.getSystemService(Context.TELEPHONY_SERVICE);

		return aTManager.getSimSerialNumber();
	}
}
