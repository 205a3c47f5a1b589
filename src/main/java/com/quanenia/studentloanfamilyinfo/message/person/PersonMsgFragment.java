/*
 * Shows the signed-in user's personal messages in a pull-to-refresh list. onCreateView only
 * inflates the layout. onViewCreated builds the Dagger component that injects mPresenter, wires
 * the views, requests messages when logged in, and subscribes to the RxBus for User events.
 * Results come back through the listener given to PersonMsgApiModule, which fills the list and
 * switches MultipleStatusView between its content and empty states. Showing the fragment again
 * refreshes the list or, when logged out, sends the user to login.
 */
package com.quanenia.studentloanfamilyinfo.message.person;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.message.MessageContract;
import com.quanenia.studentloanfamilyinfo.message.MessagePresenter;
import com.quanenia.studentloanfamilyinfo.message.component.DaggerMsgFragmentComponent;
import com.quanenia.studentloanfamilyinfo.message.module.PersonMsgApiModule;
import com.quanenia.studentloanfamilyinfo.message.module.PersonMsgContentApiModule;
import com.quanenia.studentloanfamilyinfo.message.module.PersonalMsgFragmentModule;
import com.quanenia.studentloanfamilyinfo.model.PersonalMsg;
import com.quanenia.studentloanfamilyinfo.model.User;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;
import com.quanenia.studentloanfamilyinfo.views.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 个人消息
 */
public class PersonMsgFragment extends BaseFragmentForApp implements MessageContract.View {

    public static final String USER_MSG_KEY = "user_msg_key";
    private ListView mPersonalPullRefreshListView;
    private TwinklingRefreshLayout mCanRefreshLayout;

    /**
     * Set by PersonMsgFragment_MembersInjector writing this field directly, so it must stay
     * non-private; it is null until the injection in onViewCreated runs.
     */
    @Inject
    public MessagePresenter mPresenter;

    private MultipleStatusView mMultipleStatusView;
    /**
     * Holds the RxBus subscription so that onDestroy can release it.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public PersonMsgFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_message_user, container, false);

        return view;
    }

    /**
     * Needs mPresenter to be injected first, because a pull-down calls it.
     */
    private void initView(View view) {


        mMultipleStatusView = (MultipleStatusView) view.findViewById(R.id.user_message_multiplestatusview);
        mPersonalPullRefreshListView = (ListView) view.findViewById(R.id.user_personal_massage_list_view);

        mCanRefreshLayout = (TwinklingRefreshLayout) view.findViewById(R.id.refreshLayout);
        SinaRefreshView headerView = new SinaRefreshView(_mActivity);
        mCanRefreshLayout.setHeaderView(headerView);
        // Only pull-down refresh is enabled here, and the onLoadMore override below is left empty.
        mCanRefreshLayout.setEnableLoadmore(false);
        mCanRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // 刷新时重新请求个人消息
                if (isLogin()) {
                    mPresenter.requestForPersonMsg(false);
                } else {
                    refreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the RxBus subscription, so a later User event no longer calls the
        // presenter.
        mCompositeDisposable.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 注入依赖
        DaggerMsgFragmentComponent.builder()
                .appComponent(((MainActivity) getActivity()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .personalMsgFragmentModule(new PersonalMsgFragmentModule(this, this))
                .personMsgApiModule(new PersonMsgApiModule(new HttpBaseListener<List<PersonalMsg>>() {
                    @Override
                    public void onNext(List<PersonalMsg> personalMsg) {
                        super.onNext(personalMsg);
                        fillPersonalMsg(personalMsg);
                        if ((personalMsg != null) && (personalMsg.size() > 0)) {
                            mMultipleStatusView.showContent();
                        } else {
                            mMultipleStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure only the refresh indicator is stopped; the status view keeps
                        // whatever state it had.
                        mCanRefreshLayout.finishRefreshing();
                    }
                }, this))
                .personMsgContentApiModule(new PersonMsgContentApiModule(new HttpBaseListener() {
                }, this))
                .build().inject(this);

        // Runs after inject, so the refresh handler and the request below find mPresenter already
        // set.
        initView(view);      // 初始化View

        if (isLogin()) {     // 若已登陆直接请求获取信息
            mPresenter.requestForPersonMsg(true);
        }

        // 订阅用户对象
        mCompositeDisposable.add(RxBus.get().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object object) throws Exception {
                        if (object instanceof User) {
                            mPresenter.requestForPersonMsg(true);  // 用户登陆 订阅获取信息
                        }
                    }
                }));

    }


    /**
     * Stops both refresh indicators whatever the result, then replaces the adapter only when the
     * list has items, so an empty response keeps the previous rows.
     */
    public void fillPersonalMsg(List<PersonalMsg> personalMsg) {

        mCanRefreshLayout.finishRefreshing();
        mCanRefreshLayout.finishLoadmore();

        // 填充信息列表
        if ((personalMsg != null) && (personalMsg.size() > 0)) {

            mMultipleStatusView.showContent();

            mPersonalPullRefreshListView.setAdapter(new PersonalMsgAdapter(_mActivity, personalMsg, R.layout.list_item_message_personal));
        }
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
    }

    @Override
    public void requestForFail() {

    }

    // 选中时进行判断
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (isLogin()) {
                mPresenter.requestForPersonMsg(false);
            } else {
                toLoginFromParent();
            }
        }
    }
}
