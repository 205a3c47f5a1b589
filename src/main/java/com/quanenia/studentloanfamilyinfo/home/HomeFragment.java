/*
 * Shows the home tab as a list of entry banners above a column of news rows, with a status view
 * that switches between content and error. onCreateView inflates and binds the layout.
 * onViewCreated then builds the home injection component, whose listener fills the page or shows
 * the error, and asks the presenter for data. A failed request sets loadFailed, so the retry
 * button, or the tab being shown again, requests once more. Tapping a banner opens an app page
 * after login, or else the banner's link. Tapping a news row opens its link.
 */
package com.quanenia.studentloanfamilyinfo.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoFragment;
import com.quanenia.studentloanfamilyinfo.assessinfo.AssessInfoFragment;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.constant.Constant;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.home.component.DaggerHomeFragmentComponent;
import com.quanenia.studentloanfamilyinfo.home.module.HomeApiModule;
import com.quanenia.studentloanfamilyinfo.home.module.HomeFragmentModule;
import com.quanenia.studentloanfamilyinfo.views.MultipleStatusView;

import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 主界面  首页 (laid out like the finance tab)
 */
public class HomeFragment extends BaseFragmentForApp implements HomeContract.View {

    /**
     * Set in onCreateView. The unbind call in onDestroyView sets the bound view fields back to
     * null.
     */
    Unbinder unbinder;
    /**
     * Filled by inject at the end of the component build in onViewCreated, so it is null before
     * that call.
     */
    @Inject
    HomePresenter mHomePresenter;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.news_layout)
    LinearLayout mNewsLayout;
    @BindView(R.id.multiple_status_iew)
    MultipleStatusView mMultipleStatusView;
    /**
     * True after the last home request failed; a later showing of the page retries only then.
     */
    private boolean loadFailed;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hideBackBtn();
        setPageTitle("首页");
        // The component is rebuilt on every view creation, so a recreated view gets a new
        // presenter and listener. The cast throws unless the host activity is a MainActivity.
        DaggerHomeFragmentComponent
                .builder()
                .appComponent(((MainActivity) getActivity()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .homeFragmentModule(new HomeFragmentModule(this, this))
                .homeApiModule(new HomeApiModule(new HttpBaseListener<HomeListRes>() {
                    // The listener is created here because it writes to this fragment's views and
                    // to loadFailed.
                    @Override
                    public void onNext(HomeListRes homeListRes) {
                        super.onNext(homeListRes);
                        // Clearing the flag stops onHiddenChanged from requesting again after a
                        // success.
                        loadFailed = false;

                        fillData(homeListRes);
                        mMultipleStatusView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a failure sets this, which lets a later showing of the tab retry.
                        loadFailed = true;
                        mMultipleStatusView.showError();
                    }
                }, this))
                .build().inject(this);

        // The first request is sent only after inject, since the presenter is null before it.
        mHomePresenter.requestHomeData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A tab shown after a successful load keeps its data. A tab shown after a failed load
        // requests again.
        if (!hidden) {
            if (loadFailed) {
                mHomePresenter.requestHomeData();
            }
        }
    }

    private void fillData(HomeListRes homeListRes) {
        // A new adapter replaces the old one on each reply, so earlier banners are dropped instead
        // of appended.
        mRecycleView.setAdapter(new RecyclerSingleAdapter(getContext(), homeListRes.getBanner(),
                R.layout.finance_item_layout));

        // Clears the rows from any previous reply first, so a retry does not duplicate the news.
        mNewsLayout.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(_mActivity);
        for (final HomeListRes.NewsBean newsBean : homeListRes.getNews()) {
            // Each row is inflated without attaching and then added at the end, so rows keep the
            // reply's order.
            View view = layoutInflater.inflate(R.layout.finance_item_news_layout, mNewsLayout, false);
            loadImage(newsBean.getIcon(), (ImageView) view.findViewById(R.id.news_icon));
            ((TextView) view.findViewById(R.id.news_title)).setText(newsBean.getTitle());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without a link stay clickable but do nothing; TextUtils.isEmpty also
                    // treats a null link as empty.
                    if (!TextUtils.isEmpty(newsBean.getLink())) {
                        startWebViewFromParent(newsBean.getLink(), null, false);
                    }
                }
            });
            mNewsLayout.addView(view);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_finance_multi, container, false);
        // The layout must be bound before initView, which uses the bound recycler and status view.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void clickEvent(@IdRes Integer id) {
        super.clickEvent(id);
        switch (id) {
            case R.id.error_retry_view:
                mHomePresenter.requestHomeData();
                break;
        }
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the recycler moves with the enclosing page instead of
        // scrolling on its own.
        mRecycleView.setNestedScrollingEnabled(false);

        mMultipleStatusView.setOnRetryClickListener(this);
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // 首页入口
    public class RecyclerSingleAdapter extends SuperAdapter<HomeListRes.BannerBean> {

        /**
         * Binds the banner list to the given item layout. It is an inner class so that onBind can
         * use the fragment's image loading, login check and navigation.
         */
        public RecyclerSingleAdapter(Context context, List<HomeListRes.BannerBean> items, @LayoutRes
                int layoutResId) {
            super(context, items, layoutResId);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final
        HomeListRes.BannerBean item) {

            ImageView item_iv = ((ImageView) holder.itemView.findViewById(R.id.item_iv));
            // Each bind loads the banner image and sets a fresh click listener, replacing the one
            // left from the row's earlier item.
            loadImage(item.getImg(), item_iv);
            holder.setOnClickListener(R.id.item_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Native entries open a page of the app, after login.
                    if (item.isNativeX() && (Constant.familyInfo.equals(item.getNameX())
                            || Constant.assessInfo.equals(item.getNameX()))) {
                        // Example: with nativeX true, nameX equal to Constant.assessInfo and a
                        // logged-in user, the tap opens AssessInfoFragment. A native entry with
                        // any other nameX falls through to the link branch.
                        if (!isLogin()) {
                            //去登录
                            toLoginFromParent();
                        } else if (Constant.familyInfo.equals(item.getNameX())) {
                            startFragmentFromParent(ApplyInfoFragment.class);
                        } else {
                            startFragmentFromParent(AssessInfoFragment.class);
                        }
                    } else if (!TextUtils.isEmpty(item.getLink())) {
                        startWebViewFromParent(item.getLink(), null, false);
                    }
                }
            });
        }
    }
}
