/*
 * Runs a photo screen on the legacy android.hardware.Camera API: it shows a live preview, captures
 * a JPEG to imagePath, shrinks it, and hands the path to the rest of the app over RxBus.
 * initializeView reads the arguments through getBundleData, then onViewCreated uses the resulting
 * mediaAction to show one of three panels: capture, finished, or preview. Once the surface exists,
 * surfaceCreated calls initializeCamera, which checks permissions, opens the camera, applies
 * parameters in surfaceViewUpdate and starts the preview. The shutter leads through takePicture to
 * onPictureTaken, which writes and rescales the file and then shows the finished panel. The
 * methods share takePictureCamera, imagePath, the facing type and isReTake, and initializeView
 * must run before onViewCreated for the arguments to take effect.
 */
package com.quanenia.studentloanfamilyinfo.me;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenia.studentloanfamilyinfo.ApplicationController;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.enumeration.CameraFacingType;
import com.quanenia.studentloanfamilyinfo.enumeration.MediaAction;
import com.quanenia.studentloanfamilyinfo.enumeration.MediaType;
import com.quanenia.studentloanfamilyinfo.utils.common.CameraWrapper;
import com.quanenia.studentloanfamilyinfo.utils.common.Events;
import com.quanenia.studentloanfamilyinfo.utils.common.FileUtils;
import com.quanenia.studentloanfamilyinfo.utils.common.ImageHelper;
import com.quanenia.studentloanfamilyinfo.utils.common.dialog.WarningDialog;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts at once as the camera's picture and autofocus callback, the preview surface's callback and
 * the EasyPermissions result receiver. The click listener and completionListener come from the
 * superclass.
 */
public class BaseCameraAvatorFragmentF extends PermissionsSettingDialogUtils implements Camera.PictureCallback, SurfaceHolder.Callback, Camera.AutoFocusCallback, EasyPermissions.PermissionCallbacks {



    /**
     * Holds the open camera, or null whenever it has been released; every camera call here checks
     * for null first.
     */
    protected Camera takePictureCamera;


    protected FrameLayout takePictureView;
    protected SurfaceView takePictureSurfaceView;
    protected SurfaceHolder takePictureSurfaceHolder;
    protected ImageView takePictureSwitchCameraButton;
    protected View takePictureRangeImageView;
    protected FrameLayout takePicturePreviewView;
    protected ImageView takePicturePreviewImageView;
    protected View takePicturePreviewRightButton;
    protected FrameLayout takePictureFinishedView;
    protected ImageView takePictureFinishedPreviewImageView;
    protected ImageView takePictureFlashButton;
    protected RelativeLayout takePictureFinishedRangeImageView;
    protected TextView takePicturePreviewErrorMsgTextView;

    protected WarningDialog mWarningDialog;

    /**
     * Starts on the front camera. Arguments or the single-camera check in initializeView can
     * change this before the camera is opened.
     */
    protected CameraFacingType takePictureCameraFacingType = CameraFacingType.CAMERA_FACING_FRONT;
    /**
     * Survives a camera switch, because surfaceViewUpdate reapplies torch or off from this flag
     * whenever the back camera is configured.
     */
    protected boolean takePictureIsFlashOn = false;

    /**
     * Target path for the captured JPEG. Each retake replaces it with a new file in the same
     * folder, named by the current epoch milliseconds.
     */
    protected String imagePath;
    protected MediaType mediaType = MediaType.NormalPicture; //默认为普通照片拍摄
    protected MediaAction mediaAction = MediaAction.CREATE_MEDIA;
    private Context mContext;

    /**
     * True while a photo for this screen is being taken. When it is true, the capture panel's back
     * button asks before deleting imagePath; when false, it just closes.
     */
    private boolean isReTake = false;

    /**
     * Screen height over width, for example 1920 / 1080 = 1.78. It is set only when the back
     * camera is the facing chosen at initialization.
     */
    private float scaleRate = 1.0f;

    protected void initializeView() {

        initializeSurfaceHolder(takePictureSurfaceView);
        getBundleData();



        // A device with one camera is treated as back-facing, because the facing value is what
        // Camera.open gets as its id. The switch button is hidden but still takes up its space.
        if (Camera.getNumberOfCameras() == 1) {
            takePictureCameraFacingType = CameraFacingType.CAMERA_FACING_BACK;
            takePictureSwitchCameraButton.setVisibility(View.INVISIBLE);
        }

        // 如果是前置摄像头，就要屏蔽掉闪光灯按钮
        if (takePictureCameraFacingType == CameraFacingType.CAMERA_FACING_FRONT) {
            takePictureFlashButton.setVisibility(View.INVISIBLE);
        }

        // RealAvatar shows the framing guide in both the capture and finished panels.
        // NormalPicture removes the guide from the layout, and any other type hides it while
        // keeping its space.
        if (mediaType == MediaType.RealAvatar) {
            // 自拍
            takePictureRangeImageView.setVisibility(View.VISIBLE);
            takePictureFinishedRangeImageView.setVisibility(View.VISIBLE);
        } else if (mediaType == MediaType.NormalPicture) {
            takePictureRangeImageView.setVisibility(View.GONE);
            takePictureFinishedRangeImageView.setVisibility(View.GONE);
        } else {
            takePictureRangeImageView.setVisibility(View.INVISIBLE);
            takePictureFinishedRangeImageView.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The one warning dialog is created here and reused by showWarningDialog. onDestroy
        // dismisses it, so it must exist before the fragment can be destroyed.
        mWarningDialog = new WarningDialog(getContext());
        takePictureSurfaceView.setOnClickListener(this);
        mContext=getActivity();
        // Editable preview, new capture and read-only preview each open their own panel. Only a
        // new capture sets isReTake, so only that path asks before discarding on back.
        if (mediaAction == MediaAction.PREVIEW_ENABLE_EDIT_MEDIA) {
            showPreviewUI(imagePath, true);
        } else if (mediaAction == MediaAction.CREATE_MEDIA) {
            isReTake = true;
            showTakePictureUI();
        } else if (mediaAction == MediaAction.PREVIEW_UNABLE_EDIT_MEDIA) {
            showPreviewUI(imagePath, false);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing the dialog first keeps it from outliving the fragment's window.
        mWarningDialog.dismiss();
        super.onDestroy();
    }

    protected void initializeSurfaceHolder(SurfaceView surfaceView) {



        //WindowManager：提供了一个简单的接口来管理窗口在 Windows Manager 上显示的内容。
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // 通过WindowManager获取
        Display mDisplay = wm.getDefaultDisplay();
        int screenWidth = mDisplay.getWidth();
        int screenHeight = mDisplay.getHeight();

        if (takePictureCameraFacingType == CameraFacingType.CAMERA_FACING_BACK) {
            // 屏幕高宽比
            scaleRate = (float) screenHeight / screenWidth;
        }

        // 初始化SurfaceView底层支持
        takePictureSurfaceHolder = surfaceView.getHolder();
        // SURFACE_TYPE_PUSH_BUFFERS is ignored on API 11 and later. Registering this fragment as
        // the callback is what makes surfaceCreated open the camera.
        takePictureSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        takePictureSurfaceHolder.addCallback(this);
    }

    protected void getBundleData() {

        // Reads the path, type, action, optional facing and optional error text. A non-empty error
        // is shown on the preview panel through the auth_media_item_error_msg format string.
        Bundle bundle = this.getArguments();
        if (bundle != null) {

            // 获取参数
            imagePath = bundle.getString("media file path key");
            mediaType = (MediaType) bundle.getSerializable("media type key");
            mediaAction = (MediaAction) bundle.getSerializable("media action key");

            CameraFacingType mediaFaceType = (CameraFacingType) bundle.getSerializable("media face type key");
            String errorMsg = bundle.getString("media error msg key");
            if (!TextUtils.isEmpty(errorMsg)) {
                takePicturePreviewErrorMsgTextView.setVisibility(View.VISIBLE);
                takePicturePreviewErrorMsgTextView.setText(getString(R.string.auth_media_item_error_msg, errorMsg));
            } else {
                takePicturePreviewErrorMsgTextView.setVisibility(View.GONE);
            }
            if (mediaFaceType != null) {
                takePictureCameraFacingType = mediaFaceType;
            }
        }

        // These defaults apply even when the fragment has no arguments at all, so mediaType and
        // mediaAction are never null after this method.
        if (mediaType == null) {
            // 默认取普通照片
            mediaType = MediaType.NormalPicture;
        }

        if (mediaAction == null) {
            // 默认为创建动作
            mediaAction = MediaAction.CREATE_MEDIA;
        }
    }

    /**
     * Needs camera and both storage permissions at once; if any one is missing, all three are
     * requested again. Opening a camera that is already held would fail, so any previous instance
     * is released before the reopen.
     */
    protected void initializeCamera(final SurfaceHolder holder) {

        try {
            //判断是否有权限
            if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                //我们已经有所需的权限了。
                if (takePictureCamera != null) {
                    releaseCamera();
                }

                if (takePictureCamera == null) {
                    // 打开指定朝向的相机
                    takePictureCamera = Camera.open(takePictureCameraFacingType.getValue());
                }

                // surfaceViewUpdate already applies parameters, binds the holder and starts the
                // preview. The steps below bind this method's holder again and set the orientation
                // from CameraWrapper.
                surfaceViewUpdate();

                try {
                    // 设置预览显示
                    takePictureCamera.setPreviewDisplay(holder);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // 设置显示
                takePictureCamera.setDisplayOrientation(CameraWrapper.getPreviewDegree(getActivity(), takePictureCameraFacingType));
                // 开始预览
                takePictureCamera.startPreview();
            } else {
                // Request code 1. The answer comes back through onRequestPermissionsResult, which
                // forwards it to onPermissionsGranted or onPermissionsDenied.
                EasyPermissions.requestPermissions(this, mContext.getResources().getString(R.string.auth_camera_no_permission_tip),
                        1, Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            // Any failure above, including Camera.open throwing, is handled as a camera permission
            // problem. The settings dialog is then offered with CAMERA as the only listed
            // permission.
            e.printStackTrace();
            List<String> perms=new ArrayList<>();
            perms.add(Manifest.permission.CAMERA);
            showPermissionsSettingDialog(this, getResources().getString(R.string.auth_camera_no_permission_tip), R.string.auth_setting, R.string.auth_cancle, perms);
        }
    }


    /**
     * Drives continuous focus with message code 0. A message whose "is take" flag is true passes
     * this fragment as the callback, so focusing ends in a capture through onAutoFocus. The repeat
     * sent every 3000 ms is empty, so its flag reads false and it only refocuses. The loop stops
     * once the camera is null, the device lacks autofocus, or code 0 is removed.
     */
    protected Handler autoFocusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != takePictureCamera && ApplicationController.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
                try {

                    Bundle bundle = msg.getData();
                    boolean isTake = bundle.getBoolean("is take");

                    // Autofocus can throw a RuntimeException, for example when preview is not
                    // running. The exception is logged and the 3 s loop goes on.
                    takePictureCamera.autoFocus(isTake ? BaseCameraAvatorFragmentF.this : null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // 3s过后继续自动对焦
                sendEmptyMessageDelayed(0, 3000);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Handles every button on all three panels by view id. Tapping the preview cancels any
        // pending focus repeat and triggers a focus-only pass at once.
        if (v.getId() == R.id.lib_camera_surface_view) {

            // 点击屏幕自动对焦
            autoFocusHandler.removeMessages(0);
            Message m = new Message();
            Bundle b = new Bundle();
            b.putBoolean("is take", false);
            m.setData(b);
            autoFocusHandler.sendMessage(m);
        } else if (v.getId() == R.id.lib_view_take_picture_flash_button) {

            switchCameraFlash();
        } else if (v.getId() == R.id.lib_view_take_picture_switch_camera_button) {

            switchCamera();
        } else if (v.getId() == R.id.lib_view_take_picture_toolbox_left_button) {

            if (isReTake) {

                // Discarding a fresh capture deletes whatever is at imagePath and clears isReTake
                // before leaving the screen.
                showWarningDialog(R.string.camera_close_dialog_message, new WarningDialog.OnClickListener() {
                    @Override
                    public void onCancelClick() {
                        // do nothing
                    }

                    @Override
                    public void onOkClick() {
                        File imageFile = new File(imagePath);
                        if (imageFile.exists()) {
                            imageFile.delete();
                        }

                        isReTake = false;
                        // 返回上一级
                        pop();
                    }
                });
            } else {
                // 关闭
                onGoBack();
            }
        } else if (v.getId() == R.id.lib_view_take_picture_toolbox_right_button) {

            // 拍照
            takePicture();
        } else if (v.getId() == R.id.lib_view_take_picture_finished_toolbox_left_button
                || v.getId() == R.id.lib_view_take_picture_finished_toolbox_left_image_view
                || v.getId() == R.id.lib_view_take_picture_finished_toolbox_left_text_view) {

            // Retake from the finished panel. It picks a new file in the same folder, named by the
            // current milliseconds, and returns to the capture panel. startPreview is needed
            // because the preview stops after a picture is taken.
            showWarningDialog(R.string.camera_retake_dialog_message, new WarningDialog.OnClickListener() {
                @Override
                public void onCancelClick() {
                    // do nothing
                }

                @Override
                public void onOkClick() {
                    File imageFile = new File(imagePath);
                    imagePath = imageFile.getParentFile().getAbsoluteFile() + File.separator + Calendar.getInstance().getTimeInMillis() + ".jpg";
                    isReTake = true;
                    showTakePictureUI();
                    takePictureCamera.startPreview();
                }
            });
        } else if (v.getId() == R.id.lib_view_take_picture_finished_toolbox_right_button
                || v.getId() == R.id.lib_view_take_picture_finished_toolbox_right_image_view
                || v.getId() == R.id.lib_view_take_picture_finished_toolbox_right_text_view) {

            // Confirming locks portrait, posts Events.MeAvator carrying the path and media type,
            // and then pops. Subscribers get the final, rescaled file.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            Bundle bundle = new Bundle();
            bundle.putString("media file path key", imagePath);
            bundle.putSerializable("media type key", mediaType);
            RxBus.get().post(new Events.MeAvator(bundle));

            pop();
        } else if (v.getId() == R.id.lib_view_take_picture_preview_toolbox_right_button
                || v.getId() == R.id.lib_view_take_picture_preview_toolbox_right_image_view
                || v.getId() == R.id.lib_view_take_picture_preview_toolbox_right_text_view) {

            // Retake from the preview panel. It picks a new file name and shows the capture panel,
            // but does not call startPreview as the finished-panel retake does.
            showWarningDialog(R.string.camera_retake_dialog_message, new WarningDialog.OnClickListener() {
                @Override
                public void onCancelClick() {
                    // do nothing
                }

                @Override
                public void onOkClick() {
                    // 重拍
                    File imageFile = new File(imagePath);
                    imagePath = imageFile.getParentFile().getAbsoluteFile() + File.separator + Calendar.getInstance().getTimeInMillis() + ".jpg";
                    isReTake = true;
                    showTakePictureUI();
                }
            });
        } else if (v.getId() == R.id.lib_view_take_picture_preview_toolbox_left_button
                || v.getId() == R.id.lib_view_take_picture_preview_toolbox_left_image_view
                || v.getId() == R.id.lib_view_take_picture_preview_toolbox_left_text_view) {


            // Leaving the preview panel pops without posting any event, so the earlier image stays
            // as it was.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            pop();
        }
    }

    /**
     * The single dialog is reused. A call made while it is showing swaps in the new message and
     * listener without showing it a second time, so the earlier listener no longer gets the
     * clicks.
     */
    protected void showWarningDialog(int msgResId, WarningDialog.OnClickListener onClickListener) {
        mWarningDialog.setMessage(msgResId);
        mWarningDialog.setOnClickListener(onClickListener);

        if (!mWarningDialog.isShowing()) {
            mWarningDialog.show();
        }
    }

    /**
     * Each of the three show methods makes exactly one panel visible and hides the other two.
     */
    protected void showTakePictureUI() {

        takePictureFinishedView.setVisibility(View.GONE);
        takePicturePreviewView.setVisibility(View.GONE);
        takePictureView.setVisibility(View.VISIBLE);

        if (mediaType == MediaType.NormalPicture) {
            takePictureRangeImageView.setVisibility(View.INVISIBLE);// 隐藏范围线
        } else {
            takePictureRangeImageView.setVisibility(View.VISIBLE);
        }
    }

    protected void showTakePictureFinishedUI(String imagePath) {



        // Glide loads the saved file from disk into the finished panel.
        Glide.with(this).load(imagePath).
                into(takePictureFinishedPreviewImageView);



        takePictureView.setVisibility(View.GONE);
        takePicturePreviewView.setVisibility(View.GONE);
        takePictureFinishedView.setVisibility(View.VISIBLE);
        takePictureFinishedRangeImageView.setVisibility(View.INVISIBLE); // 隐藏范围线
    }

    protected void showPreviewUI(String imagePath, boolean canEdit) {

        Glide.with(this).load(imagePath).
                into(takePicturePreviewImageView);

        takePictureView.setVisibility(View.GONE);
        takePictureFinishedView.setVisibility(View.GONE);
        takePicturePreviewView.setVisibility(View.VISIBLE);

        if (canEdit) {
            takePicturePreviewRightButton.setVisibility(View.VISIBLE);
        } else {
            takePicturePreviewRightButton.setVisibility(View.GONE);
        }
    }

    /**
     * 释放CAMERA相关的资源
     */
    protected void releaseCamera() {

        // Stops the preview and releases the camera, then nulls the field so that later calls
        // treat it as closed. If any step throws, the field keeps its old reference.
        if (takePictureCamera != null) {
            try {
                takePictureCamera.stopPreview();
                takePictureCamera.setPreviewCallback(null);
                takePictureCamera.release();
                takePictureCamera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing without the CAMERA permission. Otherwise it closes the current camera, flips
     * the facing, and reopens the camera through initializeCamera.
     */
    protected void switchCamera() {
        //检查权限
        int perm = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        //有权限
        if (perm == PackageManager.PERMISSION_GRANTED) {
            releaseCamera();
            //如果当前是前置
            if (takePictureCameraFacingType == CameraFacingType.CAMERA_FACING_FRONT) {
                takePictureCameraFacingType = CameraFacingType.CAMERA_FACING_BACK;
                // The back camera gets the flash button and its focus loop is cancelled. The front
                // camera below loses the flash button and starts the focus loop.
                takePictureFlashButton.setVisibility(View.VISIBLE); // 打开闪光灯按钮

                //后置摄像头取消自动对焦效果
                autoFocusHandler.removeMessages(0);
                // 切换过程中拉伸问题如何处理？
            } else if (takePictureCameraFacingType == CameraFacingType.CAMERA_FACING_BACK) {
                takePictureCameraFacingType = CameraFacingType.CAMERA_FACING_FRONT;
                takePictureFlashButton.setVisibility(View.GONE); // 关闭闪光灯按钮

                //前置摄像头执行自动对焦效果
                Message m = new Message();
                Bundle b = new Bundle();
                b.putBoolean("is take", false);
                m.setData(b);
                autoFocusHandler.sendMessage(m);
            }

            initializeCamera(takePictureSurfaceHolder);

            if (takePictureCameraFacingType == CameraFacingType.CAMERA_FACING_BACK) {
            }
        }
    }

    /**
     * Toggles torch mode, not flash-on-capture, so the light stays on during the preview. The flag
     * and the icon change before setParameters runs.
     */
    protected void switchCameraFlash() {
        if (takePictureCamera != null) {
            try {
                Camera.Parameters parameters = takePictureCamera.getParameters();
                if (parameters != null) {
                    takePictureIsFlashOn = !takePictureIsFlashOn;
                    takePictureFlashButton.setImageResource(takePictureIsFlashOn ? R.drawable.lib_flash_btn_open : R.drawable.lib_flash_btn_close);
                    parameters.setFlashMode(takePictureIsFlashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                    takePictureCamera.setParameters(parameters);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void takePicture() {
        if (takePictureCamera != null) {
            try {
                // Asks only for the JPEG callback, so the bytes arrive in onPictureTaken.
                takePictureCamera.takePicture(null, null, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void setCameraAutoFocus() {
        if (takePictureCamera != null) {
            try {
                takePictureCamera.autoFocus(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface now exists, so the preview can be bound. This is the normal path that first
        // opens the camera.
        initializeCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A size change reapplies the parameters and restarts the preview, but only when a camera
        // is already open.
        if (takePictureCamera != null) {
            surfaceViewUpdate();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // releaseCamera normally nulls the field, which makes releaseCameraF a no-op afterward.
        // Removing the callback means this holder no longer notifies the fragment.
        releaseCamera();
        holder.removeCallback(this);
        releaseCameraF();
        takePictureCamera = null;
        // 停止自动对焦
        autoFocusHandler.removeMessages(0);
    }

    /**
     * Full teardown order: clear the preview callback, cancel autofocus, stop the preview, detach
     * the display, then release. Whatever happens, the field ends up null.
     */
    public void releaseCameraF() {

        try {
            if (takePictureCamera != null) {

                // 设置PreviewCallback为null可以防止Fail to connect to camera service
                // 的出现
                takePictureCamera.setPreviewCallback(null);
                // stopPreview的前面要加setPreviewCallback(null)，否则onPause的时候必现以下异常：
                // Method called after release()
                takePictureCamera.cancelAutoFocus();
                takePictureCamera.stopPreview();
                try {
                    takePictureCamera.setPreviewDisplay(null);
                } catch (IOException ioe) {
                    // The wrapped exception is caught by the outer catch, which logs it and nulls
                    // the field without calling release.
                    throw new RuntimeException(ioe);
                }
                takePictureCamera.release();
                takePictureCamera = null;
            }
        } catch (Exception ee) {
            ee.printStackTrace();
            takePictureCamera = null;
        }
    }

    /*返回拍照结果*/
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        // 图片输出
        if (!TextUtils.isEmpty(imagePath)) {
            // Writes the raw JPEG to imagePath and moves it to a "temp_" copy. Only the image
            // bounds are decoded, which is enough to compute the target size before the full
            // decode.
            FileUtils.write2SDCard(imagePath, data);


            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                File tempFile = new File(imageFile.getParentFile().getAbsolutePath() + File.separator + "temp_" + imageFile.getName());
                imageFile.renameTo(tempFile);
                // 删除旧文件
                imageFile.delete();

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(tempFile.getAbsolutePath(), options);

                int width = options.outWidth;
                int height = options.outHeight;
                // A 4000x3000 shot gives a rate of 1.333. In portrait the target is 1333x1000; in
                // landscape it is 1000x750.
                float rate = (float) width / height;

                int reqWidth;
                int reqHeight;


                // 计算压缩比
                if (isLandscapeScreen()) {
                    reqWidth = 1000;
                    reqHeight = new Float(reqWidth / rate).intValue();
                } else {
                    reqHeight = 1000;
                    reqWidth = new Float(reqHeight * rate).intValue();
                }

                ImageHelper.scaleFile(tempFile.getAbsolutePath(), reqWidth, reqHeight);
                Bitmap bitmap = ImageHelper.resizeBitmapFromFile(tempFile.getAbsolutePath(), reqWidth, reqHeight);
                if (bitmap != null) {
                    // Rewrites the scaled bitmap at imagePath with quality 90. The temp file is
                    // deleted and the finished panel shown only when that write succeeds;
                    // otherwise the temp copy stays.
                    if (ImageHelper.writeBitmap2SD(bitmap, imagePath, 90)) {
                        tempFile.delete();

                        if (completionListener != null) {
                            completionListener.completPopToViewControllerAnimated(true);
                        }
                        showTakePictureFinishedUI(imagePath);
                    }
                }
            }
        }
    }

    /**
     * Only an explicit landscape configuration returns true; portrait and undefined both fall
     * through to false.
     */
    private boolean isLandscapeScreen() {
        Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == mConfiguration.ORIENTATION_LANDSCAPE) {

            return true;
        } else if (ori == mConfiguration.ORIENTATION_PORTRAIT) {
            //竖屏
            return false;
        }
        return false;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        try {
            // Captures whether or not focus succeeded. This runs only for focus requests whose "is
            // take" flag was true.
            camera.takePicture(null, null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Camera.Size mBestPictureSize, mBestPreviewSize;

    /**
     * Sorts largest area first. For example, 1920x1080 (2,073,600 px) comes before 1280x720
     * (921,600 px).
     */
    private static void sortSizes(List<Camera.Size> sizes) {
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(final Camera.Size a, final Camera.Size b) {
                return b.height * b.width - a.height * a.width;
            }
        });
    }

    /**
     * Changes the list passed in. It drops sizes with a width/height ratio at or below minRatio,
     * and those under 640*240 = 153,600 px. The largest size left is returned, or defaultSize if
     * none remains.
     */
    private Camera.Size findBestPictureSize(List<Camera.Size> sizes, Camera.Size defaultSize, float minRatio) {
        // For still image captures, we use the largest available size.

        sortSizes(sizes);

        Iterator<Camera.Size> it = sizes.iterator();
        while (it.hasNext()) {
            final Camera.Size size = it.next();
            if ((float) size.width / size.height <= minRatio) {
                it.remove();
                continue;
            }
            if (size.width * size.height < 640 * 240) {
                it.remove();
            }
        }

        return sizes.isEmpty() ? defaultSize : sizes.get(0);
    }

    /**
     * Filters on height/width, the inverse of the picture check. When the picture passes the ratio
     * test, it returns the largest preview with the same aspect, matched by cross-multiplying. For
     * example, 1440x1080 against 4000x3000 gives 1440*3000 = 1080*4000.
     */
    private Camera.Size findBestPreviewSize(List<Camera.Size> sizes, Camera.Size defaultSize,
                                            Camera.Size pictureSize, float minRatio) {

        int pictureWidth = pictureSize.width;
        int pictureHeight = pictureSize.height;
        final boolean isBestSize = (float) pictureHeight / pictureWidth > minRatio;
        sortSizes(sizes);

        Iterator<Camera.Size> it = sizes.iterator();
        while (it.hasNext()) {
            final Camera.Size size = it.next();
            if ((float) size.height / size.width <= minRatio) {
                it.remove();
                continue;
            }

            // Prefer a size with the same aspect ratio as the picture
            if (isBestSize && size.width * pictureHeight == size.height * pictureWidth) {
                return size;
            }
        }

        return sizes.isEmpty() ? defaultSize : sizes.get(0);
    }

    boolean first = true;

    /**
     * Only the back camera gets the autofocus mode and the flash setting. The front camera keeps
     * its own defaults for both.
     */
    private void surfaceViewUpdate() {

        if (takePictureCamera != null) {
            try {
                Camera.Parameters tParams = takePictureCamera.getParameters();
                if (takePictureCameraFacingType == CameraFacingType.CAMERA_FACING_BACK) {
                    tParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    if (takePictureIsFlashOn) {
                        tParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    } else {
                        tParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    }
                }

                // 获取 屏幕宽高
                WindowManager mManger = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = mManger.getDefaultDisplay();

                List<Camera.Size> pictureSizes = tParams.getSupportedPictureSizes();
                // Picks the first picture size, in the camera's own list order, whose long side
                // reaches the screen's long side. On a 1080x1920 screen, the first listed size
                // with a side of at least 1920 wins. If none does, the current size stays.
                int maxLength = Math.max(display.getWidth(), display.getHeight());
                int pictureSizeCount = pictureSizes.size();
                if (maxLength > 0) {
                    for (int i = 0; i < pictureSizeCount; i++) {
                        if (maxLength <= Math.max(pictureSizes.get(i).width, pictureSizes.get(i).height)) {
                            tParams.setPictureSize(pictureSizes.get(i).width, pictureSizes.get(i).height);
                            break;
                        }
                    }
                }

                // 预览界面调整，需要保证和拍照效果一致
                List<Camera.Size> previewSizes = tParams.getSupportedPreviewSizes();
                int previewSizeCount = previewSizes.size();
                if (maxLength > 0) {
                    for (int i = 0; i < previewSizeCount; i++) {
                        if (maxLength <= Math.max(previewSizes.get(i).width, previewSizes.get(i).height)) {

                            tParams.setPreviewSize(previewSizes.get(i).width, previewSizes.get(i).height);
                            break;
                        }
                    }
                }

                // JPEG quality 85 is set through the raw "jpeg-quality" key.
                tParams.setPictureFormat(ImageFormat.JPEG); // 设置照片格式
                tParams.set("jpeg-quality", 85);
                // A rate the camera does not list would make setParameters throw and drop every
                // setting above, so 3 fps is asked for only where it is supported.
                if (tParams.getSupportedPreviewFrameRates() != null && tParams.getSupportedPreviewFrameRates().contains(3)) {
                    tParams.setPreviewFrameRate(3);
                }

                // The parameters are applied in one call, so a single rejected value makes it
                // throw. The catch below then logs it, and the preview is not started here.
                takePictureCamera.setParameters(tParams);
                takePictureCamera.setPreviewDisplay(takePictureSurfaceView.getHolder());
                takePictureCamera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the first size whose width/height equals screenRatio exactly in float arithmetic,
     * otherwise the first exact 4:3 size, for example 1600x1200. It returns null when neither
     * exists.
     */
    private Camera.Size getProperSize(List<Camera.Size> pictureSizeList, float screenRatio) {
        Camera.Size result = null;
        for (Camera.Size size : pictureSizeList) {
            float currentRatio = ((float) size.width) / size.height;
            if (currentRatio - screenRatio == 0) {
                result = size;
                break;
            }
        }

        if (null == result) {
            for (Camera.Size size : pictureSizeList) {
                float curRatio = ((float) size.width) / size.height;
                if (curRatio == 4f / 3) {
                    result = size;
                    break;
                }
            }
        }

        return result;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // EasyPermissions reads the results and calls onPermissionsGranted or onPermissionsDenied
        // on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The preview surface already exists when the user grants, so the camera opens now.
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            initializeCamera(takePictureSurfaceHolder);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The denied permissions are passed on to the superclass's settings dialog with the
        // setting and cancel labels.
        showPermissionsSettingDialog(this, getResources().getString(R.string.auth_camera_no_permission_tip), R.string.auth_setting, R.string.auth_cancle, perms);
    }


}
