/*
 * Groups the presenter and view interfaces of the finance page: the presenter initialises and
 * requests page data, and the view receives a presenter, a phone number and an after-login notice.
 */
package com.quanenia.studentloanfamilyinfo.finance;

import com.quanenia.common.retrofit_rx.BaseView;

/**
 * 金融页面  MVP构架
 */

public class FinanceContract {

    interface Presenter {
        /**
         * 初始化
         */
        void init();


        /**
         * 请求金融界面数据
         */
        void requestFinanceData();
    }

    public interface View extends BaseView<Presenter> {
        void setTelNo(String telNo);

        /**
         * 登录后
         */
        void afterLogin();

    }
}
