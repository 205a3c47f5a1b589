/*
 * Looks up the three views that SysMsgFragment binds and stores them in its fields, and clears
 * them again on unbind. ButterKnife.bind in onCreateView returns this binding as the fragment's
 * Unbinder.
 */
package com.quanenia.studentloanfamilyinfo.message.sys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp_ViewBinding;
import com.quanenia.studentloanfamilyinfo.views.MultipleStatusView;

public class SysMsgFragment_ViewBinding<T extends SysMsgFragment> extends BaseFragmentForApp_ViewBinding<T> {
  @UiThread
  public SysMsgFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so fragment_message_system must contain all three views.
    target.mSystemPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'mSystemPullRefreshListView'", ListView.class);
    target.mCanRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mCanRefreshLayout'", TwinklingRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its fields can still be cleared after super.unbind has run.
    T target = this.target;

    super.unbind();

    target.mSystemPullRefreshListView = null;
    target.mCanRefreshLayout = null;
    target.mMultipleStatusView = null;
  }
}
