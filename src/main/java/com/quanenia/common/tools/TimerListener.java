package com.quanenia.common.tools;

/**
 * Told about a countdown on the main thread.
 */
public interface TimerListener {

    /**
     * Called when the countdown starts and then once a second while seconds are left.
     */
    void onTick(String key, long leaveSeconds);

    /**
     * Called once when the countdown reaches zero; not called after cancel().
     */
    void onFinish(String key);
}
