/*
 * A modal hint dialog built from the dialog_hint layout, with a title, a content text and a cancel
 * button. Instances come only from newInstance, because the constructor is private and does all
 * the inflation. Closing by the cancel button or by a cancel such as back both dismiss it, reset
 * the inherited isShowing flag and call the optional dismiss callback once.
 */
package com.quanenia.studentloanfamilyinfo.login;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.utils.common.dialog.BaseDialog;

public class LoginTimeOutDialog extends BaseDialog {
    private OnDismissCallback onDismissCallback;
    private TextView titleTextView;
    private TextView contentTextView;

    private LoginTimeOutDialog(Context context) {
        super(context, R.style.full_screen_dialog2);
        init();
    }

    public static LoginTimeOutDialog newInstance(Context context) {
        return new LoginTimeOutDialog(context);
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint, null);
        titleTextView = (TextView) view.findViewById(R.id.dialog_hint_title_text_view);
        contentTextView = (TextView) view.findViewById(R.id.dialog_hint_content_text_view);
        // Outside touches do not close it, so only the button or a cancel ends the dialog.
        setCanceledOnTouchOutside(false);
        setContentView(view);
        view.findViewById(R.id.dialog_hint_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginTimeOutDialog.this.dismiss();
                // isShowing is inherited from BaseDialog and is reset by hand here and in
                // onCancel.
                LoginTimeOutDialog.this.isShowing = false;
                if (onDismissCallback != null) {
                    onDismissCallback.onDismiss();
                }
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                LoginTimeOutDialog.this.dismiss();
                LoginTimeOutDialog.this.isShowing = false;
                if (onDismissCallback != null) {
                    onDismissCallback.onDismiss();
                }
            }

        });
    }

    public void setOnDismissCallback(OnDismissCallback onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
    }

    /**
     * 设置title
     *
     * @param title
     */
    public void setTitle(String title) {
        // A null or empty title leaves the title view's text and visibility as the layout set
        // them.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setContentText(String content) {
        contentTextView.setText(content);
    }

    /**
     * TextView.setText(int) treats the value as a string resource id, so a number that is not a
     * resource throws Resources.NotFoundException.
     */
    public void setContentText(int content) {
        contentTextView.setText(content);
    }

    /**
     * Called after the dialog closes through either the button or a cancel.
     */
    public interface OnDismissCallback {
        void onDismiss();
    }
}
