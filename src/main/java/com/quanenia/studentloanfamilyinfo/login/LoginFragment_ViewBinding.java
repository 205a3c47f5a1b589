/*
 * Binds LoginFragment's views. The constructor looks up each view by id in the inflated layout,
 * casts it to the field's type and assigns it, and wires the password toggle icon to showHidePwd;
 * unbind reverses all of this. In both directions the base binding handles the superclass part
 * first.
 */
package com.quanenia.studentloanfamilyinfo.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp_ViewBinding;

public class LoginFragment_ViewBinding<T extends LoginFragment> extends BaseFragmentForApp_ViewBinding<T> {
  private View showHidePwdView;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // If a view is missing from the layout or has another type, the lookup fails with the quoted
    // field name in its message.
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.login_username_text_view, "field 'usernameTextView'", EditText.class);
    target.passwordTextView = Utils.findRequiredViewAsType(source, R.id.login_password_text_view, "field 'passwordTextView'", EditText.class);
    target.commitButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'commitButton'", TextView.class);
    target.forgetPassWordTv = Utils.findRequiredViewAsType(source, R.id.forget_password_button, "field 'forgetPassWordTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_pwd_condition, "field 'mPwdCondition' and method 'showHidePwd'");
    target.mPwdCondition = Utils.castView(view, R.id.login_pwd_condition, "field 'mPwdCondition'", ImageView.class);
    showHidePwdView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not toggle the
    // visibility twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHidePwd();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), and only this local is used after that call.
    T target = this.target;
    super.unbind();

    target.usernameTextView = null;
    target.passwordTextView = null;
    target.commitButton = null;
    target.forgetPassWordTv = null;
    target.mPwdCondition = null;

    // Removing the listener keeps the detached view from holding a reference back to the fragment.
    showHidePwdView.setOnClickListener(null);
    showHidePwdView = null;
  }
}
