/*
 * Connects RegisterFragment's annotated fields and click methods to the inflated layout. The
 * constructor looks up each required view by id and casts it to the field's type. For the four
 * clickable views it installs a debouncing listener that forwards to onClick, showHidePwd or
 * onViewClicked. Those views are also kept in fields so that unbind() can null every target field
 * and detach each listener.
 */
package com.quanenia.studentloanfamilyinfo.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp_ViewBinding;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> extends BaseFragmentForApp_ViewBinding<T> {
  /**
   * Each of these four fields holds one click-target view, so unbind can clear its listener.
   */
  private View view2131755343;

  private View view2131755357;

  private View view2131755365;

  private View view2131755363;

  @UiThread
  public RegisterFragment_ViewBinding(final T target, View source) {
    // The base binding handles its own fields first.
    super(target, source);

    // A missing view or a wrong type fails here, and the error message names the quoted field.
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.register_username_text_view, "field 'usernameTextView'", EditText.class);
    target.captchaTextView = Utils.findRequiredViewAsType(source, R.id.regedit_captcha_text_view, "field 'captchaTextView'", EditText.class);
    // One lookup serves both the field and its click handler.
    View view = Utils.findRequiredView(source, R.id.regedit_captcha_button, "field 'captchaButton' and method 'onClick'");
    target.captchaButton = Utils.castView(view, R.id.regedit_captcha_button, "field 'captchaButton'", TextView.class);
    view2131755343 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agreementCheckBox = Utils.findRequiredViewAsType(source, R.id.regedit_agreement_checkbox, "field 'agreementCheckBox'", CheckBox.class);
    target.passwordTextView = Utils.findRequiredViewAsType(source, R.id.regedit_password_text_view, "field 'passwordTextView'", EditText.class);
    // The eye image toggles password visibility through showHidePwd.
    view = Utils.findRequiredView(source, R.id.regedit_password_eye_image_view, "field 'passwordEyeImageView' and method 'showHidePwd'");
    target.passwordEyeImageView = Utils.castView(view, R.id.regedit_password_eye_image_view, "field 'passwordEyeImageView'", ImageView.class);
    view2131755357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHidePwd();
      }
    });
    // The commit button forwards to onClick, like the captcha button.
    view = Utils.findRequiredView(source, R.id.regedit_button, "field 'commitButton' and method 'onClick'");
    target.commitButton = Utils.castView(view, R.id.regedit_button, "field 'commitButton'", TextView.class);
    view2131755365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement text forwards to onViewClicked, which toggles the checkbox.
    view = Utils.findRequiredView(source, R.id.regedit_agreement_i_read, "field 'regeditAgreementIRead' and method 'onViewClicked'");
    target.regeditAgreementIRead = Utils.castView(view, R.id.regedit_agreement_i_read, "field 'regeditAgreementIRead'", TextView.class);
    view2131755363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind(), so the fields below are reached through it whatever
    // the base does with this.target.
    T target = this.target;

    super.unbind();
    // Nulls every view field set in the constructor, so the fragment holds no views after
    // unbinding.
    target.usernameTextView = null;
    target.captchaTextView = null;
    target.captchaButton = null;
    target.agreementCheckBox = null;
    target.passwordTextView = null;
    target.passwordEyeImageView = null;
    target.commitButton = null;
    target.regeditAgreementIRead = null;

    // Detaches each stored click listener, then drops the view reference.
    view2131755343.setOnClickListener(null);
    view2131755343 = null;
    view2131755357.setOnClickListener(null);
    view2131755357 = null;
    view2131755365.setOnClickListener(null);
    view2131755365 = null;
    view2131755363.setOnClickListener(null);
    view2131755363 = null;
  }
}
