/*
 * Shows a two-button confirmation dialog. The cancel and OK buttons each dismiss it first, then
 * call onCancelClick or onOkClick on the listener if one is set. Cancelling through the back key
 * or an outside touch is handled like the cancel button. Set the message after construction
 * through setMessage or setMessageSpan.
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

public class WarningDialog extends BaseDialog {
	public interface OnClickListener {
		public void onOkClick();

		public void onCancelClick();
	}

	private OnClickListener mOnClickListener;
	private TextView messageTextView;

	public WarningDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	protected WarningDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	public WarningDialog(Context context) {
		super(context, R.style.full_screen_dialog2);
		init(context);
	}

	public void setOnClickListener(OnClickListener pOnClickListener) {
		this.mOnClickListener = pOnClickListener;
	}

	/**
	 * A String argument picks this overload over Dialog.setTitle(CharSequence), so titles passed
	 * as a String are not shown.
	 */
	public void setTitle(String title) {
	}

	public void setMessage(String message) {
		messageTextView.setText(message);
	}
	
	public void setMessageSpan(CharSequence message) {
		messageTextView.setText(message);
		// Lets ClickableSpan links in the message react to taps.
		messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
	}	

	public void setMessage(int messageResId) {
		messageTextView.setText(messageResId);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getWindow() != null){
			// Starts with the keyboard hidden, and resizes the window rather than covering content
			// if the keyboard opens.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
	}

	private void init(Context context) {
		View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_warnning, null);
		setCanceledOnTouchOutside(true);
		setContentView(dialogView);
		//找到提示内容布局
		messageTextView = (TextView) dialogView.findViewById(R.id.dialog_warnning_title_text_view);

		dialogView.findViewById(R.id.dialog_warnning_cancel_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In both buttons, dismiss runs before the callback, so the listener acts after
				// the dialog has closed.
				dismiss();
				if (mOnClickListener != null) {
					mOnClickListener.onCancelClick();
				}
			}
		});

		dialogView.findViewById(R.id.dialog_warnning_ok_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				if (mOnClickListener != null) {
					mOnClickListener.onOkClick();
				}
			}
		});
		
		// Replaces any cancel listener given to the protected constructor; unlike OkDialog, that
		// listener is not kept or forwarded.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				dismiss();
				if (mOnClickListener != null) {
					mOnClickListener.onCancelClick();
				}
				
			}
		});
	}
}
