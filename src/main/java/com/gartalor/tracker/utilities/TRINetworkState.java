package com.gartalor.tracker.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a usable data connection, and which kind, from the active network.
 */
public class TRINetworkState {

	private Context myContext;

	public TRINetworkState(Context aContext) {
		myContext = aContext;
	}

	/**
	 * True when the active network is connected; no active network or one still connecting
	 * counts as off.
	 */
	public boolean isInternetOn() {
		NetworkInfo aActiveNetwork = getActiveNetwork(myContext);
		return aActiveNetwork != null && aActiveNetwork.isConnected();
	}

	public String getConnectivityStatusString(Context aContext) {
		NetworkInfo aActiveNetwork = getActiveNetwork(aContext);
		if (aActiveNetwork == null || !aActiveNetwork.isConnected())
			return "Not connected to Internet";
		if (aActiveNetwork.getType() == ConnectivityManager.TYPE_WIFI)
			return "Wifi enabled";
		if (aActiveNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
			return "Mobile data enabled";
		return "Connected";
	}

	private NetworkInfo getActiveNetwork(Context aContext) {
		ConnectivityManager aManager = (ConnectivityManager) aContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		return aManager == null ? null : aManager.getActiveNetworkInfo();
	}
}
