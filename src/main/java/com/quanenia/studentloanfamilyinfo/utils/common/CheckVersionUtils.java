/*
 * Declares an empty class with no fields or methods.
 */
package com.quanenia.studentloanfamilyinfo.utils.common;

public class CheckVersionUtils {

}
