/*
 * Screen for resetting a forgotten login password: the user enters a phone number, requests a
 * captcha, then submits the captcha and a new password. onViewCreated builds a Dagger component
 * whose two HttpBaseListener callbacks handle the replies, registers this fragment as text watcher
 * and click listener, and creates a countdown timer. Every text change re-runs
 * updateCommitButtonUI, which validates the three fields in order and enables the buttons; while
 * the timer ticks, the captcha button stays disabled. Clicks forward trimmed input to the injected
 * ForgetPwdPresenter.
 */
package com.quanenia.studentloanfamilyinfo.password;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.quanenia.studentloanfamilyinfo.password.component.DaggerForgetPwdFragmentComponent;
import com.quanenia.studentloanfamilyinfo.password.module.ForgetPsdApiModule;
import com.quanenia.studentloanfamilyinfo.password.module.ForgetPsdCaptchaApiModule;
import com.quanenia.studentloanfamilyinfo.password.module.ForgetPwdFragmentModule;
import com.quanenia.studentloanfamilyinfo.tools.StringUtils;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;

import javax.inject.Inject;

/**
 * <p/>
 * <p>文件描述:忘记密码界面</p>
 */

public class ForgetPasswordFragment extends BaseFragmentForApp implements TimerListener ,
        TextWatcher , ForgetPasswordContract.View {
    /**
     * changePasswordInputState reads this flag before flipping it, so false means the next eye
     * click reveals the text.
     */
    private boolean showPwd = false;
    @BindView(R.id.forget_password_username_text_view)
    EditText usernameTextView;

    @BindView(R.id.forget_pwd_captcha_text_view)
    EditText captchaTextView;

    @BindView(R.id.forget_password_captcha_button)
    TextView captchaButton;

    @BindView(R.id.forget_password_password_text_view)
    EditText passwordTextView;

    @BindView(R.id.forget_password_password_eye_image_view)
    ImageView passwordEyeImageView;

    @BindView(R.id.forget_password_button)
    TextView commitButton;



    @BindView(R.id.header_title_text_view)
    TextView titleView;
    /**
     * This timer is used by the captcha callback, the button-state checks and the lifecycle
     * methods. It is created in onViewCreated and cancelled in both destroy callbacks.
     */
    private CountDownTimer timer;

    public static final String USER_CODE = "dCardCode";
    public static final String YZM = "verificationCode";


    @Inject
    ForgetPwdPresenter mPresenter;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_forget_password, container, false);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The component must be built and injected here, before any click can reach mPresenter.
        // Each module receives this fragment as its base fragment and, where needed, as its view.
        DaggerForgetPwdFragmentComponent.builder()
                .appComponent(((MainActivity) getActivity()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .forgetPwdFragmentModule(new ForgetPwdFragmentModule(this,this))
                .forgetPsdApiModule(new ForgetPsdApiModule(new HttpBaseListener(){
                    // When the reset succeeds, a toast confirms it and pop() is called to leave
                    // this screen.
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        ToastUtils.toastShort(_mActivity, R.string.reset_password_success);
                        ForgetPasswordFragment.this.pop();
                    }
                },this))
                .forgetPsdCaptchaApiModule(new ForgetPsdCaptchaApiModule(new HttpBaseListener(){
                    // When the captcha is sent, the countdown starts, which disables the captcha
                    // button through onTick. The reply is also shown in a debug dialog.
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        timer.start();
                        //测试代码 输出验证码
                        debugShowDialog(String.valueOf(o));
                    }
                },this))
                .build().inject(this);

        // These watchers are registered before the cached number is set below, so that setText
        // runs updateCommitButtonUI.
        usernameTextView.addTextChangedListener(this);

        captchaTextView.addTextChangedListener(this);

        passwordTextView.addTextChangedListener(this);

        passwordEyeImageView.setOnClickListener(this);
        captchaButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        titleView.setText(getString(R.string.forget_password_page_title));

        // The timer must be assigned before the setText below, because that call notifies the
        // watchers and updateCommitButtonUI reads timer.
        timer   =   TimerManager.getInstance().createTimer(getClass().getName(),this,true);

        usernameTextView.setText(CacheManager.getInstance().getStringDataFromCache("last input tel no"));

        // The captcha button is enabled only when no countdown is running. updateCommitButtonUI
        // then disables it again if the number is too short.
        captchaButton.setEnabled(timer.isCancelled());
        updateCommitButtonUI();
    }

    /**
     * The checks run in order and stop at the first failure. A short phone number disables both
     * buttons. A captcha whose length differs from Define.CAPTCHA_SIZE, or a too-short password,
     * leaves the captcha button enabled but submit disabled. Only when all three pass is submit
     * enabled. The captcha button is touched only while timer is cancelled, so a running countdown
     * keeps it disabled.
     */
    private void updateCommitButtonUI() {
        boolean captchaButtonEnabled   =   false;
        //用户名输入框不能为空
        String username = usernameTextView.getText().toString();
        if (TextUtils.isEmpty(username) || StringUtils.replaceBlank(username).length() < Define.PHONE_NUM_MIN_SIZE) {
            if(timer.isCancelled()){
                captchaButton.setEnabled(captchaButtonEnabled);
            }
            commitButton.setEnabled(false);
            return;
        }
        captchaButtonEnabled = true;

        //验证码不能为空
        String verificationCode = captchaTextView.getText().toString();
        if (TextUtils.isEmpty(verificationCode) || StringUtils.replaceBlank(verificationCode).length() != Define.CAPTCHA_SIZE) {
            if(timer.isCancelled()){
                captchaButton.setEnabled(captchaButtonEnabled);
            }
            commitButton.setEnabled(false);
            return;
        }

        //密码不能为空
        String password = passwordTextView.getText().toString();
        if (TextUtils.isEmpty(password) || StringUtils.replaceBlank(password).length() < Define.PASSWORD_MIN_SIZE) {
            if(timer.isCancelled()){
                captchaButton.setEnabled(captchaButtonEnabled);
            }
            commitButton.setEnabled(false);
            return;
        }
        commitButton.setEnabled(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        //设置不同button的文字
        commitButton.setText(R.string.forget_password_button_title);
    }

    @Override
    protected void clickEvent(@IdRes Integer id) {
        super.clickEvent(id);
        switch (id) {
            //获取验证码
            case R.id.forget_password_captcha_button: {
                // Each value is trimmed at both ends before it goes to the presenter.
                mPresenter.requestForCaptcha(usernameTextView.getText().toString().trim());
                break;
            }
            //密码眼睛图片，控制密码是否可以被看见
            case R.id.forget_password_password_eye_image_view: {
                changePasswordInputState(passwordTextView, passwordEyeImageView);
                break;
            }
            //重置密码
            case R.id.forget_password_button:
                mPresenter.requestForForgetPassword(usernameTextView.getText().toString().trim(),
                        passwordTextView.getText().toString().trim(),captchaTextView.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * The first click (showPwd false) sets the visible-password variation and the hide icon, then
     * sets the flag to true. The next click restores the text-password type with the show icon and
     * clears the flag.
     */
    private void changePasswordInputState(EditText textView, ImageView eyeImageView) {
        eyeImageView.setImageResource(showPwd ? R.drawable.login_pwd_show : R.drawable.login_pwd_hide);
        // The input type follows the flag even while the field is empty.
        textView.setInputType(showPwd ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        if (!TextUtils.isEmpty(textView.getText())) {//密文
            // Puts the cursor after the last character once the input type has changed.
            textView.setSelection(textView.getText().toString().length());
        }
        showPwd = !showPwd;
    }





    @Override
    public void onDestroyView() {
        // The timer is null if the view is destroyed before onViewCreated created it. Cancelling
        // here stops ticks that would otherwise update captchaButton after its view is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onTick(String timerKey, long leaveTime) {
        // leaveTime fills the format argument of the countdown label, and the button stays
        // disabled for the whole countdown.
        captchaButton.setText(getString(R.string.forget_password_captcha_button_title_timer, leaveTime));
        captchaButton.setEnabled(false);
    }

    @Override
    public void onFinish(String timerKey) {
        // Restores the label and re-enables the captcha button whatever the current input is. The
        // next text change re-applies updateCommitButtonUI's rules.
        captchaButton.setText(getString(R.string.forget_password_captcha_button_title));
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
        // One watcher serves all three fields, so this runs after an edit to any of them.
        updateCommitButtonUI();
    }

    /**
     * Empty; a successful reset is handled by the listener given to ForgetPsdApiModule in
     * onViewCreated.
     */
    @Override
    public void afterResetLoginPwd() {

    }

    /**
     * Empty; the presenter arrives through field injection in onViewCreated instead.
     */
    @Override
    public void setPresenter(ForgetPasswordContract.Presenter presenter) {
    }

}
