/*
 * Connects MeFragment's annotated fields to the views of the inflated layout, and undoes that on
 * unbind. The constructor looks up each id in the source view, fails if one is missing or of the
 * wrong type, and wires the avatar's click to target.onClick through a debouncing listener. unbind
 * runs the base unbind first, then nulls every field and removes the avatar listener.
 */
package com.quanenia.studentloanfamilyinfo.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp_ViewBinding;
import com.quanenia.studentloanfamilyinfo.views.RoundImageView;

public class MeFragment_ViewBinding<T extends MeFragment> extends BaseFragmentForApp_ViewBinding<T> {
  /**
   * Kept only so that unbind can remove the listener set on the avatar view.
   */
  private View view2131755419;

  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.me_avatar_image_view, "field 'userAvatarImageView' and method 'onClick'");
    target.userAvatarImageView = Utils.castView(view, R.id.me_avatar_image_view, "field 'userAvatarImageView'", RoundImageView.class);
    view2131755419 = view;
    // The Butterknife debouncing listener ignores further taps until its reset runs on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout.
    target.mePhone = Utils.findRequiredViewAsType(source, R.id.me_phone, "field 'mePhone'", TextView.class);
    target.meVersionTextView = Utils.findRequiredViewAsType(source, R.id.me_version_text_view, "field 'meVersionTextView'", TextView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
    target.registBtn = Utils.findRequiredViewAsType(source, R.id.regist_btn, "field 'registBtn'", Button.class);
    target.loginRegistLayout = Utils.findRequiredViewAsType(source, R.id.login_regist_layout, "field 'loginRegistLayout'", LinearLayout.class);
    target.aboutFundStv = Utils.findRequiredViewAsType(source, R.id.about_fund_stv, "field 'aboutFundStv'", SuperTextView.class);
    target.aboutXingyeStv = Utils.findRequiredViewAsType(source, R.id.about_xingye_stv, "field 'aboutXingyeStv'", SuperTextView.class);
    target.safeSettingStv = Utils.findRequiredViewAsType(source, R.id.safe_setting_stv, "field 'safeSettingStv'", SuperTextView.class);
    target.safeHelpStv = Utils.findRequiredViewAsType(source, R.id.safe_help_stv, "field 'safeHelpStv'", SuperTextView.class);
    target.kefuStv = Utils.findRequiredViewAsType(source, R.id.kefu_stv, "field 'kefuStv'", SuperTextView.class);
    target.moreStv = Utils.findRequiredViewAsType(source, R.id.more_stv, "field 'moreStv'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.userAvatarImageView = null;
    target.mePhone = null;
    target.meVersionTextView = null;
    target.loginBtn = null;
    target.registBtn = null;
    target.loginRegistLayout = null;
    target.aboutFundStv = null;
    target.aboutXingyeStv = null;
    target.safeSettingStv = null;
    target.safeHelpStv = null;
    target.kefuStv = null;
    target.moreStv = null;

    // Removing the listener drops the avatar view's reference to the anonymous class that captures
    // the fragment.
    view2131755419.setOnClickListener(null);
    view2131755419 = null;
  }
}
