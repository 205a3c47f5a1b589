/*
 * Pairs a package-private home presenter, which initialises and fetches home data, with a view
 * that adds nothing to BaseView.
 */
package com.quanenia.studentloanfamilyinfo.home;

import com.quanenia.common.retrofit_rx.BaseView;

/**
 * 首页  MVP构架
 */
public class HomeContract {

    interface Presenter {
        /**
         * 初始化
         */
        void init();

        /**
         * 请求首页数据
         */
        void requestHomeData();
    }

    public interface View extends BaseView<Presenter> {
    }
}
