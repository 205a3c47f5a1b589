/*
 * Global settings: a runtime debug switch, the market link prefix, keys for stored preferences and
 * cached values, and length limits for phone numbers, passwords and captchas.
 */
package com.quanenia.studentloanfamilyinfo.constant;

public class Define
{
    /**
     * Not final, so it can be changed at runtime and every reader sees the current value.
     */
    public static boolean IS_DEBUG_MODEL = false;

    public static String WEIXIN_PACKAGE_NAME = "com.tencent.mm";

    /**
     * A package name is appended after "id=" to form a full market link.
     */
    public static String MARKET_DETAIL_URL = "market://details?id=";

    public static final String PREFERENCE_PUSH_CLIENT_ID = "push client id";

    public static final String PREFERENCE_VERSION_CODE = "version code";

    /**
     * Keys are plain strings with spaces, except the network-error time key, which uses
     * underscores.
     */
    public static final String LAST_INPUT_TEL_NO = "last input tel no";

    public static final String LAST_INPUT_TEL_NO_CUST_ID = "last input tel cust id";

    public static final String DEVICE_ID_CACHE_KEY = "device id cache key";

    public static final String LAST_SHOW_NETWORK_ERROR_MESSAGE_TIME_KEY = "last_show_network_error_message_time_key";

    //展示
    public static final String RES_OPEN_BLANK = "blank";

    //替换
    public static final String RES_OPEN_SELF = "self";

    /**
     * Phone input must reach 11 characters.
     */
    public static final int PHONE_NUM_MIN_SIZE = 11;

    /**
     * Together with the maximum, a password must be 6 to 12 characters long.
     */
    public static final int PASSWORD_MIN_SIZE = 6;

    public static final int PASSWORD_MAX_SIZE = 12;

    public static final int CAPTCHA_SIZE = 6;



    /**
     * 微信图片名称
     */
    public static final String BDXD_WEIXIN_GZH_IMAGE_NAME = "示例应用微信公众号.png";

}
