/*
 * Stand-in for the old Google Cloud Messaging (GCM) client library, written for this project from
 * the way the Gartalor tracker calls it. It is not the library's code; no Google server is contacted.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Service that turns GCM intents into callbacks: a registration intent calls
 * {@link #onRegistered}, {@link #onUnregistered} or {@link #onError}, and a message intent calls
 * {@link #onMessage}. Callbacks run on the service's worker thread.
 */
public abstract class GCMBaseIntentService extends IntentService {

    public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String EXTRA_REGISTRATION_ID = "registration_id";
    public static final String EXTRA_UNREGISTERED = "unregistered";
    public static final String EXTRA_ERROR = "error";

    /** The sender ids are accepted for the callers' sake; registering uses {@link GCMRegistrar}. */
    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Context context = this;
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            String regId = intent.getStringExtra(EXTRA_REGISTRATION_ID);
            String unregistered = intent.getStringExtra(EXTRA_UNREGISTERED);
            String error = intent.getStringExtra(EXTRA_ERROR);
            if (regId != null) {
                GCMRegistrar.setRegistrationId(context, regId);
                onRegistered(context, regId);
            } else if (unregistered != null) {
                // The callback gets the id that was kept before unregistering.
                String oldId = GCMRegistrar.getRegistrationId(context);
                GCMRegistrar.setRegistrationId(context, "");
                onUnregistered(context, oldId);
            } else if (error != null) {
                onError(context, error);
            }
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            onMessage(context, intent);
        }
    }

    /** A message arrived; its data is in the intent's extras. */
    protected abstract void onMessage(Context context, Intent intent);

    /** Registration or unregistration failed with this error id. */
    protected abstract void onError(Context context, String errorId);

    /** The device was registered with this id. */
    protected abstract void onRegistered(Context context, String registrationId);

    /** The device was unregistered; the id is the one kept before. */
    protected abstract void onUnregistered(Context context, String registrationId);
}
