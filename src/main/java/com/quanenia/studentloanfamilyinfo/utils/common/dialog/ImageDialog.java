/*
 * Shows a dialog with a message, an image and an OK button that only dismisses it, and outside
 * touches are ignored. setMessage sets the text and swaps in a matching icon for two exact status
 * strings.
 */
package com.quanenia.studentloanfamilyinfo.utils.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenia.studentloanfamilyinfo.R;

public class ImageDialog extends BaseDialog {
    private TextView messageTextView;
    private ImageView img;
    private Context mContext;

    /**
     * Every constructor inflates the layout and keeps the context, so setMessage finds its views.
     */
    public ImageDialog(Context context, int theme) {
        super(context, theme);
        init(context);
        mContext = context;
    }

    protected ImageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
        mContext = context;
    }

    public ImageDialog(Context context) {
        super(context, R.style.full_screen_dialog2);
        init(context);
        mContext = context;
    }

    public void setMessage(String message) {
        messageTextView.setText(message);
        // message must be non-null because equals is called on it; any other text leaves the image
        // as it was, whether from the layout or an earlier call.
        if(message.equals("竞赛已结束")){
            img.setImageResource(R.mipmap.icon_already_over);
        }else if(message.equals("竞赛还未开始")){
            img.setImageResource(R.mipmap.icon_not_yet_begun);
        }
    }


    private void init(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_img,null);
        // Touches outside the dialog do not close it, but the back key still can.
        setCanceledOnTouchOutside(false);
        setContentView(dialogView);
        //找到提示内容布局
        messageTextView = (TextView) dialogView.findViewById(R.id.dialog_img_content);
        img = (ImageView) dialogView.findViewById(R.id.dialog_img_image);

        // The OK button only dismisses the dialog and offers no callback.
        dialogView.findViewById(R.id.dialog_img_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
