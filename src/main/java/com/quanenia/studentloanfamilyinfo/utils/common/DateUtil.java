/*
 * Turns a millisecond timestamp into a yyyy-MM-dd date in the default time zone, with a new
 * formatter per call.
 */
package com.quanenia.studentloanfamilyinfo.utils.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 毫秒时间戳转为 yyyy-MM-dd 形式的日期
     */
    public static String millisecondToDateString(long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millisecond));
    }
}
