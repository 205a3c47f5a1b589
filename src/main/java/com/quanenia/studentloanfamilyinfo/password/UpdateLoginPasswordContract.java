/*
 * Pairs the password-change presenter, which validates and sends the old and new passwords, with
 * the view it registers with.
 */
package com.quanenia.studentloanfamilyinfo.password;

import com.quanenia.common.retrofit_rx.BaseView;

/**
 * 类功能:用户跟新登录密码的契约类
 *
 */
public class UpdateLoginPasswordContract {
    interface Presenter {
        void requestForUpdatePassword(String oldPwd, String newPwd);

        void init();
    }

    public interface View extends BaseView<Presenter> {
        void afterResetLoginPwd();
    }
}
