package com.quanenia.common.tools;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the app's countdowns by key, so a screen that is built again can find its countdown.
 */
public class TimerManager {

    /**
     * Length of every countdown, e.g. the wait before a new dynamic code may be asked for.
     */
    private static final long TIMER_SECONDS = 60;

    private static TimerManager instance;

    /**
     * Entries are never removed, so each key keeps its last timer for the life of the process.
     */
    private final Map<String, CountDownTimer> timers = new HashMap<>();

    private TimerManager() {
    }

    public static synchronized TimerManager getInstance() {
        if (instance == null) {
            instance = new TimerManager();
        }
        return instance;
    }

    /**
     * With reuseRunning true, a countdown still running under this key is handed back, now telling
     * the given listener; otherwise a new, not yet started timer replaces it (the old one is
     * cancelled).
     */
    public CountDownTimer createTimer(String key, TimerListener listener, boolean reuseRunning) {
        CountDownTimer timer = timers.get(key);
        if (timer != null) {
            if (reuseRunning && !timer.isCancelled()) {
                timer.setListener(listener);
                return timer;
            }
            // Cancelled so its pending tick stops and it no longer calls the old listener.
            timer.cancel();
        }
        // The new timer is not started; the caller must call start().
        timer = new CountDownTimer(key, TIMER_SECONDS, listener);
        timers.put(key, timer);
        return timer;
    }
}
