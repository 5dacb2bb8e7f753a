package com.gartalor.tracker.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

/**
 * True while the system may still put the app to sleep (battery optimisation on), which stops the
 * tracking alarms; before Android M there is no such optimisation.
 */
fun isBatteryOptimized(context: Context): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    return !powerManager.isIgnoringBatteryOptimizations(context.packageName)
}

/**
 * Asks the user to exempt the app from battery optimisation when it is not exempt yet.
 */
@SuppressLint("BatteryLife")
fun checkBattery(context: Context) {
    if (!isBatteryOptimized(context)) return
    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
    intent.data = Uri.parse("package:" + context.packageName)
    context.startActivity(intent)
}
