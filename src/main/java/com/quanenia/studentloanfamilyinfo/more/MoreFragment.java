/*
 * Shows the More screen, with two link rows and a logout button, and acts as the logout view.
 * onCreateView binds the views and enables logout only when the user is logged in. It then builds
 * a Dagger component that injects mPresenter. That component receives a listener whose onNext
 * clears stored customer data, refreshes the button and pops the page. Tapping logout passes the
 * stored token to the presenter, and each link row opens a web page whose address is looked up by
 * a resource key.
 */
package com.quanenia.studentloanfamilyinfo.more;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.more.component.DaggerMoreFragmentComponent;
import com.quanenia.studentloanfamilyinfo.more.module.LogoutApiModule;
import com.quanenia.studentloanfamilyinfo.more.module.MoreFragmentModule;

import javax.inject.Inject;

public class MoreFragment extends BaseFragmentForApp implements LogOutContract.View {

    @BindView(R.id.product_desc_stv)
    SuperTextView productDescStv;
    @BindView(R.id.serviceagreement_stv)
    SuperTextView serviceAgreementStv;
    @BindView(R.id.logout_button)
    TextView logoutButton;
    Unbinder unbinder;
    @Inject
    public LogOutPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more, null);
        unbinder = ButterKnife.bind(this, rootView);
        // The button's enabled state follows isLogin(), and the success listener recomputes it
        // after a logout.
        logoutButton.setEnabled(isLogin());
        // Injection happens here, so mPresenter is usable only after this method returns. The cast
        // requires the host activity to be a MainActivity.
        DaggerMoreFragmentComponent.builder()
                .appComponent(((MainActivity) getActivity()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .moreFragmentModule(new MoreFragmentModule(this, this))
                .logoutApiModule(new LogoutApiModule(new HttpBaseListener() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        clearCustData();
                        logoutButton.setEnabled(isLogin());
                        pop();
                    }
                }, this))
                .build()
                .inject(MoreFragment.this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so the bound view fields are not
        // touched after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageTitle("更多");
    }

    @Override
    public void setPresenter(LogOutContract.Presenter presenter) {
    }

    @OnClick({R.id.product_desc_stv, R.id.serviceagreement_stv, R.id.logout_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_desc_stv:
                startWebView(getLinkUrlByRes("productPresentation"));
                break;
            case R.id.serviceagreement_stv:
                startWebView(getLinkUrlByRes("serviceAgreement"));
                break;
            case R.id.logout_button:
                // A disabled button delivers no clicks, so this runs only while logged in. An
                // empty token would only produce the failure toast.
                mPresenter.logOut(getUserToken());
                break;
            default:
                break;
        }
    }
}
