/*
 * Pairs the register screen's two roles: the view only has to refresh its commit button, while the
 * presenter checks the phone number, requests a captcha and submits the registration.
 */
package com.quanenia.studentloanfamilyinfo.register;

import com.quanenia.common.retrofit_rx.BaseView;

public class RegisterContract {

    public interface View extends BaseView<Presenter> {

        void updateCommitButtonUI();
    }


    interface Presenter {
        void init();

        void checkTel(String tel);

        void requestForGetCaptcha(String tel);

        void requestForRegister(String account, String password, String captcha);
    }
}
