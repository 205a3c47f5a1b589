/*
 * Binds the two radio buttons of LoginRegistMainFragment to their layout views after the base
 * binding runs, and clears them again on unbind.
 */
package com.quanenia.studentloanfamilyinfo.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp_ViewBinding;

public class LoginRegistMainFragment_ViewBinding<T extends LoginRegistMainFragment> extends BaseFragmentForApp_ViewBinding<T> {
    @UiThread
    public LoginRegistMainFragment_ViewBinding(T target, View source) {
        super(target, source);
        // findRequiredViewAsType throws if the view is missing or of another type, naming the
        // field in its message.
        target.loginRadioButton = Utils.findRequiredViewAsType(source, R.id.user_login_radio_button, "field 'loginRadioButton'", RadioButton.class);
        target.registerRadioButton = Utils.findRequiredViewAsType(source, R.id.user_register_radio_button, "field 'registerRadioButton'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // The target is kept locally so its fields can still be cleared after the base unbind has
        // run.
        T target = this.target;

        super.unbind();

        target.loginRadioButton = null;
        target.registerRadioButton = null;
    }
}
