package com.quanenia.common.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown in whole seconds on the main looper. A new timer, a cancelled one and a finished one
 * all count as cancelled; start() runs it (again) from the full length.
 */
public class CountDownTimer {

    private static final long TICK_MILLIS = 1000;

    private final String key;

    private final long totalSeconds;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private TimerListener listener;

    private long leaveSeconds;

    /**
     * True from the start, so a timer that was never started reports itself as cancelled.
     */
    private boolean cancelled = true;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Stops a tick that runs after cancel().
            if (cancelled) {
                return;
            }
            // For 60 seconds: onTick(60) at start, then 59 down to 1, and onFinish on the 60th
            // tick. onTick(0) is never sent.
            leaveSeconds--;
            if (leaveSeconds > 0) {
                if (listener != null) {
                    listener.onTick(key, leaveSeconds);
                }
                handler.postDelayed(this, TICK_MILLIS);
            } else {
                cancelled = true;
                if (listener != null) {
                    listener.onFinish(key);
                }
            }
        }
    };

    /**
     * Package-private, so timers are made through TimerManager. With totalSeconds 0 or less, start
     * reports that value and onFinish follows one second later.
     */
    CountDownTimer(String key, long totalSeconds, TimerListener listener) {
        this.key = key;
        this.totalSeconds = totalSeconds;
        this.listener = listener;
    }

    void setListener(TimerListener listener) {
        this.listener = listener;
    }

    /**
     * 开始倒计时：立即报告全部秒数，之后每秒一次。
     */
    public void start() {
        // Drops a pending tick, so a restart does not run two chains that count down twice as
        // fast.
        handler.removeCallbacks(tick);
        cancelled = false;
        leaveSeconds = totalSeconds;
        if (listener != null) {
            listener.onTick(key, leaveSeconds);
        }
        handler.postDelayed(tick, TICK_MILLIS);
    }

    /**
     * Stops the countdown without calling onFinish.
     */
    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
