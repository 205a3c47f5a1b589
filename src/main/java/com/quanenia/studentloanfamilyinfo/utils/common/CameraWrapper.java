package com.quanenia.studentloanfamilyinfo.utils.common;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import com.quanenia.studentloanfamilyinfo.enumeration.CameraFacingType;

/**
 * 相机工具
 */
public class CameraWrapper {

    /**
     * The clockwise rotation for Camera.setDisplayOrientation that makes the preview of the camera
     * with that facing upright on the activity's display. The front camera's preview is mirrored,
     * so its sensor angle is counted the other way round.
     */
    public static int getPreviewDegree(Activity activity, CameraFacingType facingType) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // getValue() is passed as the camera id.
        Camera.getCameraInfo(facingType.getValue(), info);

        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front, orientation 270, display 0: 360 - 270 = 90; the last % 360 turns a result of
            // 360 into 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back, orientation 90, display 270: (90 - 270 + 360) % 360 = 180; the + 360 keeps the sum
        // positive.
        return (info.orientation - degrees + 360) % 360;
    }
}
