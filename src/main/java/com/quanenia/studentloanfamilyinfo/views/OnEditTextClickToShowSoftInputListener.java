/*
 * Opens the soft keyboard on a click and focuses the clicked view, but only when the fragment has
 * an activity and no view is the input method's target. Built without a fragment, the click does
 * nothing.
 */
package com.quanenia.studentloanfamilyinfo.views;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.SupportFragment;

public class OnEditTextClickToShowSoftInputListener implements
		android.view.View.OnClickListener {

	private SupportFragment mSupportFragment;

	public OnEditTextClickToShowSoftInputListener() {

	}
	
	public OnEditTextClickToShowSoftInputListener(SupportFragment pSupportFragment) {

		this.mSupportFragment = pSupportFragment;
	}

	@Override
	public void onClick(View v) {
		try {
			if (mSupportFragment  == null )
				return;
			if (mSupportFragment .getActivity() == null)
				return;
			
			InputMethodManager imm = (InputMethodManager) mSupportFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			// isActive() with no arguments is true when any view is the input method's current
			// target, so a field already being served is left alone.
			if (!imm.isActive()) {
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				v.requestFocus();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
