/*
 * Looks up the two views the fragment binds, by id, and assigns them to its fields after the base
 * class binds its own. unbind reverses this by nulling the same fields after the base unbind.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp_ViewBinding;
import com.quanenia.studentloanfamilyinfo.views.MultipleStatusView;

public class AssessInfoFragment_ViewBinding<T extends AssessInfoFragment> extends BaseFragmentForApp_ViewBinding<T> {
  @UiThread
  public AssessInfoFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.mAssessRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mAssessRecycleView'", RecyclerView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    // A local copy of the target is taken before the base unbind runs, and this class's fields are
    // cleared through that copy.
    T target = this.target;
    super.unbind();

    target.mAssessRecycleView = null;
    target.mMultipleStatusView = null;
  }
}
