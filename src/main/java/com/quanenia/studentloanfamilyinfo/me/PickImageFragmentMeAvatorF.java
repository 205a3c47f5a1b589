/*
 * A base fragment that lets the user take or pick an avatar image, optionally crops it to a
 * square, and hands the final path to the subclass through getResultImage. showPickerOrTakeDialog
 * stores the options, then either opens the camera fragment through the parent MainFragment or
 * launches a gallery pick. A path comes back by one of three routes: a MeAvator event on RxBus,
 * the fragment arguments read in onResume, or the gallery result in onActivityResult. Each route
 * goes through handleFile, which either returns the path directly or starts a crop whose result
 * returns under REQUEST_CROP_PICTURE. The routes share currentFilePath and canEdit.
 */
package com.quanenia.studentloanfamilyinfo.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quanenia.common.crop.Crop;
import com.quanenia.common.tools.ToastUtils;
import com.quanenia.studentloanfamilyinfo.ApplicationController;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.enumeration.CameraFacingType;
import com.quanenia.studentloanfamilyinfo.enumeration.MediaAction;
import com.quanenia.studentloanfamilyinfo.enumeration.MediaType;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.utils.common.Events;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;

public abstract class PickImageFragmentMeAvatorF extends BaseFragmentForApp {
    private static final long FILE_MAX = 1024*1024;
    /**
     * The crop is started with this fragment as its target, so the cropped result arrives in this
     * fragment's onActivityResult under this code.
     */
    public static final int REQUEST_CROP_PICTURE = 6487;
    /**
     * Evaluated once, when the class loads, from the external storage root; take() names new
     * photos under this folder.
     */
    private static final String CAPTURE_PATH = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera";
    private static final int REQUEST_PICK_PICTURE = 6485;
    public AlertDialog picDialog;
    private Context mContext;
    /**
     * Holds the last path received by any route. onResume reads the arguments only while this is
     * null, so a path from the arguments is handled on the first resume but not on later ones.
     */
    private String currentFilePath = null;

    /**
     * When false, handleFile skips cropping and returns the path unchanged.
     */
    private boolean canEdit = true;

    private MediaType mTakePictureType = MediaType.NormalPicture;

    private CameraFacingType mCameraFaceType = CameraFacingType.CAMERA_FACING_BACK;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the bus subscription here stops MeAvator events from reaching a destroyed
        // fragment.
        disposables.clear();
    }
    public abstract void getResultImage(String filePath);
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Receives every RxBus event on the main thread, but only MeAvator events are acted on. If
        // the event's bundle lacks the path key, currentFilePath stays null and nothing happens.
        disposables.add(RxBus.get().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if (object instanceof Events.MeAvator) {
                    currentFilePath = null;
                    currentFilePath = ((Events.MeAvator) object).mBundle.getString("media file path key");
                    if (currentFilePath != null) {
                        handleFile(currentFilePath);
                    }
                }
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentFilePath == null) {
            Bundle bundle = getArguments();
            currentFilePath = bundle != null ? bundle.getString("media file path key") : null;
            if (currentFilePath != null) {
                handleFile(currentFilePath);
            }
        }
    }

    /**
     * The options are stored before the dialog opens, so they apply to whichever route returns the
     * image later.
     */
    public void showPickerOrTakeDialog(boolean canEdit, MediaType pTakePictureType, CameraFacingType pCameraFaceType) {
        this.canEdit = canEdit;
        this.mTakePictureType = pTakePictureType;
        this.mCameraFaceType = pCameraFaceType;
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setItems(R.array.image_type, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Index 0 of R.array.image_type means take a photo and index 1 means pick one;
                    // any other index does nothing.
                    if (which == 0) {
                        take();
                    } else if (which == 1) {
                        pick();
                    }
                }
            });
            picDialog = builder.create();
            picDialog.show();
        }
    }

    public void take() {
        // The file name is the current time in milliseconds, so a time of 1000 gives
        // CAPTURE_PATH/1000.jpg.
        long date = Calendar.getInstance().getTimeInMillis();
        String path = CAPTURE_PATH + File.separator + date + ".jpg";
        Bundle bundle = new Bundle();
        // The same "media file path key" is read back from MeAvator events and from the arguments
        // in onResume.
        bundle.putString("media file path key", path);
        bundle.putSerializable("media type key", mTakePictureType);
        bundle.putSerializable("media action key", MediaAction.CREATE_MEDIA);
        bundle.putSerializable("media face type key", mCameraFaceType);

        ((MainFragment)getParentFragment()).start(PortraitCameraAvatorFragmentF.newInstance(bundle));
    }


    public void pick() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Any failure to start the picker, such as having no gallery app, is ignored, so the user
        // sees no result.
        try {
            startActivityForResult(intent, REQUEST_PICK_PICTURE);
        } catch (Exception e) {
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_PICTURE) {
            if (resultCode == Activity.RESULT_OK && getActivity() != null && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                            int dataColumnIndex = cursor.getColumnIndex("_data");
                            if (dataColumnIndex > -1) {
                                currentFilePath = cursor.getString(dataColumnIndex);

                                File file = new File(currentFilePath);
                                // A path to a file that does not exist is turned into null, so
                                // handleFile shows the file-not-exist toast.
                                handleFile(file.exists()?currentFilePath:null);
                            }
                        } else {
                            currentFilePath = uri.toString().replace("file://", "");
                            File file = new File(currentFilePath);
                            handleFile(file.exists()?currentFilePath:null);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Exception e) {
                        // Any exception while reading the picked image shows a toast asking the
                        // user to grant the SD card read and write permission.
                        Toast.makeText(getContext(), ">请确认已允许本应用使用“读取和修改SD卡内容”的权限!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else if (requestCode == REQUEST_CROP_PICTURE) {
            if (resultCode == Activity.RESULT_OK) {
                // Crop.getOutput gives the destination URI chosen in cropImage, and its file path
                // goes to the subclass.
                Uri uri = Crop.getOutput(data);
                if (uri != null) {
                    getResultImage(uri.getPath());
                }
            }
        }
    }

    private void handleFile(String pathFile) {
        // A null or empty path shows the file-not-exist message and goes no further.
        if (TextUtils.isEmpty(pathFile)) {
            ToastUtils.toastShort(getContext(), R.string.file_is_not_exist);
        } else {
            if (!canEdit) {
                // Every caller shown passes currentFilePath or null, and null is handled above, so
                // here currentFilePath equals pathFile.
                getResultImage(currentFilePath);
                return;
            }
            File file = new File(pathFile);
            cropImage(Uri.fromFile(file));
        }
    }

    private void cropImage(final Uri source) {
        if (getActivity() != null) {
            // The crop launch is posted with a 300 ms delay to a Handler on the calling thread's
            // looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    File file = new File(ApplicationController.getContext().getExternalCacheDir() + File.separator);
                    // Creates the external cache directory if it is missing, so the crop output
                    // has somewhere to be written.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The output keeps the source's file name, so a source of .../Camera/1000.jpg
                    // is written to <external cache>/1000.jpg. A second source with the same name
                    // overwrites the earlier crop.
                    Uri destination = Uri.fromFile(new File(ApplicationController.getContext().getExternalCacheDir() +
                            File.separator, source.getLastPathSegment()));
                    // Starts a square crop targeted at this fragment, so the result comes back
                    // through onActivityResult with REQUEST_CROP_PICTURE.
                    Crop.of(source, destination).asSquare().start(getActivity(), PickImageFragmentMeAvatorF.this, REQUEST_CROP_PICTURE);
                }
            }, 300);
        }
    }

}
