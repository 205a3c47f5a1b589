package com.quanenia.common.tools;

/**
 * String helpers of the common library.
 */
public class StringUtils {

    /**
     * null becomes "", any other string is returned as it is.
     */
    public static String getStringWithEmpty(String str) {
        // Callers can then use the result without a null check.
        return str == null ? "" : str;
    }
}
