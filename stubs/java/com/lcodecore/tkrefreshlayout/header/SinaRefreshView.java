/* Stand-in for SinaRefreshView (com.lcodecore.tkrefreshlayout.header): the header shown above a
 * TwinklingRefreshLayout's content while pulling and refreshing: a spinner and a line of text
 * that follows the state. Only what this project calls. */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SinaRefreshView extends LinearLayout {

    private final ProgressBar mProgress;
    private final TextView mText;

    public SinaRefreshView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setVisibility(GONE);
        addView(mProgress);
        mText = new TextView(context);
        mText.setTextColor(Color.parseColor("#777777"));
        mText.setTextSize(14);
        mText.setPadding((int) (10 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(mText);
        reset();
    }

    /** While pulling: tells whether letting go now starts a refresh. */
    public void onPullingDown(boolean releaseToRefresh) {
        mText.setText(releaseToRefresh ? "释放刷新" : "下拉刷新");
    }

    public void startAnim() {
        mProgress.setVisibility(View.VISIBLE);
        mText.setText("正在刷新");
    }

    public void reset() {
        mProgress.setVisibility(View.GONE);
        mText.setText("下拉刷新");
    }
}
