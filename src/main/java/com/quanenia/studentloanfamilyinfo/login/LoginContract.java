package com.quanenia.studentloanfamilyinfo.login;

import com.quanenia.common.retrofit_rx.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public class LoginContract {

    /**
     * The presenter takes raw field text; all validation happens inside requestForLogin.
     */
    interface Presenter {
        void requestForLogin(String username, String password);

        void init();
    }

    public interface View extends BaseView<Presenter> {
        void afterLogin();

        /**
         * Used to prefill the phone field from the last cached number.
         */
        void setTelNo(String telNo);
    }
}
