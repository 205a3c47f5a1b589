/*
 * Screen for changing the login password: two password fields for the old and new password, an eye
 * icon beside each that toggles masking, and a commit button. onViewCreated builds the Dagger
 * component, which injects the presenter and hands the request a listener whose onNext handles
 * success. After setup, every edit in either field re-checks whether the button is enabled. A tap
 * on the button passes both texts to the presenter, which validates them and sends the request. On
 * success the listener shows a toast, calls clearCustData, pops back to MainFragment and then
 * opens the login screen.
 */
package com.quanenia.studentloanfamilyinfo.password;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.common.tools.ToastUtils;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.constant.Define;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.login.LoginRegistMainFragment;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.password.component.DaggerResetPwdFragmentComponent;
import com.quanenia.studentloanfamilyinfo.password.module.ResetPwdFragmentModule;
import com.quanenia.studentloanfamilyinfo.password.module.UpdateLoginPsdApiModule;
import com.quanenia.studentloanfamilyinfo.tools.StringUtils;
import com.quanenia.studentloanfamilyinfo.utils.common.Events;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;

import javax.inject.Inject;

public class ResetPasswordFragment extends BaseFragmentForApp implements TextWatcher, UpdateLoginPasswordContract.View {
    /**
     * Filled by inject(this) in onViewCreated and null until then, so nothing may use it earlier.
     */
    @Inject
    UpdateLoginPwdPresenter pwdPresenter;
    /**
     * Bound from the layout by ResetPasswordFragment_ViewBinding and set back to null on unbind,
     * like the other view fields below.
     */
    @BindView(R.id.reset_password_old_password_text_view)
    EditText oldPasswordTextView;
    @BindView(R.id.reset_password_old_password_eye_image_view)
    ImageView oldPasswordEyeImageView;
    @BindView(R.id.reset_password_new_password_text_view)
    EditText newPasswordTextView;
    @BindView(R.id.reset_password_new_password_eye_image_view)
    ImageView newPasswordEyeImageView;

    @BindView(R.id.reset_password_button)
    TextView commitButton;

    /**
     * The flag both eye toggles use; each tap first takes it from the tapped field.
     */
    private boolean showPwd = false;

    /**
     * Left empty: the presenter calls this from its own constructor, and the fragment reaches its
     * presenter through the injected pwdPresenter field.
     */
    @Override
    public void setPresenter(UpdateLoginPasswordContract.Presenter presenter) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_user_reset_password, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageTitle(getString(R.string.reset_password_page_title));
        // The cast requires the host activity to be MainActivity, whose app component is the
        // parent here, and it throws for any other host. The fragment is passed twice to
        // ResetPwdFragmentModule. The HttpBaseListener given to UpdateLoginPsdApiModule overrides
        // onNext to run the success steps.
        DaggerResetPwdFragmentComponent.builder().appComponent(((MainActivity) getActivity()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .resetPwdFragmentModule(new ResetPwdFragmentModule(this, this))
                .updateLoginPsdApiModule(new UpdateLoginPsdApiModule(new HttpBaseListener() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        ToastUtils.toastShort(_mActivity, R.string.reset_password_success);
                        clearCustData();
                        // With false, MainFragment stays on the stack. The runnable then posts
                        // LoginAction and starts LoginRegistMainFragment, so the login screen
                        // opens above MainFragment and not above this screen.
                        popTo(MainFragment.class, false, new Runnable() {
                            @Override
                            public void run() {
                                RxBus.get().postSticky(new Events.LoginAction());
                                startFragment(LoginRegistMainFragment.class);
                            }
                        });
                    }

                }, this)).build().inject(this);
        // Must follow inject(this), because the presenter field is null before it.
        pwdPresenter.init();
        // Both fields share this fragment as their TextWatcher, so an edit to either re-runs the
        // button check. The two eye icons and the button all route to onClick.
        oldPasswordTextView.addTextChangedListener(this);
        oldPasswordEyeImageView.setOnClickListener(this);
        newPasswordTextView.addTextChangedListener(this);
        newPasswordEyeImageView.setOnClickListener(this);

        commitButton.setOnClickListener(this);
        // Sets the state before any edit, so the button starts disabled while the fields are still
        // too short.
        updateCommitButtonUI();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches on view ID after the base handler; any other ID does nothing more here.
        if (v.getId() == R.id.reset_password_button) {
            // Sends the raw text of both fields. The presenter's checks, not the button state,
            // decide whether a request goes out.
            pwdPresenter.requestForUpdatePassword(oldPasswordTextView.getText().toString(), newPasswordTextView
                    .getText()
                    .toString());
        } else if (v.getId() == R.id.reset_password_old_password_eye_image_view) {
            changePasswordInputState(oldPasswordTextView, oldPasswordEyeImageView);
        } else if (v.getId() == R.id.reset_password_new_password_eye_image_view) {
            changePasswordInputState(newPasswordTextView, newPasswordEyeImageView);
        }
    }

    /**
     * Enables the button only when both fields reach Define.PASSWORD_MIN_SIZE characters, counted
     * on the text returned by StringUtils.replaceBlank. No maximum is checked here. The new field
     * is read only if the old one passes. Example: if the old field holds one character fewer than
     * the minimum, control falls straight to setEnabled(false) without reading the new field.
     */
    private void updateCommitButtonUI() {
        String oldPassword = oldPasswordTextView.getText().toString();
        if (!TextUtils.isEmpty(oldPassword) && StringUtils
                .replaceBlank(oldPassword)
                .length() >= Define.PASSWORD_MIN_SIZE) {
            String password = newPasswordTextView.getText().toString();
            if (!TextUtils.isEmpty(password) && StringUtils
                    .replaceBlank(password)
                    .length() >= Define.PASSWORD_MIN_SIZE) {
                commitButton.setEnabled(true);
                // Returning here means the final disable runs only when one of the checks failed.
                return;
            }
        }
        commitButton.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for edits in either field, since both share this watcher; the other two callbacks
        // stay empty.
        updateCommitButtonUI();
    }

    /**
     * The icon and input type follow showPwd as it was before this tap, and the flag is flipped at
     * the end. The two fields share the flag, so it is first taken from the tapped field: shown
     * while its text is not masked.
     */
    private void changePasswordInputState(EditText textView, ImageView eyeImageView) {
        // Trace for a masked field: showPwd becomes false, the hide icon is set, the type becomes
        // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, and the flag ends true. A field without
        // PasswordTransformationMethod gets the show icon and the masked password type, and the
        // flag ends false.
        showPwd = !(textView.getTransformationMethod() instanceof PasswordTransformationMethod);
        eyeImageView.setImageResource(showPwd ? R.drawable.login_pwd_show : R.drawable.login_pwd_hide);
        // The input type follows the flag even while the field is empty.
        textView.setInputType(showPwd ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType
                .TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Puts the cursor after the last character once the type has changed; this step is skipped
        // for an empty field.
        if (!TextUtils.isEmpty(textView.getText())) {
            textView.setSelection(textView.getText().toString().length());
        }
        showPwd = !showPwd;
    }

    /**
     * Empty: success is handled by the onNext listener set up in onViewCreated.
     */
    @Override
    public void afterResetLoginPwd() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
