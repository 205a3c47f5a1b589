/*
 * Pairs the system message view, which can be told that a request failed, with a presenter that
 * loads the notices or one notice's content.
 */
package com.quanenia.studentloanfamilyinfo.message.sys;

import com.quanenia.common.retrofit_rx.BaseView;

public class SysContract {

    public interface View extends BaseView<Presenter> {

        void requestForFail();

    }

    public interface Presenter {
        void requestForNotices(boolean showLoading);

        void requestForNoticeContent(String id,String id_type);

    }
}
