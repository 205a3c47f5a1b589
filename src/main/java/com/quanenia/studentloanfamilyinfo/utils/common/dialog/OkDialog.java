/*
 * Shows a single-button message dialog and reports the outcome through its OnClickListener. The OK
 * button dismisses the dialog and calls onOkClick. Cancelling by the back key or an outside touch
 * dismisses it, forwards to any cancel listener given to the constructor, then calls
 * onCancelClick. Set the message through setMessage or setMessageSpan after construction, since
 * init finds the text view.
 */
package com.quanenia.studentloanfamilyinfo.utils.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanenia.studentloanfamilyinfo.R;

public class OkDialog extends BaseDialog {
	public interface OnClickListener {
		public void onOkClick();

		public void onCancelClick();
	}

	private OnClickListener mOnClickListener;
	/** The cancel listener a caller gave the constructor; init's own listener calls it too. */
	private DialogInterface.OnCancelListener mCancelListener;
	private TextView messageTextView;

	public OkDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	protected OkDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		mCancelListener = cancelListener;
		init(context);
	}

	public OkDialog(Context context) {
		super(context, R.style.full_screen_dialog2);
		init(context);
	}

	public void setOnClickListener(OnClickListener pOnClickListener) {
		this.mOnClickListener = pOnClickListener;
	}

	/**
	 * This overloads Dialog.setTitle rather than overriding it, so a String argument resolves here
	 * and is dropped, while a CharSequence or resource ID still reaches Dialog.
	 */
	public void setTitle(String title) {
	}

	public void setMessage(String message) {
		messageTextView.setText(message);
	}
	
	public void setMessageSpan(CharSequence message) {
		messageTextView.setText(message);
		// LinkMovementMethod makes ClickableSpan text inside the message respond to taps.
		messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
	}	

	public void setMessage(int messageResId) {
		messageTextView.setText(messageResId);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getWindow() != null){
			// Keeps the keyboard hidden when the dialog opens, and lets the window resize if the
			// keyboard does appear.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
	}

	private void init(Context context) {
		View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ok, null);
		setCanceledOnTouchOutside(true);
		setContentView(dialogView);
		//找到提示内容布局
		messageTextView = (TextView) dialogView.findViewById(R.id.dialog_warnning_title_text_view);

		dialogView.findViewById(R.id.dialog_warnning_ok_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				if (mOnClickListener != null) {
					mOnClickListener.onOkClick();
				}
			}
		});
		// This replaces the listener the Dialog constructor installed, which is why that one is
		// kept in mCancelListener and called from here.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				dismiss();
				if (mCancelListener != null) {
					mCancelListener.onCancel(dialog);
				}
				if (mOnClickListener != null) {
					mOnClickListener.onCancelClick();
				}
				
			}
		});
	}
}
