/*
 * Session timer for a logged-in user, shared through a lazily built singleton. start() only arms
 * when CacheManager holds a user: it drops any pending LOGIN_TIMER_FLAG message and posts a new
 * one delayed by TIMEOUT_TOTAL_TIME minus CHECK_TIME, so at most one is pending. cancel() clears
 * isRun and the pending message. HttpBaseListener calls start() on each successful response, so
 * every request restarts the countdown.
 */
package com.quanenia.studentloanfamilyinfo.base;

import android.os.Handler;
import android.os.Message;

import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;

/**
 * @title 登陆检测定时器
 */
public class LoginTimer {


    //Handler自动消息计时器
    private Handler handler;

    /**
     * Created on the first getInstance call under the class lock.
     */
    private static LoginTimer loginTimer;

    private static boolean isRun;

    /**
     * 总缓存时间
     */
    private long TIMEOUT_TOTAL_TIME = 1000 * 60 * 30;


    /**
     * 最后请求时间
     */
    private long lastRequestOutTime;

    /**
     * 超时前提前发出消息的时间
     */
    private long CHECK_TIME = 1000 * 10;


    /**
     * The message code whose pending posts are removed before each new one is posted.
     */
    private final int LOGIN_TIMER_FLAG = 50;

    private LoginTimer() {
        // The Handler binds to the Looper of the thread that first calls getInstance, so that
        // thread needs a Looper, such as the main thread.
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // Messages arriving after cancel are dropped because isRun is false.
                if (!isRun || msg == null) return false;
                switch (msg.what){

                }
                return false;
            }
        });

    }

    public static synchronized LoginTimer getInstance() {
        if (loginTimer == null) {
            loginTimer = new LoginTimer();
        }
        return loginTimer;
    }

    public boolean isRun() {
        return isRun;
    }

    public void setRun(boolean run) {
        isRun = run;
    }


    /**
     * 获取超时前提前发出消息的时间
     *
     * @return 毫秒数
     */
    public long getCHECK_TIME() {
        return CHECK_TIME;
    }

    public void setCHECK_TIME(long CHECK_TIME) {
        this.CHECK_TIME = CHECK_TIME;
    }

    /**
     * A new total takes effect at once by restarting the countdown; 5 minutes (300000 ms) with the
     * default CHECK_TIME gives a 290000 ms delay.
     */
    public void setTimeoutTotalTime(long totalTime) {
            //配合缓存时间控制
            TIMEOUT_TOTAL_TIME = totalTime;
            start();
    }

    public long getTIMEOUT_TOTAL_TIME() {
        return TIMEOUT_TOTAL_TIME;
    }

    //开始计时
    public void start() {
        // With no cached user, isRun and any pending message stay as they were.
        if (CacheManager.getInstance().getUserCache() != null) {
            isRun = true;
            sendHandleTimeOutMessage();
        }
    }

    //取消计时
    public void cancel() {
        isRun = false;
        releaseHandleMessage();
    }

    private void releaseHandleMessage() {
        handler.removeMessages(LOGIN_TIMER_FLAG);
    }

    private void sendHandleTimeOutMessage() {
        releaseHandleMessage();
        // With the defaults: 1800000 − 10000 = 1790000 ms, which is 29 min 50 s.
        handler.sendEmptyMessageDelayed(LOGIN_TIMER_FLAG, TIMEOUT_TOTAL_TIME - CHECK_TIME);
    }

}
