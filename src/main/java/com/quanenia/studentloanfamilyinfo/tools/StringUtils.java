package com.quanenia.studentloanfamilyinfo.tools;

import java.util.regex.Pattern;

/**
 * Text checks for phone numbers and passwords; each password rule is true for the faulty case.
 */
public class StringUtils {

    /**
     * Eleven digits: a 1, then 3 to 9, then nine more; spaces or a country prefix fail.
     */
    private static final Pattern CHINA_MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * \s already covers tabs and line breaks; the empty matches of \s* remove nothing.
     */
    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Removes spaces, tabs and line breaks; null gives "".
     */
    public static String replaceBlank(String str) {
        return str == null ? "" : BLANK.matcher(str).replaceAll("");
    }

    public static boolean isChinaMobilePhone(String str) {
        return str != null && CHINA_MOBILE_PHONE.matcher(str).matches();
    }

    // 全部是数字
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }

    // 全部是字母
    public static boolean isLetter(String str) {
        return str != null && str.matches("[a-zA-Z]+");
    }

    // 含有字母和数字以外的字符
    public static boolean hasSpChar(String str) {
        // The empty string has no such character, so it gives false.
        return str != null && !str.matches("[a-zA-Z0-9]*");
    }

    // 由同一个字符组成
    public static boolean isSameChar(String str) {
        // One character counts; "." skips line terminators, so text holding one gives false.
        return str != null && str.length() > 0 && str.matches("(.)\\1*");
    }
}
