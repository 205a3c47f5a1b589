/*
 * Runs the registration screen. It builds its injection component with three HTTP listeners, then
 * binds the views. The commit button stays enabled only while phone, captcha, password and
 * agreement all pass their rules. Tapping the captcha button asks the presenter to check the phone
 * number; the check listener then requests a captcha, and the captcha listener starts the
 * countdown, whose ticks relabel and disable the button. A successful register response caches the
 * user, posts it on RxBus, pops back to MainFragment and shows a toast.
 */
package com.quanenia.studentloanfamilyinfo.register;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanenia.common.tools.CountDownTimer;
import com.quanenia.common.tools.TimerListener;
import com.quanenia.common.tools.TimerManager;
import com.quanenia.common.tools.ToastUtils;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.constant.Define;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.login.LoginRegistMainFragment;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.model.User;
import com.quanenia.studentloanfamilyinfo.register.componet.DaggerRegisterFragmentComponent;
import com.quanenia.studentloanfamilyinfo.register.module.CaptchaApiModule;
import com.quanenia.studentloanfamilyinfo.register.module.CheckTelApiModule;
import com.quanenia.studentloanfamilyinfo.register.module.RegisterApiModule;
import com.quanenia.studentloanfamilyinfo.register.module.RegisterFragmentModule;
import com.quanenia.studentloanfamilyinfo.tools.StringUtils;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;
import com.quanenia.studentloanfamilyinfo.views.OnEditTextClickToShowSoftInputListener;

import javax.inject.Inject;

public class RegisterFragment extends BaseFragmentForApp implements TimerListener, TextWatcher, TextView.OnEditorActionListener, RegisterContract.View, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.register_username_text_view)
    EditText usernameTextView;

    @BindView(R.id.regedit_captcha_text_view)
    EditText captchaTextView;

    @BindView(R.id.regedit_captcha_button)
    TextView captchaButton;

    @BindView(R.id.regedit_agreement_checkbox)
    CheckBox agreementCheckBox;

    @BindView(R.id.regedit_password_text_view)
    EditText passwordTextView;

    @BindView(R.id.regedit_password_eye_image_view)
    ImageView passwordEyeImageView;

    @BindView(R.id.regedit_button)
    TextView commitButton;

    @BindView(R.id.regedit_agreement_i_read)
    TextView regeditAgreementIRead;

    Unbinder unbinder;

    @Inject
    public RegisterPresenter mPresenter;

    /**
     * Read by changePasswordInputState before it flips the flag, so after each toggle it is true
     * exactly when the password is shown as plain text.
     */
    private boolean showPwd = false;

    /**
     * Looked up in onViewCreated; while it is empty, tapping the agreement link does nothing.
     */
    private String mServiceAgreementUrl;

    /**
     * Created in onViewCreated; whether it is cancelled decides if the captcha button is enabled,
     * in both onViewCreated and updateCommitButtonUI.
     */
    private CountDownTimer timer;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_register, container, false);
        // Injection runs before ButterKnife binds the views. The listeners below only read views
        // and mPresenter later, when responses arrive.
        DaggerRegisterFragmentComponent.builder()
                .appComponent(((MainActivity)getActivity()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .registerFragmentModule(new RegisterFragmentModule(this, this))
                .registerApiModule(new RegisterApiModule(new HttpBaseListener<User>() {
                    @Override
                    public void onNext(final User user) {
                        super.onNext(user);
                        // Skips all work for a null user, or when the fragment has no host
                        // activity at response time.
                        if (user != null && _mActivity != null) {
                            // Caches the cust id and the user, and also saves the id as a string
                            // under the "last input tel cust id" key.
                            CacheManager.setUserSpName(user.getCustId());
                            CacheManager.getInstance().setUserCache(user);
                            CacheManager.getInstance().saveDataToCache("last input tel cust id", user.getCustId() + "");
                            // Subscribers receive the user first. Then the parent fragment, which
                            // must be a LoginRegistMainFragment or the cast throws, pops back to
                            // MainFragment, and the success toast is shown.
                            RxBus.get().post(user);
                            ((LoginRegistMainFragment)getParentFragment()).popTo(MainFragment.class, false);
                            ToastUtils.toastShort(_mActivity, R.string.regeidt_success_hint);


                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                },this))
                .captchaApiModule(new CaptchaApiModule(new HttpBaseListener<Object>() {
                    @Override
                    public void onNext(Object dynamicCode) {
                        super.onNext(dynamicCode);
                        // The countdown starts only after the captcha request succeeds, so a
                        // failed request leaves the button usable.
                        timer.start();
                    }
                },this))
                .checkTelApiModule(new CheckTelApiModule(new HttpBaseListener() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // A passed phone check chains straight into the captcha request, using the
                        // same unstripped field text.
                        mPresenter.requestForGetCaptcha(usernameTextView.getText().toString());
                    }
                }, this))
                .build()
                .inject(this);
        // The views are usable from here on, which onViewCreated relies on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Called after initView has already checked the box, so that initial setChecked(true) does not
     * reach onCheckedChanged.
     */
    private void initListener() {
        agreementCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the timer must exist before the captcha button and
        // updateCommitButtonUI read it.
        initView(view);
        mServiceAgreementUrl = getLinkUrlByRes("serviceAgreement");
        setPageTitle(R.string.register_page_title);
        initListener();
        // Keyed by this class's name; the button's enabled state then follows whether this timer
        // is cancelled.
        timer = TimerManager.getInstance().createTimer(getClass().getName(), this, true);
        captchaButton.setEnabled(timer.isCancelled());
        updateCommitButtonUI();
    }

    @Override
    public void onDestroyView() {
        // Cancels the countdown before the views are unbound, since onTick and onFinish write to
        // captchaButton.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Cancels again on destroy; the null check covers a fragment destroyed before
        // onViewCreated created the timer.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initView(View view) {
        // The fragment itself is the click listener here; clickEvent has the case for this id.
        view.findViewById(R.id.service_agreement_tv).setOnClickListener(this);
        usernameTextView.addTextChangedListener(this);
        captchaTextView.addTextChangedListener(this);
        // The agreement box starts checked, so the agreement never blocks the commit button until
        // the user unchecks it.
        agreementCheckBox.setChecked(true);
        passwordTextView.addTextChangedListener(this);
        // Each field shares the fragment as its editor-action listener, so onEditorAction can
        // chain focus between fields and submit.
        usernameTextView.setOnClickListener(new OnEditTextClickToShowSoftInputListener(this));
        usernameTextView.setOnEditorActionListener(this);
        captchaTextView.setOnClickListener(new OnEditTextClickToShowSoftInputListener(this));
        captchaTextView.setOnEditorActionListener(this);
        passwordTextView.setOnClickListener(new OnEditTextClickToShowSoftInputListener(this));
        passwordTextView.setOnEditorActionListener(this);
    }

    /**
     * Defers to the base back handling only when all three fields are empty after
     * StringUtils.replaceBlank. If any field has text left, it returns false without calling
     * super.
     */
    @Override
    public boolean onGoBack() {
        String username = usernameTextView.getText().toString();
        username = StringUtils.replaceBlank(username);
        String captcha = captchaTextView.getText().toString();
        captcha = StringUtils.replaceBlank(captcha);
        String password = passwordTextView.getText().toString();
        password = StringUtils.replaceBlank(password);
        if (TextUtils.isEmpty(username) && TextUtils.isEmpty(captcha) && TextUtils.isEmpty(password)) {
            return super.onGoBack();
        } else {
            return false;
        }
    }

    /**
     * Checks the rules in order, and the first one that fails disables the button and returns:
     * username at least PHONE_NUM_MIN_SIZE, captcha exactly CAPTCHA_SIZE, password at least
     * PASSWORD_MIN_SIZE (lengths measured after replaceBlank), then the agreement box. For
     * example, a valid username with a captcha one character short stops at the captcha check.
     */
    @Override
    public void updateCommitButtonUI() {
        // This runs before the early returns, so every call re-syncs the captcha button with the
        // timer.
        captchaButton.setEnabled(timer.isCancelled());
        String username = usernameTextView.getText().toString();
        if (TextUtils.isEmpty(username) || StringUtils.replaceBlank(username).length() < Define.PHONE_NUM_MIN_SIZE) {
            commitButton.setEnabled(false);
            return;
        }
        String captcha = captchaTextView.getText().toString();
        if (TextUtils.isEmpty(captcha) || StringUtils.replaceBlank(captcha).length() != Define.CAPTCHA_SIZE) {
            commitButton.setEnabled(false);
            return;
        }
        String password = passwordTextView.getText().toString();
        if (TextUtils.isEmpty(password) || StringUtils.replaceBlank(password).length() < Define.PASSWORD_MIN_SIZE) {
            commitButton.setEnabled(false);
            return;
        }
        if (!agreementCheckBox.isChecked()) {
            commitButton.setEnabled(false);
            return;
        }
        commitButton.setEnabled(true);
    }

    @Override
    protected void clickEvent(@Nullable @IdRes Integer id) {
        super.clickEvent(id);
        switch (id) {
            case R.id.regedit_captcha_button:
                // Passes the raw field text, unlike toRegister, which strips blanks first.
                mPresenter.checkTel(usernameTextView.getText().toString());
                break;
            case R.id.service_agreement_tv:
                // Opens the agreement page from the parent only when a URL was found.
                if (!TextUtils.isEmpty(mServiceAgreementUrl))
                    startWebViewFromParent(mServiceAgreementUrl, "服务协议", false);
                break;
            case R.id.regedit_button:
                toRegister();
                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife wires the eye image's click to this method.
     */
    @OnClick(R.id.regedit_password_eye_image_view)
    void showHidePwd() {
        changePasswordInputState(passwordEyeImageView);
    }

    /**
     * ButterKnife routes commit and captcha button clicks here; they go on to the base onClick,
     * and the per-id actions live in clickEvent.
     */
    @OnClick({R.id.regedit_button, R.id.regedit_captcha_button})
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    private void changePasswordInputState(ImageView eyeImageView) {
        // The icon and input type are set from the old flag value before it flips. Starting from
        // false: hide icon, visible-password type, then showPwd becomes true.
        eyeImageView.setImageResource(showPwd ? R.drawable.login_pwd_show : R.drawable.login_pwd_hide);
        // The input type follows the flag even while the field is empty.
        passwordTextView.setInputType(showPwd ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Puts the cursor back at the end after the input type change; an empty field needs no
        // cursor move.
        if (!TextUtils.isEmpty(passwordTextView.getText())) {
            passwordTextView.setSelection(passwordTextView.getText().toString().length()); //此方法是设置光标的位置为文本的末端
        }
        showPwd = !showPwd;
    }


    @Override
    public void onTick(String timerKey, long leaveTime) {
        // getString needs an attached context, so ticks that arrive while detached are skipped.
        // Any other exception, such as one from an unbound view, is printed and ignored.
        try {
            if (getContext() != null) {
                // The remaining time is formatted into the label, and the button stays disabled
                // while the countdown runs.
                captchaButton.setText(getString(R.string.regedit_captcha_button_title_timer, leaveTime));
                captchaButton.setEnabled(false);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onFinish(String timerKey) {
        // Restores the plain label and re-enables the button when the countdown ends.
        captchaButton.setText(getString(R.string.regedit_captcha_button_title));
        captchaButton.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three fields share this watcher, so any edit re-evaluates every rule.
        updateCommitButtonUI();
    }

    /**
     * Left empty; the presenter arrives through injection into mPresenter instead.
     */
    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // On NEXT, focus goes from username to password and from password to captcha, by clicking
        // the target field's show-keyboard listener.
        switch (actionId) {
            case EditorInfo.IME_ACTION_NEXT://点击'下一项'，光标定位到下一个输入框
                if (v.getId() == R.id.register_username_text_view)
                    passwordTextView.callOnClick();
                else if (v.getId() == R.id.regedit_password_text_view)
                    captchaTextView.callOnClick();
                break;
            case EditorInfo.IME_ACTION_DONE://输入动态验证后点击'完成'键，提交注册
                // Only when the commit button is enabled, so the same rules and agreement hold.
                if (v.getId() == R.id.regedit_captcha_text_view && commitButton.isEnabled())
                    toRegister();
                break;
        }
        // Returning false leaves the event unconsumed, so the keyboard's default action still
        // runs.
        return false;
    }

    /**
     * Strips blanks from all three fields before submitting.
     */
    private void toRegister() {
        String username = usernameTextView.getText().toString();
        username = StringUtils.replaceBlank(username);
        String captcha = captchaTextView.getText().toString();
        captcha = StringUtils.replaceBlank(captcha);
        String password = passwordTextView.getText().toString();
        password = StringUtils.replaceBlank(password);
        // The arguments follow the presenter's order (account, password, captcha), not the order
        // of the fields on screen.
        mPresenter.requestForRegister(username, password, captcha);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Setting the same checked state again changes nothing; the real work is refreshing the
        // commit button.
        agreementCheckBox.setChecked(isChecked);
        updateCommitButtonUI();
    }

    @OnClick(R.id.regedit_agreement_i_read)
    public void onViewClicked() {
        agreementCheckBox.setChecked(!agreementCheckBox.isChecked());
    }
}
