/*
 * Binds the apply-info fragment's views to its fields and wires the commit button's click. The
 * constructor looks up four required views in the source view by id and casts each one to its
 * field's type. It also puts a debounced click listener on the commit view that calls the
 * fragment's commitClick. unbind runs after the superclass has unbound. It clears the four fields,
 * then detaches the listener through the stored commitTvView reference.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp_ViewBinding;

public class ApplyInfoFragment_ViewBinding<T extends ApplyInfoFragment> extends BaseFragmentForApp_ViewBinding<T> {
  @UiThread
  public ApplyInfoFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.auth_container, "field 'mItemContainer'", ViewGroup.class);
    target.mBottomBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mBottomBanner'", Banner.class);
    View view;
    // The description string names the field and the method that need this view, and the library
    // puts it in the error it raises when the id is missing.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'commitClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    // Kept so that unbind can remove the click listener later.
    commitTvView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap calls commitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitClick();
      }
    });
    target.mApplyRecycleView = Utils.findRequiredViewAsType(source, R.id.apply_recycle_view, "field 'mApplyRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Local copy of the target, used to clear the fields after the superclass has unbound.
    T target = this.target;

    super.unbind();

    target.mItemContainer = null;
    target.mBottomBanner = null;
    target.mCommitTv = null;
    target.mApplyRecycleView = null;

    // Expects unbind to run only once, because this line sets commitTvView to null.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }

  private View commitTvView;
}
