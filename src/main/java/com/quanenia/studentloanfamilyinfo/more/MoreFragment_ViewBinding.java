/*
 * Connects MoreFragment to its layout: the two SuperTextView rows and the logout TextView are
 * looked up in the source view, cast, stored in the fragment's fields, and given debounced click
 * listeners that all call the fragment's onViewClicked with the clicked view. The base binding
 * runs first in the constructor and first in unbind; unbind then clears the three fields and
 * removes each listener so the views no longer hold the fragment.
 */
package com.quanenia.studentloanfamilyinfo.more;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp_ViewBinding;

/**
 * Binds MoreFragment's rows and logout button; each of the three clicks goes to onViewClicked.
 */
public class MoreFragment_ViewBinding<T extends MoreFragment> extends BaseFragmentForApp_ViewBinding<T> {
  /**
   * Kept only so unbind can remove this view's listener; the next two fields do the same for the
   * other two views.
   */
  private View view2131755446;

  private View view2131755447;

  private View view2131755448;

  @UiThread
  public MoreFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws when the id is missing, using the description to name the field and
    // method; castView fails the same way on a wrong view type.
    view = Utils.findRequiredView(source, R.id.product_desc_stv, "field 'productDescStv' and method 'onViewClicked'");
    target.productDescStv = Utils.castView(view, R.id.product_desc_stv, "field 'productDescStv'", SuperTextView.class);
    view2131755446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceagreement_stv, "field 'serviceAgreementStv' and method 'onViewClicked'");
    target.serviceAgreementStv = Utils.castView(view, R.id.serviceagreement_stv, "field 'serviceAgreementStv'", SuperTextView.class);
    view2131755447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_button, "field 'logoutButton' and method 'onViewClicked'");
    target.logoutButton = Utils.castView(view, R.id.logout_button, "field 'logoutButton'", TextView.class);
    view2131755448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.productDescStv = null;
    target.serviceAgreementStv = null;
    target.logoutButton = null;

    view2131755446.setOnClickListener(null);
    view2131755446 = null;
    view2131755447.setOnClickListener(null);
    view2131755447 = null;
    view2131755448.setOnClickListener(null);
    view2131755448 = null;
  }
}
