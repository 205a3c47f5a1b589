/* Stand-in for WalleChannelReader (com.meituan.android.walle): reads the channel written into a
 * signed APK's signing block. The app as built and run here is not packed with a channel, so
 * there is none to read. Only the member this project calls. */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** The package's channel, or null when it carries none (always so here). */
    public static String getChannel(Context context) {
        // Always null here, as the APK file is never opened; the library reads the channel from
        // the APK's signing block.
        return null;
    }
}
