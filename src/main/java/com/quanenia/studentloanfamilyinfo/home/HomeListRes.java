package com.quanenia.studentloanfamilyinfo.home;

import com.quanenia.studentloanfamilyinfo.finance.FinanceListRes;

/**
 * The home tab's entries and news, in the finance tab's shape.
 */
public class HomeListRes extends FinanceListRes {
}
