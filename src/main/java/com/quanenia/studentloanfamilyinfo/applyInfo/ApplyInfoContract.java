/*
 * Pairs the apply-info presenter's calls (step list, bottom banner, submit, init) with the view it
 * drives; ApplyInfoFragment implements the View side.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo;

import com.quanenia.common.retrofit_rx.BaseView;

public class ApplyInfoContract {

    interface Presenter {
        void requestApplyList(String userToken);
        void requestApplyBottomBanner();
        void requestApplyCommit(String userToken);
        void init();
    }

    public interface View extends BaseView<Presenter> {
        void updateViews();
    }
}
