/*
 * Shows the application checklist page: a list of steps marked done or not done, a bottom image
 * carousel and a submit button. In onViewCreated it builds a Dagger component whose modules carry
 * three listeners, for the list, the banner and the submit, each writing its result back into this
 * fragment's views. It then injects the presenter and requests the list and banner. The list
 * listener counts required steps to decide whether submit is enabled, and records whether the
 * first step is done, which gates taps on later rows. Submitting goes through a confirm dialog,
 * then the presenter, then a success dialog whose OK calls pop().
 */
package com.quanenia.studentloanfamilyinfo.applyInfo;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.allen.library.SuperTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.quanenia.common.tools.ToastUtils;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.applyInfo.componet.DaggerApplyInfoFragmentComponent;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoApiModule;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoBannerApiModule;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoCommitApiModule;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoFragmentModule;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.utils.common.dialog.OkDialog;
import com.quanenia.studentloanfamilyinfo.utils.common.dialog.WarningDialog;
import com.quanenia.studentloanfamilyinfo.views.image.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ApplyInfoFragment extends BaseFragmentForApp implements
        OnBannerListener,
        ApplyInfoContract.View {

    private static final String TAG = ApplyInfoFragment.class.getSimpleName();

    /**
     * Kept so onDestroyView can clear the bound view fields; it is set only in onCreateView.
     */
    Unbinder unbinder;

    @Inject
    ApplyInfoPresenter mPresenter;

    private RecyclerSingleAdapter mRecyclerSingleAdapter;
    /**
     * Status value meaning a step, or the whole submission, is not done; any other value counts as
     * done. It is compared against each item status and against submitStatus.
     */
    private int DATA_UN_FINISHED = 0;

    /**
     * mIsRealName is true when the first list item's status is not 0, and mStrToast holds that
     * item's trimmed name for the toast; while mIsRealName is false, rows after the first refuse
     * to open.
     */
    private boolean mIsRealName;
    // 提示文案
    private String mStrToast = null;

    @BindView(R.id.apply_recycle_view)
    RecyclerView mApplyRecycleView;
    @BindView(R.id.home_banner)
    Banner mBottomBanner;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    @BindView(R.id.auth_container)
    ViewGroup mItemContainer;
    /**
     * Stays null until a non-empty banner list arrives; OnBannerClick reads it to map a click
     * position back to a link.
     */
    private List<ApplyBottomBanner.BannerBean> mBanners;

    private WarningDialog mWarningDialog;

    private OkDialog mOkDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_info, container, false);
        // ButterKnife fills the @BindView fields here, and unbinding later sets them back to null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.setPageTitle(getResources().getString(R.string.home_title));

        // Building and injecting must come before any use of mPresenter, because inject(this) is
        // what sets it; the two requests below depend on this order.
        DaggerApplyInfoFragmentComponent.builder()
                .appComponent(((MainActivity)getActivity()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .applyInfoFragmentModule(new ApplyInfoFragmentModule(this, this))
                .applyInfoApiModule(new ApplyInfoApiModule(new HttpBaseListener<ApplyInfoListRes>(){
                    @Override
                    public void onNext(ApplyInfoListRes applyInfoListRes) {
                        super.onNext(applyInfoListRes);

                        // A null or empty page list is ignored, so the previous adapter and button
                        // state stay as they were.
                        if (applyInfoListRes != null && applyInfoListRes.getPage() != null && applyInfoListRes.getPage().size() != 0) {
                            fillListData(applyInfoListRes);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        pop();
                    }
                }, this))
                .applyInfoBannerApiModule(new ApplyInfoBannerApiModule(new HttpBaseListener<ApplyBottomBanner>() {
                    @Override
                    public void onNext(ApplyBottomBanner banners) {
                        super.onNext(banners);

                        // 有数据则显示轮播图，否则隐藏
                        if (banners != null && banners.getBanner() != null && banners.getBanner().size() != 0) {
                            mBanners = banners.getBanner();
                            fillBanner();

                            // The view field may already be null when the response arrives after
                            // onDestroyView has unbound it.
                            if (mBottomBanner != null) {
                                mBottomBanner.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mBottomBanner != null) {
                                mBottomBanner.setVisibility(View.GONE);
                            }
                        }
                    }
                }, this))
                .applyInfoCommitApiModule(new ApplyInfoCommitApiModule(new HttpBaseListener<Object>() {
                    @Override
                    public void onNext(Object object) {
                        super.onNext(object);

                        // Any successful response, whatever its body, shows the success dialog.
                        afterCommitShowAlert();
                    }
                }, this))
                .build()
                .inject(this);

        // The list is fetched again each time the fragment becomes visible in onHiddenChanged; the
        // banner is fetched only here.
        mPresenter.requestApplyList(getUserToken());
        mPresenter.requestApplyBottomBanner();

        // initData also runs in every onResume, which follows this method, so the layout manager
        // is set and presenter.init() runs again on first display.
        initData();
    }

    /**
     * Builds the image list in the same order as mBanners, so a click position in OnBannerClick
     * indexes straight back into mBanners.
     */
    private void fillBanner() {
        if (mBottomBanner != null) {
            List<String> images = new ArrayList<>();
            for (ApplyBottomBanner.BannerBean banner : mBanners) {
                images.add(banner.getImg());
            }

            mBottomBanner.setBannerAnimation(DefaultTransformer.class);
            //设置图片集合
            mBottomBanner.setImages(images)
                    //设置自定义图片加载器
                    .setImageLoader(new GlideImageLoader())
                    //设置点击事件
                    .setOnBannerListener(this)
                    //设置轮播时间
                    .setDelayTime(4000)
                    //banner设置方法全部调用完毕时最后调用
                    .start();
        }
    }

    /**
     * Walks the steps once, counting required items (isRequired == 1), counting required items
     * whose status is not 0, and recording item 0's name and done state. Example: required flags
     * 1,1,0 and statuses 2,0,1 give requiredCount 2 and finishedCount 1, so submit stays disabled;
     * item 0 is done, so mIsRealName is true.
     */
    private void fillListData(ApplyInfoListRes applyInfoListRes) {
        List<ApplyInfoListRes.PageBean> applyList = applyInfoListRes.getPage();

        Log.d(TAG, "applyList=" + applyList);
        // A null RecyclerView means the views are unbound, and mCommitTv is unbound at the same
        // time, so this check also covers its use below.
        if (mApplyRecycleView != null && applyList.size() != 0) {
            // With no required items both counters stay 0, so the submit check below passes on
            // submitStatus alone.
            int finishedCount = 0;
            int requiredCount = 0;

            for (int i = 0; i < applyList.size(); i++) {
                ApplyInfoListRes.PageBean pageBean = applyList.get(i);

                if (pageBean.getIsRequired() == 1) {
                    // 是否必填
                    ++requiredCount;
                }

                if (pageBean.getIsRequired() == 1 && pageBean.getStatus() != DATA_UN_FINISHED) {
                    finishedCount++;
                }

                if (i == 0) {
                    // getName() must not be null here, since trim() is called on it.
                    mStrToast = pageBean.getName().trim();
                    if (pageBean.getStatus() != DATA_UN_FINISHED) {
                        mIsRealName = true;
                    } else {
                        mIsRealName = false;
                    }
                }
            }

            // Submit is enabled when every required step is finished and nothing is submitted yet
            // (submit status 0); optional steps do not count.
            if (finishedCount >= requiredCount && applyInfoListRes.getSubmitStatus() == DATA_UN_FINISHED) {
                // 根据完成状态来
                mCommitTv.setEnabled(true);
            } else {
                mCommitTv.setEnabled(false);
            }

            // A new adapter is built on each list response rather than updating the old one, so
            // rows always match the latest data and the gate values set above.
            mRecyclerSingleAdapter = new RecyclerSingleAdapter(getContext(), applyList, R.layout.lay_item_apply_list);
            mApplyRecycleView.setAdapter(mRecyclerSingleAdapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs from onViewCreated and from every onResume.
     */
    private void initData() {
        initViews();

        mPresenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();

        initData();
    }

    /**
     * Nothing is sent here; the request goes out only when the user confirms the dialog.
     */
    @OnClick({ R.id.commit_tv })
    void commitClick() {
        // 提交
        beforeCommitShowAlert();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        // A new layout manager replaces the previous one on each call.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mApplyRecycleView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void updateViews() {

    }

    @Override
    public void OnBannerClick(int position) {
        if (mBanners != null && mBanners.size() != 0) {
            // Banners with an empty or null link ignore the click.
            if (!TextUtils.isEmpty(mBanners.get(position).getLink())) {
                // 不为空则跳转
                startWebView(mBanners.get(position).getLink());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // mBottomBanner is used without a null check, so this relies on the view still being bound
        // when visibility changes. Showing the page again refreshes the list, and with it the
        // submit state; the banner is only restarted, not fetched again.
        if (!hidden) {
            mBottomBanner.start();

            mPresenter.requestApplyList(getUserToken());
        }
    }

    /**
     * The presenter comes from field injection, so this contract setter has nothing to store.
     */
    @Override
    public void setPresenter(ApplyInfoContract.Presenter presenter) {

    }

    /**
     * Binds each step row: icon, name, a done or not-done label, and a click that opens the step's
     * URL in a web view.
     */
    public class RecyclerSingleAdapter extends SuperAdapter<ApplyInfoListRes.PageBean> {

        public RecyclerSingleAdapter(Context context, List<ApplyInfoListRes.PageBean> items, @LayoutRes int layoutResId) {
            super(context, items, layoutResId);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final ApplyInfoListRes.PageBean item) {
            final SuperTextView itemStv = (SuperTextView) holder.itemView.findViewById(R.id.item_stv);

            loadImage(item.getIcon(), itemStv.getLeftIconIV());
            itemStv.setLeftString(item.getName());

            // Any status other than 0 shows as done; both branches leave the row enabled, so a
            // finished step can still be opened.
            if (item.getStatus() == DATA_UN_FINISHED) {
                itemStv.setRightString("未完成");
                itemStv.setRightTextColor(ContextCompat.getColor(_mActivity, R.color._52bbff));
                itemStv.setEnabled(true);

            } else {
                itemStv.setRightString("已完成");
                itemStv.setRightTextColor(ContextCompat.getColor(_mActivity, R.color._999));
                itemStv.setEnabled(true);
            }

            // ButterKnife's DebouncingOnClickListener drops rapid repeat taps.
            itemStv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // 判断是否实名认证
                    if (layoutPosition != 0 && !mIsRealName && !TextUtils.isEmpty(mStrToast)) {
                        // Rows after the first are blocked until the first step is done; the first
                        // row always opens, and the gate is skipped when the first step's name is
                        // empty.
                        ToastUtils.toastShort(_mActivity, "请先完成" + mStrToast + "认证");
                    } else {
                        String currUrl = item.getUrl();

                        // Picks the separator for the added status parameter: for a step with
                        // status 0, "/form" becomes "/form?status=0" and "/form?a=1" becomes
                        // "/form?a=1&status=0". getUrl() must not be null.
                        if (currUrl.contains("?")) {
                            currUrl += "&";
                        } else {
                            currUrl += "?";
                        }

                        startWebView(currUrl + "status=" + item.getStatus());
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops autoplay and frees the banner before unbind clears the field, so it does not keep
        // a reference to the page.
        if (mBottomBanner != null) {
            mBottomBanner.stopAutoPlay();
            mBottomBanner.releaseBanner();
        }
        // Unbinding nulls the view fields, which is why the async listeners above check them
        // before use.
        unbinder.unbind();
    }

    /**
     * 说明：提交前确认，确认功能性操作
     */
    private void beforeCommitShowAlert() {
        // A new dialog is made on every tap; only OK sends the submit with the current token, and
        // cancel does nothing.
        mWarningDialog = new WarningDialog(_mActivity);
        mWarningDialog.setMessage("请确认你所填写的资料是否正确，提交后资料不可再修改。");
        mWarningDialog.setOnClickListener(new WarningDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onOkClick() {
                mPresenter.requestApplyCommit(getUserToken());
            }
        });

        if (!mWarningDialog.isShowing()) {
            mWarningDialog.show();
        }
    }

    /**
     * 说明：提交后的情况
     */
    private void afterCommitShowAlert() {
        // Reached only after a successful submit; OK calls pop() and cancel does nothing.
        mOkDialog = new OkDialog(_mActivity);
        mOkDialog.setMessage("提交成功！");
        mOkDialog.setOnClickListener(new OkDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onOkClick() {
                pop();
            }
        });

        if (!mOkDialog.isShowing()) {
            mOkDialog.show();
        }
    }
}
