/*
 * Passes the finance tab's listener, typed for FinanceListRes replies, and its fragment to
 * AbstractApiModule. It adds no bindings of its own, so every binding it offers comes from the
 * parent.
 */
package com.quanenia.studentloanfamilyinfo.finance.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;
import com.quanenia.studentloanfamilyinfo.finance.FinanceListRes;

import dagger.Module;

/**
 * Supplies, through AbstractApiModule, the listener and fragment used to build FinaceListApi.
 */
@Module
public class FinanceApiModule extends AbstractApiModule {

    public FinanceApiModule(HttpBaseListener<FinanceListRes> listener, BaseFragmentForApp baseFragmentF) {
        super(listener, baseFragmentF);
    }
}
