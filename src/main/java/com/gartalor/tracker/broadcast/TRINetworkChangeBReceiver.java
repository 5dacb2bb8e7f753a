package com.gartalor.tracker.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gartalor.tracker.rajshreebio.interfaces.RBSUpdateField;

/**
 * Registered at run time for CONNECTIVITY_CHANGE by the screen that set itself as listener (the
 * RSB visit screen), which then re-reads the network state and switches between sending and
 * storing.
 */
public class TRINetworkChangeBReceiver extends BroadcastReceiver {

    private RBSUpdateField myListener;

    public void setListener(RBSUpdateField aListener) {
        myListener = aListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (myListener != null) {
            myListener.OnUpdateField();
        }
    }
}
