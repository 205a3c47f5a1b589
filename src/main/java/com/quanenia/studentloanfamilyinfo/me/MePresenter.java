/*
 * Loads and updates the avatar for the profile screen. Uploads go through the injected
 * UploadAvatarApi, which is given the multipart part before execute. Avatar URLs and files are
 * shown with Glide tied to the fragment. A downloaded avatar file is renamed with an "Avatar_"
 * prefix, and its path is stored in CacheManager under a fixed key. setUserAvatar reads that path
 * back and shows the file if it still exists.
 */
package com.quanenia.studentloanfamilyinfo.me;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.download.DownloadUserInfoApi;
import com.quanenia.studentloanfamilyinfo.upload.UploadAvatarApi;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class MePresenter implements MeContract.Presenter {

    @NonNull
    private CompositeDisposable mSubscriptions;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private MeContract.View mMeView;
    @NonNull
    private Activity mActivity;

    @NonNull
    private BaseFragmentForApp mBaseFragmentF;

    private boolean isLogining = false;
    /**
     * Key in the user's preference store for the absolute path of the last saved avatar file;
     * downloadAvatarSuccess writes it and setUserAvatar reads it.
     */
    private static final String USER_AVATAR_CACHE_KEY = "user avatar cache path key";

    /**
     * Field-injected, so these are set only after the constructor has returned.
     */
    @Inject
    UploadAvatarApi mAvatarApi;

    @Inject
    DownloadUserInfoApi mDownloadUserInfoApi;

    @Inject
    public MePresenter(@NonNull MeContract.View meView,
                         @NonNull BaseSchedulerProvider mSchedulerProvider,
                         @NonNull Activity activity,
                       @NonNull BaseFragmentForApp baseFragmentF) {
        this.mSchedulerProvider = mSchedulerProvider;
        this.mSubscriptions = new CompositeDisposable();

        mMeView = meView;
        mActivity = activity;
        mBaseFragmentF = baseFragmentF;
    }


    @Override
    public void requestForUploadAvatar(String imagePath, ImageView userAvatarImageView, MultipartBody.Part part) {

        // The part must be set before execute; imagePath and the view are not used by this call.
        mAvatarApi.setPart(part);
        mAvatarApi.execute();
    }

    @Override
    public void setUserAvatar(ImageView userAvatarImageView) {
        String path = CacheManager.getInstance().getStringDataFromCache(CacheManager.getUserSpName(), USER_AVATAR_CACHE_KEY);
        // A missing key, or a file deleted since it was saved, leaves the view as it is.
        if (path != null) {
            File f = new File(path);
            if (f.exists()) {
                Glide.with(mBaseFragmentF).load(path).into(userAvatarImageView);
            }
        }
    }

    /**
     * Does nothing for a null or empty url; otherwise it downloads that url into the user cache
     * directory.
     */
    private void requestForDownloadAvatarFile(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            mDownloadUserInfoApi.setmFileFullPath(url);
            mDownloadUserInfoApi.setmStoreFilePath(CacheManager.getUserCacheDic());
            mDownloadUserInfoApi.execute();
        }
    }

    @Override
    public void upLoadAvatarSuccess(ImageView userAvatarImageView, String avatarUrl) {
        // Loads any avatar URL, including a cached user's head image, not only upload results.
        Glide.with(mBaseFragmentF).load(avatarUrl).into(userAvatarImageView);
    }

    @Override
    public void downloadAvatarSuccess(String savePath, ImageView imageView) {
        File file = new File(savePath);
        if (file.exists()) {
            // For example, /cache/u/123.png becomes /cache/u/Avatar_123.png in the same directory.
            File newFile = new File(file.getParent() + File.separator + "Avatar_" + file.getName());
            file.renameTo(newFile);
            file.delete();
            CacheManager.getInstance().saveDataToCache(CacheManager.getUserSpName(), USER_AVATAR_CACHE_KEY, newFile.getAbsolutePath());
            Glide.with(mBaseFragmentF).load(newFile).into(imageView);
        }
    }
}
