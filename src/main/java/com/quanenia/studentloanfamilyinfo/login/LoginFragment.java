/*
 * Shows the login screen and forwards input to LoginPresenter. onViewCreated builds a Dagger
 * component around a listener for User responses, injects the presenter, lets it prefill the last
 * phone number, and then wires the text and editor listeners. Edits in either field re-evaluate
 * whether the login button is enabled. Tapping that button, or pressing Done in the password
 * field, sends the raw field text to the presenter, which validates and submits it. A non-null
 * User response is cached and posted on RxBus, and then the parent LoginRegistMainFragment is
 * popped.
 */
package com.quanenia.studentloanfamilyinfo.login;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.constant.Define;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.login.component.DaggerLoginFragmentComponent;
import com.quanenia.studentloanfamilyinfo.login.module.LoginApiModule;
import com.quanenia.studentloanfamilyinfo.login.module.LoginFragmentModule;
import com.quanenia.studentloanfamilyinfo.model.User;
import com.quanenia.studentloanfamilyinfo.password.ForgetPasswordFragment;
import com.quanenia.studentloanfamilyinfo.tools.StringUtils;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;
import com.quanenia.studentloanfamilyinfo.views.OnEditTextClickToShowSoftInputListener;

import javax.inject.Inject;

public class LoginFragment extends BaseFragmentForApp implements
        TextWatcher, TextView.OnEditorActionListener, LoginContract.View {
    @Inject
    LoginPresenter mPresenter;
    @BindView(R.id.login_password_text_view)
    EditText passwordTextView;
    @BindView(R.id.login_username_text_view)
    EditText usernameTextView;
    @BindView(R.id.login_button)
    TextView commitButton;
    @BindView(R.id.forget_password_button)
    TextView forgetPassWordTv;

    @BindView(R.id.login_pwd_condition)
    ImageView mPwdCondition;
    /**
     * True while the password is shown as clear text; it starts false, with the password masked.
     */
    private boolean showPwd = false;

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, so every bound field is null after this
        // returns.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_login, container, false);
        // init views
        unbinder = ButterKnife.bind(this, rootView);
        // This must run after binding, because the listeners go onto the bound button fields.
        initListener();
        return rootView;
    }

    private void initListener() {
        // The fragment itself is the click listener for both buttons, and clickEvent below
        // switches on their ids.
        commitButton.setOnClickListener(this);
        forgetPassWordTv.setOnClickListener(this);
    }

    private void toLogin() {
        // The text is passed on untrimmed, and every check is left to the presenter.
        String username = usernameTextView.getText().toString();
        String password = passwordTextView.getText().toString();
        mPresenter.requestForLogin(username, password);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageTitle(R.string.login_page_title);
        // The listener must exist before the component is built, since it reaches the component
        // only through LoginApiModule.
        LoginApiModule loginApiModule = new LoginApiModule(new HttpBaseListener<User>() {
            @Override
            public void onNext(User user) {
                super.onNext(user);
                // A null user gets nothing beyond the base onNext handling.
                if (user != null) {
                    //set cache by cust id
                    CacheManager.setUserSpName(user.getCustId());
                    // This runs after setUserSpName, so the user cache is written only once the
                    // per-user name has been set from the cust id.
                    CacheManager.getInstance().setUserCache(user);
                    // Appending "" turns the cust id into a String, and a null id becomes "null".
                    CacheManager.getInstance().saveDataToCache("last input tel cust id", user.getCustId() + "");
                    // Subscribers receive the user before the parent is popped; the parent must be
                    // a LoginRegistMainFragment or the cast throws ClassCastException.
                    RxBus.get().post(user);
                    ((LoginRegistMainFragment) LoginFragment.this.getParentFragment()).pop();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        }, this);
        // Injection has to finish here, because mPresenter is null until then and is used on the
        // next line.
        DaggerLoginFragmentComponent.builder()
                .appComponent(((MainActivity) getActivity()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .loginFragmentModule(new LoginFragmentModule(this,this))
                .loginApiModule(loginApiModule)
                .build().inject(this);
        // init may call setTelNo, but the text watchers are added only afterwards, so that prefill
        // does not pass through updateCommitButtonUI.
        mPresenter.init();
        usernameTextView.addTextChangedListener(this);
        passwordTextView.addTextChangedListener(this);
        // Each field gets its own soft-input click listener, and onEditorAction triggers the
        // password field's listener through callOnClick.
        usernameTextView.setOnClickListener(new OnEditTextClickToShowSoftInputListener(this));
        passwordTextView.setOnClickListener(new OnEditTextClickToShowSoftInputListener(this));

        usernameTextView.setOnEditorActionListener(this);
        passwordTextView.setOnEditorActionListener(this);
    }

    @Override
    public void setTelNo(String telNo) {
        usernameTextView.setText(telNo);
    }

    @Override
    public void afterLogin() {

    }

    public void updateCommitButtonUI() {
        String username = usernameTextView.getText().toString();
        // The button is disabled when either field is empty or, measured after
        // StringUtils.replaceBlank, shorter than its minimum size. Upper limits and character
        // rules are checked only by the presenter on submit.
        if (TextUtils.isEmpty(username) || StringUtils.replaceBlank(username).length() < Define.PHONE_NUM_MIN_SIZE
                || TextUtils.isEmpty(passwordTextView.getText().toString()) ||
                StringUtils.replaceBlank(passwordTextView.getText().toString()).length() < Define.PASSWORD_MIN_SIZE) {
            commitButton.setEnabled(false);
        } else {
            commitButton.setEnabled(true);
        }
    }

    @OnClick(R.id.login_pwd_condition)
    void showHidePwd() {
        // Starting from false, the first tap sets the hide icon and visible-password input and
        // then flips the flag to true. The next tap restores the show icon and masked text input
        // and sets the flag back to false.
        mPwdCondition.setImageResource(showPwd ? R.drawable.login_pwd_show : R.drawable.login_pwd_hide);
        // The input type follows the flag even while the field is empty.
        passwordTextView.setInputType(showPwd ? (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // After the type changes, the cursor is put after the last character; this step is skipped
        // when the field has no text.
        if (!TextUtils.isEmpty(passwordTextView.getText())) {
            passwordTextView.setSelection(passwordTextView.getText().toString().length());
        }
        showPwd = !showPwd;
    }

    @Override
    protected void clickEvent(@IdRes Integer id) {
        super.clickEvent(id);
        // The switch unboxes the Integer id, so a null id throws NullPointerException, and any
        // other id gets only the base handling.
        switch (id) {
            case R.id.forget_password_button:
                startFragmentFromParent(ForgetPasswordFragment.class);
                break;
            case R.id.login_button:
                toLogin();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields register this fragment as their watcher, so any edit to either one
        // recomputes the button state.
        updateCommitButtonUI();
    }

    /**
     * Left empty because the presenter arrives by field injection into mPresenter.
     */
    @Override
    public void setPresenter(LoginContract.Presenter presenter) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Next in the username field runs the password field's click listener, and Done in the
        // password field submits. Returning false leaves the default editor handling in place.
        switch (actionId) {
            case EditorInfo.IME_ACTION_NEXT:
                if (v.getId() == R.id.login_username_text_view) {
                    passwordTextView.callOnClick();
                }
                break;
            case EditorInfo.IME_ACTION_DONE:
                if (v.getId() == R.id.login_password_text_view) {
                    toLogin();
                }
                break;
        }
        return false;
    }
}
