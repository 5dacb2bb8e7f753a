/*
 * Opens the app-private "tracker" preferences through the application context, so an instance does
 * not hold an Activity.
 */
package com.gartalor.tracker.utilities

import android.content.Context
import android.content.SharedPreferences

class SessionManager(ctx: Context) {
    var prefs: SharedPreferences = ctx.applicationContext.getSharedPreferences(
        "tracker", Context.MODE_PRIVATE
    )
    var editor: SharedPreferences.Editor = prefs.edit()

}
