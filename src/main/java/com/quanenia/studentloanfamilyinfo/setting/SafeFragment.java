/*
 * Shows the security settings page, titled "安全设置", with one entry for changing the password;
 * tapping it opens the password reset screen when the user is logged in, or the login and
 * registration screen otherwise.
 */
package com.quanenia.studentloanfamilyinfo.setting;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.login.LoginRegistMainFragment;
import com.quanenia.studentloanfamilyinfo.password.ResetPasswordFragment;

public class SafeFragment extends BaseFragmentForApp {
    Unbinder unbinder;
    @BindView(R.id.modify_psd_stv)
    SuperTextView modifyPsdStv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before setOnClickListener, because modifyPsdStv stays null until
        // ButterKnife.bind fills it from the inflated layout.
        View mView = inflater.inflate(R.layout.fragment_safe, null);
        unbinder = ButterKnife.bind(this, mView);
        modifyPsdStv.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageTitle("安全设置");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references when the view is torn down; unbinder is set only in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    protected void clickEvent(@IdRes Integer id) {
        super.clickEvent(id);
        // Switching on the Integer unboxes it, so id must not be null.
        switch (id) {
            case R.id.modify_psd_stv:
                // isLogin() picks the target: a logged-in user goes straight to
                // ResetPasswordFragment.
                if (isLogin()) {
                    startFragment(ResetPasswordFragment.class);
                } else {
                    startFragment(LoginRegistMainFragment.class);
                }
                break;
            default:
                break;
        }
    }

}
