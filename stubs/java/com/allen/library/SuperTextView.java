/* Stand-in for SuperTextView (com.allen.library): a row with, from left to right, an icon, a text
 * that takes the free width, a text and an icon. Layouts set them with the attributes
 * sLeftIconRes, sLeftTextString, sLeftTextColor, sRightTextString, sRightTextColor, sRightIconRes
 * (stubs/res/values/attrs.xml). Icons keep their own size up to 36dp. Only what this project calls. */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A LinearLayout here, unlike the library's SuperTextView, which is a RelativeLayout.
 */
public class SuperTextView extends LinearLayout {

    private final ImageView mLeftIcon;
    private final TextView mLeftText;
    private final TextView mRightText;
    private final ImageView mRightIcon;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int gap = dp(10);

        mLeftIcon = newIcon(context);
        addView(mLeftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mLeftText = newText(context, 15, Color.parseColor("#333333"));
        LayoutParams leftTextParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        leftTextParams.leftMargin = gap;
        addView(mLeftText, leftTextParams);

        mRightText = newText(context, 14, Color.parseColor("#999999"));
        addView(mRightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRightIcon = newIcon(context);
        LayoutParams rightIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightIconParams.leftMargin = gap;
        addView(mRightIcon, rightIconParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        mLeftText.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        mRightText.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
        if (a.hasValue(R.styleable.SuperTextView_sLeftTextColor)) {
            mLeftText.setTextColor(a.getColor(R.styleable.SuperTextView_sLeftTextColor, 0));
        }
        if (a.hasValue(R.styleable.SuperTextView_sRightTextColor)) {
            mRightText.setTextColor(a.getColor(R.styleable.SuperTextView_sRightTextColor, 0));
        }
        int leftIcon = a.getResourceId(R.styleable.SuperTextView_sLeftIconRes, 0);
        if (leftIcon != 0) {
            mLeftIcon.setImageResource(leftIcon);
        }
        int rightIcon = a.getResourceId(R.styleable.SuperTextView_sRightIconRes, 0);
        if (rightIcon != 0) {
            mRightIcon.setImageResource(rightIcon);
        }
        a.recycle();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private ImageView newIcon(Context context) {
        ImageView icon = new ImageView(context);
        icon.setAdjustViewBounds(true);
        icon.setMaxWidth(dp(36));
        icon.setMaxHeight(dp(36));
        return icon;
    }

    private static TextView newText(Context context, int sizeSp, int color) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTextColor(color);
        text.setSingleLine(true);
        return text;
    }

    /** The left icon's view, for callers that load a picture into it. */
    public ImageView getLeftIconIV() {
        return mLeftIcon;
    }

    public SuperTextView setLeftString(CharSequence string) {
        mLeftText.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        mRightText.setText(string);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        mRightText.setTextColor(color);
        return this;
    }

    public SuperTextView setRightIcon(@DrawableRes int resId) {
        mRightIcon.setImageResource(resId);
        return this;
    }
}
