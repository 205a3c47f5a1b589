/*
 * Wires SafeFragment's modifyPsdStv to the layout view with id modify_psd_stv and clears it again
 * on unbind, on top of the bindings handled by BaseFragmentForApp_ViewBinding.
 */
package com.quanenia.studentloanfamilyinfo.setting;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp_ViewBinding;

public class SafeFragment_ViewBinding<T extends SafeFragment> extends BaseFragmentForApp_ViewBinding<T> {
  @UiThread
  public SafeFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the layout has no view with this id or that view is not a SuperTextView.
    target.modifyPsdStv = Utils.findRequiredViewAsType(source, R.id.modify_psd_stv, "field 'modifyPsdStv'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so it can still be cleared after super.unbind() runs.
    T target = this.target;

    super.unbind();

    target.modifyPsdStv = null;
  }
}
