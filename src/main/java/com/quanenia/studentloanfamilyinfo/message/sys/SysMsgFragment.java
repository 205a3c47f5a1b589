/*
 * Shows the system notice list in the message screen and opens a notice's content in a web view
 * when its detail button is tapped. onCreateView inflates and binds the views. onViewCreated
 * builds the Dagger component that injects SysPresenter and wires in two listeners: one fills the
 * list and switches the status view, and the other receives the notice content. After injection
 * the pull-to-refresh header is set up and the first load runs with a progress indicator. Later
 * loads come from a pull-down or from the fragment being shown again, and neither shows the
 * indicator.
 */
package com.quanenia.studentloanfamilyinfo.message.sys;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.quanenia.common.tools.NetWorkUtils;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.message.component.DaggerSysFragmentComponent;
import com.quanenia.studentloanfamilyinfo.message.module.SysMsgContentApiModule;
import com.quanenia.studentloanfamilyinfo.message.module.SysMsgFragmentModule;
import com.quanenia.studentloanfamilyinfo.message.module.SystemMsgApiModule;
import com.quanenia.studentloanfamilyinfo.model.SysNotice;
import com.quanenia.studentloanfamilyinfo.utils.common.DateUtil;
import com.quanenia.studentloanfamilyinfo.views.MultipleStatusView;

import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 消息里面的系统消息
 */
public class SysMsgFragment extends BaseFragmentForApp implements SysContract.View {

    private static final String TAG = SysMsgFragment.class.getSimpleName();

    public static final String SYS_MSG_KEY = "sys_msg_key";

    @BindView(R.id.can_content_view)
    public ListView mSystemPullRefreshListView;
    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout mCanRefreshLayout;

    /**
     * injectSys sets this in onViewCreated. It is null before that, so nothing may call the
     * presenter earlier.
     */
    @Inject
    public SysPresenter mPresenter;

    /**
     * Holds the ButterKnife binding made in onCreateView, so onDestroyView can release the bound
     * view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    public SysMsgFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_message_system, container, false);
        unbinder = ButterKnife.bind(this,view);
        Log.d(TAG,"getFragmentManager().getBackStackEntryCount()="+getFragmentManager().getBackStackEntryCount());
        return view;
    }

    private void initView(View view) {
        // Only pull-down refresh is used. Load-more is turned off, and each pull reloads the whole
        // list without the progress indicator.
        SinaRefreshView headerView = new SinaRefreshView(_mActivity);
        mCanRefreshLayout.setHeaderView(headerView);
        mCanRefreshLayout.setEnableLoadmore(false);
        mCanRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                //请求数据
                mPresenter.requestForNotices(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The component must be built before initView and the first load, because both go through
        // mPresenter. The activity is cast to MainActivity to reach its app component, so a host
        // of any other activity type throws ClassCastException.
        DaggerSysFragmentComponent.builder().appComponent(((MainActivity)getActivity()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .sysMsgFragmentModule(new SysMsgFragmentModule(this,this))
                .systemMsgApiModule(new SystemMsgApiModule(new HttpBaseListener<List<SysNotice>>() {
                    @Override
                    public void onNext(List<SysNotice> sysNotice) {
                        super.onNext(sysNotice);
                        fillMsg(sysNotice);
                        // A null or empty list shows the empty state. For example, zero notices
                        // lead to showEmpty, while three notices go to the adapter and then to
                        // showContent.
                        if (sysNotice != null && sysNotice.size() > 0) {
                            mMultipleStatusView.showContent();
                        } else {
                            mMultipleStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed list load only stops the pull-to-refresh animation. The list
                        // and the status view keep what they already showed.
                        mCanRefreshLayout.finishRefreshing();
                    }
                },this))
                .sysMsgContentApiModule(new SysMsgContentApiModule(new HttpBaseListener() {
                    @Override
                    public void onNext(Object msgContent) {
                        Log.d(TAG,"msgContent="+msgContent);
                        super.onNext(msgContent);
                        // The content result's text is passed to startWebViewFromParent, and an
                        // empty string opens nothing.
                        if (!TextUtils.isEmpty(msgContent.toString())){
                            startWebViewFromParent(String.valueOf(msgContent),null,true);
                        }
                    }
                },this)).build().injectSys(this);

        initView(view);
        if (NetWorkUtils.isNetworkEnable(_mActivity)) {
        }
        mPresenter.requestForNotices(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment goes from hidden to shown, so each reappearance reloads the
        // notices without the progress indicator.
        if (!hidden) { //如果可见状态下，刷新列表
            mPresenter.requestForNotices(false);
        }
    }

    @Override
    public void setPresenter(SysContract.Presenter presenter) {

    }

    /**
     * Both refresh animations are stopped first, so a pull always ends. A non-empty list gets a
     * new adapter each time, while a null or empty list leaves the existing adapter and rows in
     * place.
     */
    public void fillMsg(List<SysNotice> pSysNotice) {
        mCanRefreshLayout.finishRefreshing();
        mCanRefreshLayout.finishLoadmore();
        if (pSysNotice != null && pSysNotice.size() > 0){
            mSystemPullRefreshListView.setAdapter(new SysMsgListAdapter(_mActivity,pSysNotice,R.layout.list_item_message_sys));
        }
    }

    @Override
    public void requestForFail() {

    }

    public class SysMsgListAdapter extends SuperAdapter<SysNotice> {

        private Context mContext;

        public SysMsgListAdapter(Context context, List<SysNotice> items, @LayoutRes int layoutResId) {
            super(context, items, layoutResId);
            mContext  = context;
        }

        // bindData
        @Override
        public void onBind(SuperViewHolder holder,int viewType, int layoutPosition, SysNotice item) {
            Log.d(TAG,"SysNotice item="+item);

            holder.setText(R.id.sys_msg_title, item.getTitle());
            loadImage(item.getImgUrl(), ((ImageView) holder.findViewById(R.id.sys_msg_iv)));
            // A date of zero or less shows no date, also in a row reused from another notice.
            holder.setText(R.id.sys_msg_date, item.getDate() > 0 ? DateUtil.millisecondToDateString(item.getDate()) : "");
            // Each tap asks the presenter for this notice's content by id and type. The reply
            // arrives at the content listener set up in onViewCreated, which opens it in a web
            // view.
            holder.setOnClickListener(R.id.sys_msg_see_detail, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG,"item.getId()="+item.getId()+", item.getType()="+item.getType());
                    mPresenter.requestForNoticeContent(item.getId(),item.getType());
                }
            });

        }

        // load image function
        protected void loadImage(String url, ImageView image) {
            // Glide shows the default drawable as the error image when the url cannot be loaded.
            Drawable defaultDrawable = getResources().getDrawable(R.drawable.ic_sysmsg_default);
            Glide.with(mContext).asDrawable().load(url).apply(RequestOptions.errorOf(defaultDrawable)).into(image);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding, which sets the bound view fields back to null.
        unbinder.unbind();
    }
}
