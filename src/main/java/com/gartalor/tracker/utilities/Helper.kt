/*
 * Context extensions that store and read the "toServer" string in the "tracker" preferences
 * through SessionManager. Also formats the current local time and substitutes a placeholder for
 * null text.
 */
package com.gartalor.tracker.utilities

import android.content.Context
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar

object Helper {
    val pattern = "dd-MMM-yyyy HH:mm:ss"

    fun Context.setServerTime(key: String) {
        // commit() writes synchronously, so the log line below reads back the value just stored.
        SessionManager(this).editor.putString("toServer", key).commit()
        Log.e("aftergetServerTime", this.getServerTime())
    }

    fun Context.getServerTime(): String {
        // Returns "" when nothing has been stored yet.
        return SessionManager(this).prefs.getString("toServer", "").toString()
    }

    fun getDateTimeinString(): String {
        try {

            val pattern="dd-MMM-yyyy HH:mm:ss"
            val sd = SimpleDateFormat(pattern)
            val date = Calendar.getInstance().time
            val datetime = sd.format(date)
            return datetime

        } catch (e: Exception) {
            return ""
        }
    }

    fun checkNullString(txt: String?): String{
        // null becomes "-", while an empty string is returned unchanged.
        return txt ?: "-"
    }
}
