/*
 * Pairs the message screen's view, which can report a failed request, with a presenter that
 * fetches personal messages, with or without a loading indicator.
 */
package com.quanenia.studentloanfamilyinfo.message;

import com.quanenia.common.retrofit_rx.BaseView;

public class MessageContract {
    public interface View extends BaseView<Presenter>{
        public void requestForFail();
    }
    public interface Presenter {

        public void requestForPersonMsg(boolean showLoading);
    }

}
