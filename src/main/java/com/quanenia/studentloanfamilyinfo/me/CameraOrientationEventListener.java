/*
 * Tracks how the device is tilted and turns raw sensor degrees into a quarter-turn value with
 * hysteresis, then adds the display rotation to get a compensation angle. Each valid reading in
 * onOrientationChanged goes through roundOrientation. That method keeps the last snapped value
 * unless the new reading has moved at least 50 degrees away from it. The two getters return the
 * latest results.
 */
package com.quanenia.studentloanfamilyinfo.me;

import android.app.Activity;
import android.view.OrientationEventListener;

public class CameraOrientationEventListener extends OrientationEventListener {
    /**
     * Starts as ORIENTATION_UNKNOWN, so the first valid reading is snapped right away without the
     * distance check.
     */
    private int mOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
    private int mOrientationCompensation = 0;
    private Activity mActivity;

    public CameraOrientationEventListener(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public int getOrientationCompensation() {
        return mOrientationCompensation;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
            mOrientation = roundOrientation(orientation, mOrientation);
            // Compensation combines the device orientation with the current display rotation.
            int orientationCompensation = mOrientation
                    + mActivity.getWindowManager().getDefaultDisplay().getRotation () * 90;
            if (mOrientationCompensation != orientationCompensation) {
                mOrientationCompensation = orientationCompensation;
            }

        }
    }


    /**
     * Hysteresis example: with a history of 0, a reading of 40 gives dist 40, below 50, so 0 is
     * kept; a reading of 55 gives dist 55 and snaps to (55+45)/90*90 = 90.
     */
    private int roundOrientation(int orientation, int orientationHistory) {
        boolean changeOrientation = false;
        if (orientationHistory == OrientationEventListener.ORIENTATION_UNKNOWN) {
            changeOrientation = true;
        } else {
            int dist = Math.abs(orientation - orientationHistory);
            // Takes the shorter way round the circle, so 350 against 0 counts as 10, not 350.
            dist = Math.min(dist, 360 - dist);
            changeOrientation = (dist >= 45 + 5);
        }
        if (changeOrientation) {
            // Rounds to the nearest multiple of 90; 350 gives 395/90*90 = 360, and % 360 turns
            // that back into 0.
            return ((orientation + 45) / 90 * 90) % 360;
        }
        return orientationHistory;
    }
}
