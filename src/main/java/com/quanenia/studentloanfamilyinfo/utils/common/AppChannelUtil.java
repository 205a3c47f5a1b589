/*
 * Reads the install channel that Walle stored in the APK and falls back to
 * Constant.DEFAULT_CHANNEL when none is found.
 */
package com.quanenia.studentloanfamilyinfo.utils.common;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;
import com.quanenia.studentloanfamilyinfo.constant.Constant;

public class AppChannelUtil {


    public static String getAppChannel(Context pContext) {

        String sChannel = WalleChannelReader.getChannel(pContext);
        // A null and an empty channel both count as missing.
        if (TextUtils.isEmpty(sChannel)) {
            sChannel = Constant.DEFAULT_CHANNEL;
        }

        return sChannel;
    }

}
