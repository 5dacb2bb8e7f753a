/*
 * Reports network traffic in bytes from Android's TrafficStats counters, either for the whole
 * device or for this app's own uid.
 */
package com.gartalor.tracker.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.TrafficStats;

public class TRIDataUsage { 
	Context myContext;

	public TRIDataUsage(Context aContext){

		myContext = aContext;
	}

		
	/**
	 * Sum of bytes received and sent across all interfaces since the device booted.
	 */
	public long getDeviceDataUsage(){
		// Get our Data Usage
		return (TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes());
	}
	
	/**
	 * Finds the app's uid through PackageManager. If the package is not found, uid stays 0 and the
	 * byte counts for uid 0 are returned instead.
	 */
	public long getDataUsageIway() {
		PackageManager pm = myContext.getPackageManager();
		int uid = 0;
		try {
			uid = pm.getApplicationInfo(myContext.getPackageManager().getPackageInfo(myContext.getPackageName(), 0).packageName, PackageManager.GET_META_DATA).uid;
		} catch (PackageManager.NameNotFoundException aNex) {
			// uid stays 0
		}
		   
	    return TrafficStats.getUidRxBytes(uid)+TrafficStats.getUidTxBytes(uid);
	}
	
}
