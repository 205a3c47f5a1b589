/*
 * ButterKnife view binding for MsgMainFragment, which adds the two tab radio buttons to what the
 * base fragment binding already binds. unbind() clears them again after the base class unbinds.
 */
package com.quanenia.studentloanfamilyinfo.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp_ViewBinding;

public class MsgMainFragment_ViewBinding<T extends MsgMainFragment> extends
        BaseFragmentForApp_ViewBinding<T> {
    @UiThread
    public MsgMainFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Fails with an exception naming the field if the layout has no view with this id or the
        // view isn't a RadioButton.
        target.sysMsgRadioButton = Utils.findRequiredViewAsType(source,
                R.id.user_massage_sys_radio_button, "field 'sysMsgRadioButton'", RadioButton.class);
        target.personalRadioButton = Utils.findRequiredViewAsType(source,
                R.id.user_massage_personal_radio_button, "field 'personalRadioButton'", RadioButton.class);

    }

    @Override
    public void unbind() {
        // The target is read into a local first, so the fields can still be cleared after
        // super.unbind() has run.
        T target = this.target;

        super.unbind();

        target.sysMsgRadioButton = null;
        target.personalRadioButton = null;
    }
}
