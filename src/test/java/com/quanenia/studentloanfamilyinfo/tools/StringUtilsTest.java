/*
 * Checks StringUtils' phone and password helpers on plain strings, with no Android setup. The
 * phone rule is shown at its edges: a prefix from 13 to 19, exactly eleven characters, digits
 * only, and false for null. Each password helper is true when a password breaks its rule, and
 * abc123 breaks none of them.
 */
package com.quanenia.studentloanfamilyinfo.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The phone and password rules that the login, register and password screens check with.
 */
public class StringUtilsTest {

    @Test
    public void aMobilePhoneIsElevenDigitsStartingWith13To19() {
        assertTrue(StringUtils.isChinaMobilePhone("13800000000"));
        assertTrue(StringUtils.isChinaMobilePhone("19912345678"));
        // A second digit of 2 is just below the accepted range, and the next line fails on its
        // first digit.
        assertFalse(StringUtils.isChinaMobilePhone("12800000000"));
        assertFalse(StringUtils.isChinaMobilePhone("23800000000"));
        // Ten and twelve digits are both refused.
        assertFalse(StringUtils.isChinaMobilePhone("1380000000"));
        assertFalse(StringUtils.isChinaMobilePhone("138000000000"));
        assertFalse(StringUtils.isChinaMobilePhone("138 0000 0000"));
        assertFalse(StringUtils.isChinaMobilePhone("1380000000a"));
        assertFalse(StringUtils.isChinaMobilePhone(null));
    }

    @Test
    public void blanksAreRemovedAndEmptyMeansNullOrNoCharacters() {
        // Spaces, the tab and the newline are all removed, and null comes back as empty text
        // rather than null.
        assertEquals("13800000000", StringUtils.replaceBlank(" 138 0000\t0000\n"));
        assertEquals("", StringUtils.replaceBlank(null));
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // A single space is not empty, because isEmpty does not trim.
        assertFalse(StringUtils.isEmpty(" "));
    }

    @Test
    public void eachPasswordRuleIsTrueForItsFault() {
        assertTrue(StringUtils.isNumeric("123456"));
        assertFalse(StringUtils.isNumeric("12345a"));

        assertTrue(StringUtils.isLetter("abcDEF"));
        assertFalse(StringUtils.isLetter("abcde1"));

        assertTrue(StringUtils.hasSpChar("abc12!"));
        // A space and Chinese characters count as special characters, as the exclamation mark
        // does.
        assertTrue(StringUtils.hasSpChar("abc 12"));
        assertTrue(StringUtils.hasSpChar("密码abc12"));
        assertFalse(StringUtils.hasSpChar("abc123"));

        assertTrue(StringUtils.isSameChar("aaaaaa"));
        assertTrue(StringUtils.isSameChar("!!!!!!"));
        assertFalse(StringUtils.isSameChar("aaaaab"));
        // An empty string does not count as all one character.
        assertFalse(StringUtils.isSameChar(""));

        // A password the screens accept breaks none of them.
        String good = "abc123";
        assertFalse(StringUtils.isNumeric(good) || StringUtils.isLetter(good)
                || StringUtils.hasSpChar(good) || StringUtils.isSameChar(good));
    }
}
