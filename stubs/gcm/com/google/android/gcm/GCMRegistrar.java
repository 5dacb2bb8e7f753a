/*
 * Stand-in for the old Google Cloud Messaging (GCM) client library, written for this project from
 * the way the Gartalor tracker calls it. It is not the library's code; no Google server is contacted.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Registration helpers. The registration id lives in the SharedPreferences file
 * "com.google.android.gcm" (key "regId"); {@link #register} only records the sender ids asked
 * for (key "senderIds", comma separated), since there is no GCM server to answer.
 */
public final class GCMRegistrar {

    private static final String PREFERENCES = "com.google.android.gcm";
    private static final String KEY_REG_ID = "regId";
    private static final String KEY_SENDER_IDS = "senderIds";

    private GCMRegistrar() {
    }

    /** Accepts every device in this stand-in. */
    public static void checkDevice(Context context) {
    }

    /** Accepts every manifest in this stand-in. */
    public static void checkManifest(Context context) {
    }

    /** Records that a registration for these sender ids was asked for. */
    public static void register(Context context, String... senderIds) {
        StringBuilder joined = new StringBuilder();
        for (String id : senderIds) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(id);
        }
        prefs(context).edit().putString(KEY_SENDER_IDS, joined.toString()).apply();
    }

    /** The kept registration id, or "" when the device is not registered. */
    public static String getRegistrationId(Context context) {
        return prefs(context).getString(KEY_REG_ID, "");
    }

    /** Keeps the id delivered by a registration intent; null or "" clears it. */
    static void setRegistrationId(Context context, String regId) {
        prefs(context).edit().putString(KEY_REG_ID, regId == null ? "" : regId).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
