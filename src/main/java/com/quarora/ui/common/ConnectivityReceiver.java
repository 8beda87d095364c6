/*
 * Turns connectivity broadcasts into a yes/no callback. On each broadcast it asks the
 * ConnectivityManager for the active network and passes whether one exists and is connected to one
 * static listener.
 */
package com.quarora.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the listener set through App.setConnectivityListener when the network comes or goes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so a single listener is shared by every receiver instance; while it is null,
     * broadcasts are dropped.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network (null) counts as disconnected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected);
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
