/*
 * Shows the user profile tab: phone number, avatar, login and register buttons, app version, and
 * links to help, settings and service pages. onViewCreated builds the injection graph, subscribes
 * to RxBus login and logout events, and then fills the header from the cached user. Tapping the
 * avatar while logged in opens a take-or-pick prompt. A picked image is resolved to a file path
 * and cropped, and the crop result is sent as a multipart upload through MePresenter. The returned
 * URL is then loaded into the avatar. Login state is read from the CacheManager user cache at each
 * check.
 */
package com.quanenia.studentloanfamilyinfo.me;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.yanzhenjie.album.AlbumListener;
import com.yanzhenjie.durban.Durban;
import com.quanenia.studentloanfamilyinfo.ApplicationController;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.constant.Constant;
import com.quanenia.studentloanfamilyinfo.custservices.CustomerServicesFragment;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.me.component.DaggerMeFragmentComponent;
import com.quanenia.studentloanfamilyinfo.me.module.DownloadUserAvatarApiModule;
import com.quanenia.studentloanfamilyinfo.me.module.MeFragmentModule;
import com.quanenia.studentloanfamilyinfo.me.module.UploadAvatarApiModule;
import com.quanenia.studentloanfamilyinfo.model.User;
import com.quanenia.studentloanfamilyinfo.more.MoreFragment;
import com.quanenia.studentloanfamilyinfo.setting.SafeFragment;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.utils.common.Events;
import com.quanenia.studentloanfamilyinfo.utils.common.PackageUtil;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;
import com.quanenia.studentloanfamilyinfo.views.RoundImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings(value = {"unchecked", "deprecation"})
public class MeFragment extends BaseFragmentForApp implements MeContract.View, AlbumListener<String> {


    @BindView(R.id.me_avatar_image_view)
    RoundImageView userAvatarImageView;
    @BindView(R.id.me_phone)
    TextView mePhone;
    @BindView(R.id.me_version_text_view)
    TextView meVersionTextView;

    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.regist_btn)
    Button registBtn;
    @BindView(R.id.login_regist_layout)
    LinearLayout loginRegistLayout;
    @BindView(R.id.about_fund_stv)
    SuperTextView aboutFundStv;
    @BindView(R.id.about_xingye_stv)
    SuperTextView aboutXingyeStv;
    @BindView(R.id.safe_setting_stv)
    SuperTextView safeSettingStv;
    @BindView(R.id.safe_help_stv)
    SuperTextView safeHelpStv;
    @BindView(R.id.kefu_stv)
    SuperTextView kefuStv;
    @BindView(R.id.more_stv)
    SuperTextView moreStv;

    // Set by inject(this) in onViewCreated, so it is still null during onCreateView.
    @Inject
    MePresenter mePresenter;
    // Path of the image last picked or cropped; each pick or crop result overwrites it.
    private String mAvatarPath;
    Unbinder unbinder;
    // Emptied with clear() rather than dispose(), so the same container can take a new
    // subscription if the view is created again.
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_user, container, false);
        // Binding here, before onViewCreated, is what lets initView and initData use the @BindView
        // fields; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setPageTitle(R.string.user_page_title);

        // The host activity is cast to MainActivity for its app component. The fragment goes into
        // MeFragmentModule twice, because the MePresenter constructor needs it both as
        // MeContract.View and as BaseFragmentForApp.
        DaggerMeFragmentComponent.builder().appComponent(((MainActivity) getActivity()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .meFragmentModule(new MeFragmentModule(this, this))
                .uploadAvatarApiModule(new UploadAvatarApiModule(new HttpBaseListener() {
                    @Override
                    public void onNext(Object o) {
                        // The upload response is turned into a string with String.valueOf and
                        // loaded as the new avatar URL; a null response leaves the avatar as it
                        // is.
                        if(o!=null)
                            mePresenter.upLoadAvatarSuccess(userAvatarImageView, String.valueOf(o));
                    }
                }, this))
                .downloadUserAvatarApiModule(new DownloadUserAvatarApiModule(new HttpBaseListener<String>() {
                    @Override
                    public void onNext(String s) {
                    }
                }, this))
                .build().inject(this);

        // Keeps the header in step with login and logout events posted anywhere in the app. It is
        // cleared in onDestroyView, before unbind, so its handler never touches unbound views.
        disposables.add(RxBus.get().toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // Any other object posted on the bus is ignored.
                        if (o instanceof User) {
                            User u = (User) o;
                            filldataByLogin(u);
                        } else if (o instanceof Events.LogOutEvent) {
                            logOutFillData();
                        }

                    }
                }));

        // Must run after inject, since it calls mePresenter.setUserAvatar.
        initView(view);
        // Runs after initView, so a non-empty head image URL from the cached user replaces the
        // local avatar file that setUserAvatar loaded.
        initData(view);
    }

    // Resets the header to the logged-out look: empty and hidden phone, default avatar drawable,
    // login and register buttons shown.
    private void logOutFillData() {
        mePhone.setText("");
        userAvatarImageView.setImageDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.me_avatar));
        loginRegistLayout.setVisibility(View.VISIBLE);
        mePhone.setVisibility(View.GONE);
    }

    // A null user falls back to the cached one, so callers may pass null; if the cache is empty
    // too, nothing on screen changes. upLoadAvatarSuccess is reused here as a plain call that
    // loads a URL into the view.
    private void filldataByLogin(User u) {
        if (u==null)
            u=CacheManager.getInstance().getUserCache();
        if (u != null) {
            mePhone.setText(u.getTelNo());
            loginRegistLayout.setVisibility(View.GONE);
            mePhone.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(u.getHeadImg()))
                mePresenter.upLoadAvatarSuccess(userAvatarImageView, u.getHeadImg());
        }
    }

    // Chooses the header state from the cache once, when the view is created; later changes arrive
    // through the RxBus subscription.
    private void initData(View view) {
        if (isLogin()) {
            User u = CacheManager.getInstance().getUserCache();
            filldataByLogin(u);
        } else
            logOutFillData();

        // With a null PackageInfo, the version line keeps whatever text the layout gives it.
        PackageInfo packInfo = PackageUtil.getPackageInfo(ApplicationController.getContext());
        if (packInfo != null) {
            ((TextView) view.findViewById(R.id.me_version_text_view))
                    .setText(getString(R.string.user_version_title, packInfo.versionName));
        }
    }

    private void initView(View view) {
        // The fragment is the click listener for the avatar and for each id below; every one of
        // these ids is a case in clickEvent.
        userAvatarImageView.setOnClickListener(this);
        mePresenter.setUserAvatar(userAvatarImageView);

        // Each id must exist in fragment_main_user, or findViewById returns null and
        // setOnClickListener throws.
        int[] clickView = new int[]{R.id.login_btn, R.id.regist_btn, R.id.about_fund_stv, R.id.about_xingye_stv,
                R.id.safe_setting_stv, R.id.safe_help_stv, R.id.kefu_stv, R.id.more_stv};
        for (int id : clickView)
            view.findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }



    // Ids with no case here do nothing beyond the base class handling.
    @Override
    protected void clickEvent(@IdRes Integer viewId) {
        super.clickEvent(viewId);
        switch (viewId) {
            case R.id.about_fund_stv:
                startWebViewFromParent(getLinkUrlByRes("aboutUs"), null, false);
                break;
            case R.id.about_xingye_stv:
                startWebViewFromParent(getLinkUrlByRes("aboutXingYe"), null, false);
                break;
            case R.id.safe_setting_stv:
                // Safety settings need a logged-in user; otherwise the tap goes to login.
                if (isLogin()) {
                    startFragmentFromParent(SafeFragment.class);
                } else
                    toLoginFromParent();
                break;
            case R.id.safe_help_stv:
                startWebViewFromParent(getLinkUrlByRes("helpCenter"), null, false);
                break;
            case R.id.kefu_stv:
                startFragmentFromParent(CustomerServicesFragment.class);

                break;
            case R.id.more_stv:
                startFragmentFromParent(MoreFragment.class);
                break;
            case R.id.me_avatar_image_view: {
                // While logged out, an avatar tap goes to login instead of the image prompt.
                if (isLogin())
                    showTakeOrPickImageAlert(this, this, null);
                else
                    toLoginFromParent();
            }
            break;
            case R.id.login_btn:
                // Only the login button posts LoginAction before navigating; the register button
                // takes the same login path without it.
                RxBus.get().postSticky(new Events.LoginAction());
                toLoginFromParent();
                break;
            case R.id.regist_btn:
                toLoginFromParent();
                break;
        }
    }

    // Handles two results: a crop result, which gets uploaded, and a gallery pick, which is turned
    // into a file path and sent to cropping. Other request codes are ignored.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constant.CROP_IMAGE_CODE:
                if (data != null) {
                    ArrayList<String> mImageList = Durban.parseResult(data);
                    // Only the first cropped path is used; a null or empty list uploads nothing.
                    if (mImageList != null && mImageList.size() > 0) {
                        mAvatarPath = mImageList.get(0);
                        File f = new File(mAvatarPath);
                        // Sent as image/png in a form field named "file", under the file's own
                        // name.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), f);

                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData("file", f.getName(), requestFile);

                        mePresenter.requestForUploadAvatar(mImageList.get(0), userAvatarImageView, body);
                    }
                }
                break;
            case Constant.START_PICK_IMAGE_CODE:
                // With no attached activity there is no ContentResolver to query, so the pick is
                // dropped.
                if (getActivity() != null) {
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            try {
                                Cursor cursor = getActivity().getContentResolver().query(uri,
                                        null, null, null, null);
                                if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                    // If the column is missing, the uri stands for the path, as
                                    // when no row comes back.
                                    if (columnIndex > -1) {
                                        mAvatarPath = cursor.getString(columnIndex);
                                    } else {
                                        mAvatarPath = uri.toString().replace("file://", "");
                                    }
                                } else {
                                    mAvatarPath = uri.toString().replace("file://", "");
                                }
                                if (cursor != null) {
                                    cursor.close();
                                }
                                cropImage(this, mAvatarPath);
                            } catch (Exception e) {
                                // Any exception while reading the picked image ends in a long
                                // toast asking the user to grant permission to read and modify SD
                                // card contents.
                                Toast.makeText(getContext(), ">请确认已允许本应用使用“读取和修改SD卡内容”的权限!", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                break;
        }
    }

    // Bound by @OnClick for the avatar and also set as the listener in initView; it only hands the
    // tap to the base class.
    @Override
    @OnClick(R.id.me_avatar_image_view)
    public void onClick(View view) {
        super.onClick(view);
    }

    // The presenter comes in through field injection into mePresenter, so this hook stores
    // nothing.
    @Override
    public void setPresenter(MeContract.Presenter presenter) {

    }

    @Override
    protected boolean isLogin() {
        return CacheManager.getInstance().getUserCache() != null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
        // After this the @BindView fields are null until onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onAlbumResult(int requestCode, @NonNull String result) {
        cropImage(this, result);
    }

    @Override
    public void onAlbumCancel(int requestCode) {

    }

}
