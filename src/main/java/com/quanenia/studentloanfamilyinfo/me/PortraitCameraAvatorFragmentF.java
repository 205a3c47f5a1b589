/*
 * Portrait-locked camera screen for taking an avatar photo, built on BaseCameraAvatorFragmentF,
 * whose fields and handlers it fills in. onCreateView locks the activity to portrait, starts on
 * the front camera, binds the layout's views and click listeners to this fragment, calls
 * initializeView, and creates an orientation listener. With the display locked, the listener
 * supplies the physical device angle. takePicture turns that angle into the photo rotation before
 * the base class captures, in some cases after an autofocus on the back camera. onResume and
 * onPause switch the listener on and off.
 */
package com.quanenia.studentloanfamilyinfo.me;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;

import com.quanenia.studentloanfamilyinfo.ApplicationController;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.enumeration.CameraFacingType;

public class PortraitCameraAvatorFragmentF extends BaseCameraAvatorFragmentF {
    /**
     * Tracks device tilt while the display stays in portrait; it is null until onCreateView first
     * runs.
     */
    private CameraOrientationEventListener mOrientationListener;

    /**
     * The given bundle becomes the fragment arguments unchanged; a null bundle leaves the
     * arguments unset.
     */
    public static PortraitCameraAvatorFragmentF newInstance(Bundle savedInstanceState) {
        PortraitCameraAvatorFragmentF fragment = new PortraitCameraAvatorFragmentF();
        if (null != savedInstanceState) {
            fragment.setArguments(savedInstanceState);
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once the display no longer follows the device, the photo's rotation cannot come from the
        // screen, so takePicture derives it from mOrientationListener.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 固定竖屏显示

        View view = inflater.inflate(R.layout.lib_fragment_take_picture, container, false);

        // Every new view starts on the front camera. takePicture passes this value's getValue() to
        // Camera.getCameraInfo and also uses it to decide whether to autofocus.
        takePictureCameraFacingType = CameraFacingType.CAMERA_FACING_FRONT;

        // 拍照View
        takePictureView = view.findViewById(R.id.lib_view_take_picture_view);

        // 预览/拍照View
        takePictureSurfaceView = view.findViewById(R.id.lib_camera_surface_view);

        // 切换摄像头
        takePictureSwitchCameraButton = view.findViewById(R.id.lib_view_take_picture_switch_camera_button);
        takePictureSwitchCameraButton.setOnClickListener(this);

        // 闪光灯
        takePictureFlashButton = view.findViewById(R.id.lib_view_take_picture_flash_button);
        takePictureFlashButton.setOnClickListener(this);

        // 拍照View工具箱
        takePictureRangeImageView = view.findViewById(R.id.lib_view_take_picture_header_range_view);
        // 拍照
        view.findViewById(R.id.lib_view_take_picture_toolbox_right_button).setOnClickListener(this);
        // 结束拍照
        view.findViewById(R.id.lib_view_take_picture_toolbox_left_button).setOnClickListener(this);

        // 拍照完成View
        takePictureFinishedView = view.findViewById(R.id.lib_view_take_ok_view);

        // 拍照完成预览
        takePictureFinishedPreviewImageView = view.findViewById(R.id.lib_view_take_picture_finished_preview_image_view);

        // 范围View
        takePictureFinishedRangeImageView = view.findViewById(R.id.lib_view_take_picture_header_range_view);

        // 拍照完成预览View工具箱
        view.findViewById(R.id.lib_view_take_picture_finished_toolbox_left_button).setOnClickListener(this);
        // For both result toolboxes, the button and its inner image and text views all use this
        // fragment as listener, so a tap on the icon or the label is handled too.
        view.findViewById(R.id.lib_view_take_picture_finished_toolbox_right_button).setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_finished_toolbox_left_image_view).setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_finished_toolbox_left_text_view).setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_finished_toolbox_right_image_view).setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_finished_toolbox_right_text_view).setOnClickListener(this);

        // 拍照完成预览View
        takePicturePreviewView = view.findViewById(R.id.lib_view_take_picture_preview_view);
        takePicturePreviewImageView = view.findViewById(R.id.lib_view_take_picture_preview_image_view);

        // 拍照完成预览View工具箱
        // 重拍
        view.findViewById(R.id.lib_view_take_picture_preview_toolbox_left_button).setOnClickListener(this);
        // 上传
        takePicturePreviewRightButton = view.findViewById(R.id.lib_view_take_picture_preview_toolbox_right_button);
        takePicturePreviewRightButton.setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_preview_toolbox_left_image_view).setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_preview_toolbox_left_text_view).setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_preview_toolbox_right_image_view).setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_preview_toolbox_right_text_view).setOnClickListener(this);

        // 错误信息
        takePicturePreviewErrorMsgTextView = view.findViewById(R.id.lib_view_take_picture_preview_error_text_view);

        // Called only after every view field above has been assigned, so any of them it reads is
        // already set.
        initializeView();

        // Created on every onCreateView, disabled in onPause and enabled again in onResume;
        // takePicture assumes this listener is non-null.
        mOrientationListener = new CameraOrientationEventListener(this.getActivity());
        mOrientationListener.enable();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener exists only after onCreateView has run; the null checks in onResume and
        // onPause keep them from failing before that.
        if (mOrientationListener != null) {
            mOrientationListener.enable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    /**
     * Does nothing when no camera is open. The rotation is written into the camera parameters
     * before capture so the saved picture carries it.
     */
    @Override
    protected void takePicture() {
        // 根据设备方向计算照片旋转角度：前置相机相减，后置相机相加。
        if (takePictureCamera != null) {
            try {
                Camera.Parameters params = takePictureCamera.getParameters();
                // Stays 0 when the listener reports ORIENTATION_UNKNOWN, for example with the
                // device lying flat, so the picture gets no rotation.
                int orientation = 0;
                if (mOrientationListener.getOrientation() != OrientationEventListener.ORIENTATION_UNKNOWN) {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(takePictureCameraFacingType.getValue(), info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        // Front camera: if info.orientation is 270 and the listener returns 90,
                        // the result is (270 - 90 + 360) % 360 = 180. Adding 360 keeps the result
                        // non-negative when the device angle is larger, for example 90 - 270 gives
                        // 180, not -180. Back camera: 90 + 270 = 360, which becomes 0.
                        orientation = (info.orientation - mOrientationListener.getOrientation() + 360) % 360;
                    } else {
                        orientation = (info.orientation + mOrientationListener.getOrientation()) % 360;
                    }
                }
                params.setRotation(orientation);
                takePictureCamera.setParameters(params);
            } catch (Exception e) {
                // A failure while reading or applying the parameters is only logged, and the
                // capture below still goes ahead with whatever rotation the camera already had.
                e.printStackTrace();
            }

            // 自动对焦
            if (takePictureCameraFacingType == CameraFacingType.CAMERA_FACING_BACK) {// 判断拍照模式
                // Autofocus is tried only on the back camera, and only when the system reports the
                // autofocus feature. On that path this method never calls super.takePicture, so
                // the capture depends on the autofocus callback passed as this. The front camera
                // and devices without autofocus capture straight away.
                if (ApplicationController.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
                    try {
                        takePictureCamera.autoFocus(this);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        // Without focus the picture is still taken.
                        super.takePicture();
                    }
                } else {
                    super.takePicture();
                }
            } else {
                super.takePicture();
            }
        }
    }
}
