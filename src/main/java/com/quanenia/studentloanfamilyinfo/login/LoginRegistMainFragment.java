/*
 * Hosts a register tab and a login tab in one container and switches between them with a
 * two-button radio group that also moves an indicator drawable under the checked button.
 * onViewCreated runs initView first, which builds both children, loads them with the register one
 * visible, prepares the indicator and registers the check listener; only then does it check a tab.
 * A pending sticky LoginAction on RxBus selects login and is consumed; otherwise register is
 * selected. Back presses pop this fragment, and resume or re-show closes the keyboard.
 */
package com.quanenia.studentloanfamilyinfo.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.register.RegisterFragment;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.utils.common.Events;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;

import io.reactivex.disposables.CompositeDisposable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * desc: 登录注册Fragment
 */
public class LoginRegistMainFragment extends BaseFragmentForApp implements RadioGroup.OnCheckedChangeListener {
    /**
     * Index of the RegisterFragment in mFragments, which is also the root shown first.
     */
    public static final int FIRST = 0;
    /**
     * Index of the LoginFragment in mFragments.
     */
    public static final int SECOND = 1;
    /**
     * Filled in initView; onCheckedChanged reads both slots, so no tab may be checked before
     * initView has run.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];
    @BindView(R.id.user_login_radio_button)
    RadioButton loginRadioButton;
    @BindView(R.id.user_register_radio_button)
    RadioButton registerRadioButton;
    /**
     * The indicator drawn under the checked tab, loaded in initView.
     */
    private Drawable mBottomSjx;
    /**
     * Cleared in onDestroy so any disposables added to it end with the fragment.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Static, so one value is shared by every instance and outlives each of them; onCheckedChanged
     * reads it on every tab change.
     */
    public static boolean mBooBackToMain = false;
    public static final String mStrBackToMain = "mStrBackToMain";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_login_regist_tab, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    private void initView(View view) {
        RadioGroup mRadioGroup = (RadioGroup) view.findViewById(R.id.user_massage_radio_group);
        mRadioGroup.setOnCheckedChangeListener(this);
        mFragments[FIRST] = BaseFragmentForApp.newInstance(RegisterFragment.class);
        mFragments[SECOND] = BaseFragmentForApp.newInstance(LoginFragment.class);
        // Shows the child at index FIRST (register) and keeps the login child loaded but hidden.
        loadMultipleRootFragment(R.id.fl_tab_container, FIRST, mFragments[FIRST], mFragments[SECOND]);
        mBottomSjx = getResources().getDrawable(R.drawable.bottom_sjx);
        // setCompoundDrawables draws with the drawable's own bounds, so without these bounds the
        // indicator would have zero size and not appear.
        mBottomSjx.setBounds(0, 0, mBottomSjx.getMinimumWidth(), mBottomSjx.getMinimumHeight());
        // Matches the indicator to whatever checked state the layout gives, because setChecked
        // below fires no change event when the button is already checked.
        loginRadioButton.setCompoundDrawables(null, null, null, loginRadioButton.isChecked() ? mBottomSjx : null);
        registerRadioButton.setCompoundDrawables(null, null, null, registerRadioButton.isChecked() ? mBottomSjx : null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageTitle("注册登录");
        initView(view);
        // The event is sticky, so it can have been posted before this fragment existed; removing
        // it makes the next opening default to register.
        Events.LoginAction event = RxBus.get().getStickyEvent(Events.LoginAction.class);
        if (event != null) {
            // If login was not checked, this fires onCheckedChanged, which moves the indicator and
            // shows the login child.
            loginRadioButton.setChecked(true);
            RxBus.get().removeStickyEvent(Events.LoginAction.class);
        } else {
            registerRadioButton.setChecked(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onHiddenChanged, this closes the keyboard whether the fragment returns by
        // resuming or by being shown again.
        updateUiAndData();
    }

    @Override
    public boolean onBackPressedSupport() {
        dealGoBack();
        // Returning true consumes the back press, so only dealGoBack handles it.
        return true;
    }

    private void updateUiAndData() {
        closeKeyboard();
        String lastTel = CacheManager.getInstance()
                .getStringDataFromCache("last input tel no");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateUiAndData();
    }

    private void dealGoBack() {
        // The keyboard is hidden before popping so it does not stay open over the previous screen.
        hideSoftInput();
        pop();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(mStrBackToMain, mBooBackToMain);
        if (checkedId == R.id.user_login_radio_button) {
            loginRadioButton.setCompoundDrawables(null, null, null, mBottomSjx);
            registerRadioButton.setCompoundDrawables(null, null, null, null);
            // Shows login and hides register; ids other than the two buttons change nothing.
            showHideFragment(mFragments[SECOND], mFragments[FIRST]);
        } else if (checkedId == R.id.user_register_radio_button) {
            loginRadioButton.setCompoundDrawables(null, null, null, null);
            registerRadioButton.setCompoundDrawables(null, null, null, mBottomSjx);
            showHideFragment(mFragments[FIRST], mFragments[SECOND]);
        }
    }
}
