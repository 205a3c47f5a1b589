/*
 * Base class for the app's fragments: it wires shared page chrome, navigation, resource-link
 * lookup, login checks and image pick, take and crop flows. When a view is created, it binds
 * ButterKnife, finds the optional title and back views, locks the screen to portrait, and fetches
 * the server resource list if none is cached. That list is stored as JSON in CacheManager under a
 * key built from its generic type, and getLinkUrlByRes reads it back and refetches on a miss. The
 * navigation helpers build fragments with newInstance and start them on this fragment or on its
 * parent, skipping a MsgMainFragment layer.
 */
package com.quanenia.studentloanfamilyinfo.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumListener;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;
import com.yanzhenjie.permission.AndPermission;
import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.ApplicationController;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.constant.Constant;
import com.quanenia.studentloanfamilyinfo.login.LoginRegistMainFragment;
import com.quanenia.studentloanfamilyinfo.message.MsgMainFragment;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.utils.common.Events;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;
import com.quanenia.studentloanfamilyinfo.webview.WebViewFragment;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class
BaseFragmentForApp extends BaseFragmentF implements LifecycleProvider<FragmentEvent> {

    private final static String TAG = BaseFragmentForApp.class.getSimpleName();

    /**
     * Null when the layout has no header_title_text_view, which is why setPageTitle checks it
     * before use.
     */
    protected TextView mTitleTv;
    protected View mBackBtn;
    /**
     * Replaced by a new builder on each showTakeOrPickImageAlert call.
     */
    protected AlertDialog.Builder mBuilder;

    /**
     * The whole array goes to AndPermission in one request under code 3000 when reqPermission
     * runs.
     */
    protected String[] mPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDetach() {
        super.onDetach();
    }

    public static <T extends BaseFragmentForApp> T newInstance(Class<T> cls) {
        // Passes an empty Bundle so the new fragment's getArguments() is never null.
        return newInstance(cls, new Bundle());
    }

    public static <T extends BaseFragmentForApp> T newInstance(Class<T> cls, Bundle bundle) {
        // Fragment.instantiate builds the instance by reflection through its public no-argument
        // constructor, using the application context so no attached activity is needed, and the
        // cast to T is unchecked.
        T f = (T) instantiate(ApplicationController.getContext(), cls.getCanonicalName());
        f.setArguments(bundle);
        return f;
    }

    protected <T extends BaseFragmentForApp> void startFragment(Class<T> cls) {
        startFragment(cls, new Bundle());
    }

    protected <T extends BaseFragmentForApp> void startFragment(Class<T> cls, Bundle args) {
        T f = newInstance(cls);
        // Replaces the empty Bundle that newInstance set; setArguments must run before the
        // fragment is added.
        f.setArguments(args);
        this.start(f);
    }

    protected <T extends BaseFragmentForApp> void startFragmentWithPop(Class<T> cls) {
        T f = newInstance(cls);
        // startWithPop opens f and removes this fragment, so back navigation skips it; f starts
        // with empty arguments.
        this.startWithPop(f);
    }

    protected <T extends BaseFragmentForApp> void startFragmentFromParent(Class<T> cls) {
        startFragmentFromParent(cls, new Bundle());
    }

    /**
     * For child fragments nested inside a host fragment: the new page opens in the host's stack
     * instead of the child area, so the parent must be a BaseFragmentForApp.
     */
    protected <T extends BaseFragmentForApp> void startFragmentFromParent(Class<T> cls, Bundle args) {
        T f = newInstance(cls);
        f.setArguments(args);

        Log.d(TAG, "getParentFragment()=" + getParentFragment());
        Log.d(TAG, "(getParentFragment() instanceof MsgMainFragment)=" + (getParentFragment() instanceof MsgMainFragment));

        // 是否是来自消息界面的嵌套跳转
        if (getParentFragment() instanceof MsgMainFragment) {
            // 是就找向上一层父界面
            Log.d(TAG, "getParentFragment().getParentFragment()=" + getParentFragment().getParentFragment());
            ((BaseFragmentForApp) getParentFragment().getParentFragment()).start(f);
        } else {
            ((BaseFragmentForApp) getParentFragment()).start(f);
        }
    }

    protected <T extends BaseFragmentForApp> void startFragmentFromParent(SupportFragment parentFragment, Class<T> cls, Bundle args) {
        T f = newInstance(cls);
        f.setArguments(args);
        // With a null parent nothing starts and f is dropped.
        if (null != parentFragment) {
            parentFragment.start(f);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers BaseFragmentForApp_ViewBinding, which hooks btn_back to onBackClick when the
        // layout has it.
        ButterKnife.bind(this, view);

        // Both lookups return null for layouts without these ids, and the helpers below check for
        // that.
        mTitleTv = (TextView) view.findViewById(R.id.header_title_text_view);
        mBackBtn = view.findViewById(R.id.btn_back);

        // Every fragment view creation forces the host activity back to portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 获取资源
        if (getResFromCache() == null) {
            // Gson.fromJson returns null for a null string, so an empty cache triggers the network
            // fetch.
            getResFromWs();
        }

    }

    /**
     * 单独针对版本19以上的处理。板本19以下的通过xml就可以设置上颜色
     *
     * @param activity 需要被着色的activity
     * @param color    状态栏颜色
     */
    public static void setColor(Activity activity, int color) {
        // On API 19+ the status bar turns translucent so content draws under it, a view of
        // status-bar height in the given color is added to the decor view to paint that strip, and
        // the root content view keeps fitsSystemWindows so its content is padded below the strip;
        // the content frame must have a child view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = createStatusView(activity, color);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(statusBarView);
            ViewGroup rootView = (ViewGroup) ((ViewGroup) activity
                    .findViewById(android.R.id.content)).getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }

    }

    private static View createStatusView(Activity activity, int color) {
        // 绘制一个和状态栏一样高的矩形
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    /**
     * Same window setup as setColor but without the colored strip, so whatever lies behind the
     * status bar shows through.
     */
    public static void setTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup rootView = (ViewGroup) ((ViewGroup) activity
                    .findViewById(android.R.id.content)).getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }
    }

    @OnClick(R.id.btn_back)
    @Optional
    void onBackClick() {
        hideSoftInput();
        pop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Empty override, so theme colors passed in are ignored by these fragments.
     */
    @Override
    public void setThemeColor(View v, int themeColor) {
    }

    /**
     * Logged in means only that CacheManager holds a user object; no token or expiry is checked
     * here.
     */
    protected boolean isLogin() {
        boolean result = false;
        if (CacheManager.getInstance().getUserCache() != null) {
            result = true;
        }
        return result;
    }

    /**
     * Returns null when no user is cached.
     */
    protected String getUserToken() {
        String userToken = null;
        if (isLogin()) {
            userToken = CacheManager.getInstance().getUserCache().getToken();
        }
        return userToken;
    }

    protected void getResFromWs() {
        // This fragment is passed as the LifecycleProvider for the request; the listener's
        // super.onNext restarts LoginTimer on each successful response.
        new ResourceAPI(new HttpBaseListener<List<ResourceRes>>() {
            @Override
            public void onNext(List<ResourceRes> resList) {
                super.onNext(resList);
                // A null or empty list leaves the previous cache untouched.
                if (null != resList && resList.size() > 0) {
                    java.lang.reflect.Type type = new TypeToken<List<ResourceRes>>() {
                    }.getType();
                    // The key is the TypeToken's type string, so getResFromCache must build the
                    // same TypeToken for keys to match.
                    CacheManager.getInstance().saveDataToCache(type.toString(), new Gson().toJson(resList));
                }
            }
        }, this).execute();
    }

    // 获取缓存到本地的Res
    protected List<ResourceRes> getResFromCache() {
        List<ResourceRes> resList;
        java.lang.reflect.Type type = new TypeToken<List<ResourceRes>>() {
        }.getType();
        // Returns null when nothing is stored under the key.
        resList = new Gson().fromJson(CacheManager.getInstance().getStringDataFromCache(type.toString()), type);
        return resList;
    }

    /**
     * The link is the first cached entry whose code equals resCode, or null if that entry's
     * linkUrl is empty; resCode must be non-null. With a cache of [{A, ""}, {B, "u"}], "B" gives
     * "u", "A" gives null with no refetch, and "C" gives null and refetches.
     */
    protected String getLinkUrlByRes(String resCode) {
        String result = null;
        List<ResourceRes> resList = getResFromCache();

        if (null != resList && resList.size() > 0) {
            boolean isExist = false;
            for (ResourceRes res : resList) {
                if (resCode.equals(res.getCode())) {
                    if (!TextUtils.isEmpty(res.getLinkUrl())) {
                        result = res.getLinkUrl();
                    }
                    isExist = true;
                    break;

                }
            }
            // 缓存中没有此资源时重新获取
            if (!isExist) {
                // A refetch only refreshes the cache for later calls, because the result here was
                // already taken from the old list.
                getResFromWs();
            }

        } else {
            getResFromWs();
        }
        return result;
    }

    /**
     * Nothing happens if the login page is already on top; if it is in the stack, it is popped
     * back to and kept (false); otherwise it is opened through the parent.
     */
    protected void toLoginFromParent() {
        if (!(getTopFragment() instanceof LoginRegistMainFragment)) {
            LoginRegistMainFragment f = findFragment(LoginRegistMainFragment.class);
            if (f != null) {
                popTo(LoginRegistMainFragment.class, false);
            } else {
                startFragmentFromParent(LoginRegistMainFragment.class);
            }
        }
    }

    // 图片加载
    protected void loadImage(String url, ImageView imgView) {
        // Glide.with(this) ties the request to this fragment's lifecycle; the options load at high
        // priority and write nothing to the disk cache.
        Glide.with(this)
                .setDefaultRequestOptions(getReqOptions())
                .asDrawable()
                .load(url)
                .into(imgView);
    }

    protected void setPageTitle(String titleStr) {
        // An empty title or a missing title view leaves the current text unchanged.
        if (!TextUtils.isEmpty(titleStr) && mTitleTv != null) {
            mTitleTv.setText(titleStr);
        }
    }

    protected void setPageTitle(int resId) {
        setPageTitle(getString(resId));
    }

    protected void hideBackBtn() {
        if (this.mBackBtn != null) {
            // INVISIBLE keeps the button's space so the header layout does not shift.
            mBackBtn.setVisibility(View.INVISIBLE);
        }
    }

    protected void startWebView(String webURL) {
        Bundle args = new Bundle();
        args.putString(WebViewFragment.WEB_URL, webURL);
        // Opens on this fragment's own stack with only the URL, while startWebViewFromParent also
        // passes the title and load flag and goes through the parent.
        startFragment(WebViewFragment.class, args);
    }

    protected void startWebViewFromParent(String webURL, String webTitle, boolean loadDataWithBaseURL) {
        Bundle args = new Bundle();
        args.putString(WebViewFragment.WEB_URL, webURL);
        args.putString(WebViewFragment.WEB_TITLE, webTitle);
        args.putBoolean(WebViewFragment.LOAD_DATA_WITH_BASE_URL, loadDataWithBaseURL);
        startFragmentFromParent(WebViewFragment.class, args);
    }

    protected void debugShowDialog(String logMsg) {
        if (!TextUtils.isEmpty(logMsg)) {
        }
    }


    protected void clearCustData() {
        // 移除用户数据
        CacheManager.getInstance().clearUserData();

        // 总线公布注销事件
        RxBus.get().post(new Events.LogOutEvent());
    }

    protected void showTakeOrPickImageAlert(final Fragment fragment, final AlbumListener<String> takeListener
            , DialogInterface.OnCancelListener cancelListener) {
        // The permission request under code 6000 starts, and the dialog below is shown at once
        // without waiting for its result.
        AndPermission.with(this)
                .requestCode(6000)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .start();
        mBuilder = new AlertDialog.Builder(getActivity());
        mBuilder.setItems(R.array.image_type, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item indices follow R.array.image_type: 0 opens the camera and 1 opens the
                // gallery.
                if (which == 0) {
                    take(fragment, takeListener);
                } else if (which == 1) {
                    pick();
                }
            }
        });
        AlertDialog picDialog = mBuilder.create();

        // The cancel listener fires on back or outside touch, not when an item is chosen.
        if (null != cancelListener) {
            picDialog.setOnCancelListener(cancelListener);
        }
        picDialog.show();
    }

    public void pick() {
        Intent albumIntent = new Intent(Intent.ACTION_PICK);
        albumIntent.setType("image/*");
        try {
            // The result arrives in onActivityResult with START_PICK_IMAGE_CODE; an exception such
            // as no app handling ACTION_PICK is swallowed, so nothing opens.
            startActivityForResult(albumIntent, Constant.START_PICK_IMAGE_CODE);
        } catch (Exception e) {
        }
    }

    private void take(Fragment fragment, AlbumListener<String> takeListener) {
        // The captured image path is delivered to takeListener under request code 2.
        Album.camera(_mActivity).image()
                .requestCode(2)
                .listener(takeListener)
                .start();
    }

    // 图片裁剪
    protected void cropImage(Fragment fragment, String sourcePath) {
        // The crop result arrives in the given fragment's onActivityResult with CROP_IMAGE_CODE;
        // the output is a square PNG no larger than 300×300.
        Durban.with(fragment)
                .title("裁剪") // Set title
                .statusBarColor(ContextCompat.getColor(_mActivity, R.color._52bbff))
                .toolBarColor(ContextCompat.getColor(_mActivity, R.color._52bbff)) // Set toolbar color.
                .navigationBarColor(ContextCompat.getColor(_mActivity, R.color._52bbff)) // Set BottomNavigation color.
                .inputImagePaths(sourcePath) // Image path list/array.
                .maxWidthHeight(300, 300) // Make width and height of the image

                .aspectRatio(1f, 1f) // 裁剪比例, 长宽比
                .compressFormat(Durban.COMPRESS_PNG) // 设置压缩格式
                .compressQuality(90) // JPEG、PNG、WEBP格式，0-100。
                .gesture(Durban.GESTURE_SCALE) // 手势

                // 功能选项
                .controller(
                        Controller.newBuilder()
                                .enable(false) // 设置是否启用裁剪控制按钮
                                .rotation(true) // 旋转
                                .rotationTitle(true) // 显示旋转角度
                                .scale(true) // 缩放
                                .scaleTitle(true) // 显示缩放比例
                                .build()
                )
                .requestCode(Constant.CROP_IMAGE_CODE) // 请求码。
                .start();
    }

    public RequestOptions getReqOptions() {
        // A new options object is built on each call: high priority, and no disk cache writes.
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        return requestOptions;
    }

    protected void reqPermission() {
        //申请权限在后续调用
        AndPermission.with(this)
                .requestCode(3000)
                .permission(mPermissions)
                .start();
    }
}
