/*
 * Binds the fragment's five view fields to views looked up by ID in the inflated layout, and
 * clears them again on unbind. The constructor runs the base binding first and then fills each
 * field with Utils.findRequiredViewAsType. That call checks both that the view exists and that it
 * has the given type, and the quoted field name goes into its error message. unbind nulls all five
 * fields, so the fragment keeps no view references afterward.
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

public class ResetPasswordFragment_ViewBinding<T extends ResetPasswordFragment> extends BaseFragmentForApp_ViewBinding<T> {
  @UiThread
  public ResetPasswordFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.oldPasswordTextView = Utils.findRequiredViewAsType(source, R.id.reset_password_old_password_text_view, "field 'oldPasswordTextView'", EditText.class);
    target.oldPasswordEyeImageView = Utils.findRequiredViewAsType(source, R.id.reset_password_old_password_eye_image_view, "field 'oldPasswordEyeImageView'", ImageView.class);
    target.newPasswordTextView = Utils.findRequiredViewAsType(source, R.id.reset_password_new_password_text_view, "field 'newPasswordTextView'", EditText.class);
    target.newPasswordEyeImageView = Utils.findRequiredViewAsType(source, R.id.reset_password_new_password_eye_image_view, "field 'newPasswordEyeImageView'", ImageView.class);
    target.commitButton = Utils.findRequiredViewAsType(source, R.id.reset_password_button, "field 'commitButton'", TextView.class);
  }

  @Override
  public void unbind() {
    // Keeps target in a local before super.unbind(), so the nulling below uses that copy and does
    // not depend on this.target after the base has run.
    T target = this.target;
    super.unbind();

    target.oldPasswordTextView = null;
    target.oldPasswordEyeImageView = null;
    target.newPasswordTextView = null;
    target.newPasswordEyeImageView = null;
    target.commitButton = null;
  }
}
