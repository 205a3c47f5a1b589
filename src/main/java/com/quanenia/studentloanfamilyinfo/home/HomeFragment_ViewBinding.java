/*
 * Looks up HomeFragment's three views by id in the inflated layout and stores them in its fields,
 * after the base binding has done its own lookups. findRequiredViewAsType throws if an id is
 * absent or the view has another type, so a layout lacking one fails at bind time. unbind keeps
 * the target locally, lets the base unbind, then clears the three fields.
 */
package com.quanenia.studentloanfamilyinfo.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp_ViewBinding;
import com.quanenia.studentloanfamilyinfo.views.MultipleStatusView;

public class HomeFragment_ViewBinding<T extends HomeFragment> extends BaseFragmentForApp_ViewBinding<T> {
  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mNewsLayout = Utils.findRequiredViewAsType(source, R.id.news_layout, "field 'mNewsLayout'", LinearLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_iew, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mRecycleView = null;
    target.mNewsLayout = null;
    target.mMultipleStatusView = null;
  }
}
