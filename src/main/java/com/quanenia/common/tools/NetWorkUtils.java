package com.quanenia.common.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Questions about the device's network, answered from ConnectivityManager's active network.
 */
public class NetWorkUtils {

    /**
     * True when the active network is connected and can carry data now.
     */
    public static boolean isNetworkEnable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only a connected network counts. A network that is still connecting does not.
        return info != null && info.isConnected();
    }

    /**
     * True when there is an active network that is available, even if it is still connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Can be true while the network is still connecting, so callers about to send data should
        // use isNetworkEnable.
        return info != null && info.isAvailable();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
