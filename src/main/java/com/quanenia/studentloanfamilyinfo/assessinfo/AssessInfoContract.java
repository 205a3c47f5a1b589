/*
 * Pairs the assessment list screen with its presenter: the presenter fetches the list by token and
 * the view refreshes.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo;

import com.quanenia.common.retrofit_rx.BaseView;

public class AssessInfoContract {
    public interface View extends BaseView<Presenter> {
        void updateViews();
    }

    interface Presenter {
        void init();
        void requestAssessList(String token);
    }
}
