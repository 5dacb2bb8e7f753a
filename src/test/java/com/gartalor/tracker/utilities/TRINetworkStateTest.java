package com.gartalor.tracker.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class TRINetworkStateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void activeNetwork(NetworkInfo info) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    @Test
    public void aConnectedWifiIsInternet() {
        activeNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        TRINetworkState state = new TRINetworkState(context);
        assertTrue(state.isInternetOn());
        assertEquals("Wifi enabled", state.getConnectivityStatusString(context));
    }

    @Test
    public void noNetworkOrOneStillConnectingIsNoInternet() {
        TRINetworkState state = new TRINetworkState(context);
        activeNetwork(null);
        assertFalse(state.isInternetOn());
        assertEquals("Not connected to Internet", state.getConnectivityStatusString(context));

        activeNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(state.isInternetOn());
    }
}
