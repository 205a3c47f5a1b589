/*
 * Request codes passed when asking for runtime permissions, so the result callback can tell which
 * request it is answering; each value is distinct.
 */
package com.quanenia.studentloanfamilyinfo.constant;

/**
 * 申请权限时使用的权限请求码
 */
public class PermissionsCodeReq
{
    //权限使用请求码
    public static final int PERMISSION_CAMERA_CODE = 1;

    public static final int PERMISSION_LOCATION_CODE = 2;

    public static final int PERMISSION_WRITE_READ_CODE = 3;

    public static final int PERMISSION_STORAGE_CODE = 4;

    public static final int PERMISSION_PHONE_CODE = 5;

    public static final int PERMISSION_CONTACTS_CODE = 6;

    public static final int PERMISSION_MICRO_PHONE_CODE = 7;

    /**
     * Far from the 1 to 7 run above, so it cannot collide with them.
     */
    public static final int PERMISSION_READ_PHONE_STATUS_CODE = 10086;
}
