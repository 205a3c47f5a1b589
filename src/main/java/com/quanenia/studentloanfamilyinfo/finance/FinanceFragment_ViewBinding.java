/*
 * Fills the finance fragment's view fields from an inflated layout and clears them again, layered
 * on the base fragment binding. The constructor binds after the base constructor has run, and
 * unbind clears the fields after the base unbind.
 */
package com.quanenia.studentloanfamilyinfo.finance;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp_ViewBinding;
import com.quanenia.studentloanfamilyinfo.views.MultipleStatusView;

public class FinanceFragment_ViewBinding<T extends FinanceFragment> extends BaseFragmentForApp_ViewBinding<T> {
  @UiThread
  public FinanceFragment_ViewBinding(T target, View source) {
    super(target, source);

    // A missing id or a view of another class fails here with an error naming the field, so the
    // layout must keep these four ids and types.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRecycleViewNews = Utils.findRequiredViewAsType(source, R.id.recycle_view_news, "field 'mRecycleViewNews'", RecyclerView.class);
    target.mNewsLayout = Utils.findRequiredViewAsType(source, R.id.news_layout, "field 'mNewsLayout'", LinearLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_iew, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    // Held in a local so the four fields can still be nulled once the base unbind has run.
    T target = this.target;

    super.unbind();
    target.mRecycleView = null;
    target.mRecycleViewNews = null;
    target.mNewsLayout = null;
    target.mMultipleStatusView = null;
  }
}
