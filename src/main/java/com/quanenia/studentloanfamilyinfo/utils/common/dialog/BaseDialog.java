/*
 * Provides a Dialog base whose isShowing flag is cleared whenever the dialog is dismissed; each
 * constructor registers the dialog itself as its dismiss listener.
 */
package com.quanenia.studentloanfamilyinfo.utils.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class BaseDialog extends Dialog implements DialogInterface.OnDismissListener {

	/**
	 * Nothing here sets it true. Dialog keeps only one dismiss listener, so setting another one
	 * later stops this reset.
	 */
	protected boolean isShowing = false;

	public BaseDialog(Context context, int theme) {
		super(context, theme);
		setOnDismissListener(this);
	}

	protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		setOnDismissListener(this);
	}
	
	public BaseDialog(Context context) {
		super(context);
		setOnDismissListener(this);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		isShowing = false;
	}
}
