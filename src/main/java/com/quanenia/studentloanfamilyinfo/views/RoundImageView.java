/*
 * Draws the image clipped to a circle centred in the view, with a diameter equal to the shorter
 * side. The path is rebuilt on every draw so it follows size changes, and the canvas is restored
 * afterwards.
 */
package com.quanenia.studentloanfamilyinfo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片裁成与控件内切的圆形显示
 */
public class RoundImageView extends ImageView {

    private final Path mCirclePath = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCirclePath.reset();
        mCirclePath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mCirclePath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
