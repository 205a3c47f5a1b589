/*
 * Binds ForgetPasswordFragment's view fields to the views in an inflated layout and clears them
 * again on unbind. The constructor lets the base binding run first, then looks up each id in the
 * source view; the lookup fails if a view is missing or has the wrong type. unbind keeps the
 * target before super.unbind() runs, then nulls each field, so the fragment holds no view
 * references afterwards.
 */
package com.quanenia.studentloanfamilyinfo.password;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp_ViewBinding;

public class ForgetPasswordFragment_ViewBinding<T extends ForgetPasswordFragment> extends BaseFragmentForApp_ViewBinding<T> {
    @UiThread
    public ForgetPasswordFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.forget_password_username_text_view, "field 'usernameTextView'", EditText.class);
        target.captchaTextView = Utils.findRequiredViewAsType(source, R.id.forget_pwd_captcha_text_view, "field 'captchaTextView'", EditText.class);
        target.captchaButton = Utils.findRequiredViewAsType(source, R.id.forget_password_captcha_button, "field 'captchaButton'", TextView.class);
        target.passwordTextView = Utils.findRequiredViewAsType(source, R.id.forget_password_password_text_view, "field 'passwordTextView'", EditText.class);
        target.passwordEyeImageView = Utils.findRequiredViewAsType(source, R.id.forget_password_password_eye_image_view, "field 'passwordEyeImageView'", ImageView.class);
        target.commitButton = Utils.findRequiredViewAsType(source, R.id.forget_password_button, "field 'commitButton'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind(), which may clear this.target, so the fields
        // below can still be nulled.
        T target = this.target;

        super.unbind();

        target.usernameTextView = null;
        target.captchaTextView = null;
        target.captchaButton = null;
        target.passwordTextView = null;
        target.passwordEyeImageView = null;
        target.commitButton = null;
        target.titleView = null;
    }
}
