/*
 * Pairs a logout presenter, which takes a token, with a view that receives its presenter.
 */
package com.quanenia.studentloanfamilyinfo.more;

import com.quanenia.common.retrofit_rx.BaseView;

public class LogOutContract {
    interface Presenter {
        void logOut(String token);
    }

    public interface View extends BaseView<Presenter> {

    }
}
