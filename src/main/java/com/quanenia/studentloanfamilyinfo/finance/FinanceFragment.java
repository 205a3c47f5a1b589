/*
 * Shows the finance page: a list of product banners and a column of news rows, inside a status
 * view that switches between content and error. When the view is created, a Dagger component is
 * built whose API module holds a listener that fills the page on success or marks the load as
 * failed; the injected presenter then requests the data. A failed load is requested again when the
 * fragment becomes visible or when the retry view is tapped. Banner taps open the item's link in a
 * web view or, for the native familyInfo entry, the application form after a login check.
 */
package com.quanenia.studentloanfamilyinfo.finance;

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
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.finance.component.DaggerFinanceFragmentComponent;
import com.quanenia.studentloanfamilyinfo.finance.module.FinaceFragmentModule;
import com.quanenia.studentloanfamilyinfo.finance.module.FinanceApiModule;
import com.quanenia.studentloanfamilyinfo.views.MultipleStatusView;

import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 主界面  金融产品
 */
public class FinanceFragment extends BaseFragmentForApp implements FinanceContract.View {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * are valid only between those two calls.
     */
    Unbinder unbinder;
    @Inject
    FinancePresenter mFinancePresenter;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    private RecyclerSingleAdapter mRecyclerSingleAdapter;
    @BindView(R.id.news_layout)
    LinearLayout mNewsLayout;
    @BindView(R.id.recycle_view_news)
    RecyclerView mRecycleViewNews;
    @BindView(R.id.multiple_status_iew)
    MultipleStatusView mMultipleStatusView;
    /**
     * True after the last request failed and false after it succeeded; onHiddenChanged reads it to
     * decide whether to request again.
     */
    private boolean loadFailed;

    /**
     * Runs after onCreateView, so the views the listener below updates are already bound. The cast
     * assumes the host activity is MainActivity.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hideBackBtn();
        setPageTitle("金融");
        DaggerFinanceFragmentComponent
                .builder()
                .appComponent(((MainActivity) getActivity()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .finaceFragmentModule(new FinaceFragmentModule(this, this))
                .financeApiModule(new FinanceApiModule(new HttpBaseListener<FinanceListRes>() {
                    @Override
                    public void onNext(FinanceListRes financeListRes) {
                        super.onNext(financeListRes);
                        loadFailed = false;

                        fillData(financeListRes);
                        mMultipleStatusView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadFailed = true;
                        mMultipleStatusView.showError();
                    }
                }, this))
                .build().inject(this);

        // The presenter field stays null until inject(this) runs, so the request has to come after
        // the component is built.
        mFinancePresenter.requestFinanceData();
    }

    /**
     * Only a fragment that is being shown again and whose last load failed requests data; a
     * successful load is not refreshed on showing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (loadFailed) {
                mFinancePresenter.requestFinanceData();
            }
        }
    }

    /**
     * Replaces the banner adapter on each successful load and rebuilds the news column by clearing
     * the layout and inflating one row per entry, so repeated loads do not duplicate rows; an
     * empty news list leaves the column empty.
     */
    private void fillData(FinanceListRes financeListRes) {
        List<FinanceListRes.BannerBean> bannerList = financeListRes.getBanner();
        mRecyclerSingleAdapter = new RecyclerSingleAdapter(getContext(), bannerList, R.layout
                .finance_item_layout);
        mRecycleView.setAdapter(mRecyclerSingleAdapter);

        List<FinanceListRes.NewsBean> newsBeanList = financeListRes.getNews();
        mNewsLayout.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(_mActivity);
        for (FinanceListRes.NewsBean newsBean : newsBeanList) {
            View view = layoutInflater.inflate(R.layout.finance_item_news_layout, null);
            // This listener is replaced by the one clickNewsItem sets below, so a row tap ends up
            // opening the news link.
            view.setOnClickListener(this);
            ImageView newsIc = ((ImageView) view.findViewById(R.id.news_icon));
            TextView newsTitle = ((TextView) view.findViewById(R.id.news_title));
            loadImage(newsBean.getIcon(), newsIc);
            newsTitle.setText(newsBean.getTitle());

            mNewsLayout.addView(view);

            clickNewsItem(view, newsBean);
        }
    }

    /**
     * Taps on an item whose link is null or empty do nothing; otherwise the link opens in a web
     * view.
     */
    private void clickNewsItem(View view, final FinanceListRes.NewsBean newsBean) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(newsBean.getLink())) {
                    startWebViewFromParent(newsBean.getLink(), null, false);
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The layout is inflated without attaching it to the container, and the views are bound
        // before initView configures the lists that fillData later fills.
        View view = inflater.inflate(R.layout.layout_finance_multi, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void clickEvent(@IdRes Integer id) {
        super.clickEvent(id);
        // Only the retry id of the error view triggers a new request; other ids get just the base
        // handling.
        switch (id) {
            case R.id.error_retry_view:
                mFinancePresenter.requestFinanceData();
                break;
        }

    }

    /**
     * Gives both lists vertical layout managers with nested scrolling turned off, and makes this
     * fragment the status view's retry listener.
     */
    private void initView() {
        //金融产品
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setNestedScrollingEnabled(false);

        //新闻资讯
        LinearLayoutManager linearLayoutManagerNews = new LinearLayoutManager(_mActivity);
        linearLayoutManagerNews.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleViewNews.setLayoutManager(linearLayoutManagerNews);
        mRecycleViewNews.setNestedScrollingEnabled(false);

        mMultipleStatusView.setOnRetryClickListener(this);
    }


    /**
     * The presenter arrives by field injection, so nothing is stored here.
     */
    @Override
    public void setPresenter(FinanceContract.Presenter presenter) {

    }

    @Override
    public void setTelNo(String telNo) {
    }

    @Override
    public void afterLogin() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // 金融产品
    public class RecyclerSingleAdapter extends SuperAdapter<FinanceListRes.BannerBean> {

        public RecyclerSingleAdapter(Context context, List<FinanceListRes.BannerBean> items, @LayoutRes
                int layoutResId) {
            super(context, items, layoutResId);
        }

        /**
         * Loads the banner image and sets a tap handler: a native item named familyInfo opens the
         * application form for a logged-in user and the login flow otherwise; any other item opens
         * its link when that link is not empty.
         */
        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final
        FinanceListRes.BannerBean
                item) {

            ImageView item_iv = ((ImageView) holder.itemView.findViewById(R.id.item_iv));
            loadImage(item.getImg(), item_iv);
            holder.setOnClickListener(R.id.item_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isNativeX() && "familyInfo".equals(item.getNameX())) {
                        if (isLogin()) {
                            startFragmentFromParent(ApplyInfoFragment.class);
                        } else {
                            //去登录
                            toLoginFromParent();
                        }

                    } else {
                        if (!TextUtils.isEmpty(item.getLink())) {
                            startWebViewFromParent(item.getLink(), null, false);
                        }

                    }

                }
            });
        }
    }

    // 新闻资讯
    public class RecyclerSingleAdapterNews extends SuperAdapter<FinanceListRes.NewsBean> {

        public RecyclerSingleAdapterNews(Context context, List<FinanceListRes.NewsBean> items, @LayoutRes
                int layoutResId) {
            super(context, items, layoutResId);
        }

        /**
         * Binds icon and title; unlike the rows built in fillData, the tap handler here opens the
         * link without checking it for emptiness.
         */
        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final
        FinanceListRes.NewsBean
                item) {

            ImageView item_iv = ((ImageView) holder.itemView.findViewById(R.id.news_icon));
            loadImage(item.getIcon(), item_iv);
            holder.setText(R.id.news_title, item.getTitle());

            holder.setOnClickListener(R.id.news_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWebViewFromParent(item.getLink(), null, false);
                }
            });
        }
    }
}
