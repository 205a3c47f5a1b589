/*
 * Sets out what the profile screen and its presenter offer each other: the presenter uploads a
 * chosen avatar and shows a cached, uploaded or downloaded avatar in a given ImageView, while the
 * view adds nothing beyond BaseView.
 */
package com.quanenia.studentloanfamilyinfo.me;

import android.widget.ImageView;

import com.quanenia.common.retrofit_rx.BaseView;

import okhttp3.MultipartBody;

public class MeContract {

    interface Presenter{
        void requestForUploadAvatar(String imagePath, ImageView userAvatarImageView,
                                    MultipartBody.Part part);

        void setUserAvatar(ImageView userAvatarImageView);

        void upLoadAvatarSuccess(ImageView userAvatarImageView, String avatarUrl);

        void downloadAvatarSuccess(String imagePath, ImageView userAvatarImageView);
    }

    public interface View extends BaseView<Presenter> {

    }



}
