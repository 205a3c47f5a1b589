/*
 * Switches a layout between its own children and two status screens. The children from XML are
 * recorded as content once inflation ends. The error and empty layouts are inflated only when
 * first shown and added as extra children, and showOnly then leaves just one state visible. The
 * retry listener can be set before or after the error view exists, since it is stored and attached
 * whenever both are present.
 */
package com.quanenia.studentloanfamilyinfo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.quanenia.studentloanfamilyinfo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows either its content (the children given in the layout), an error view whose retry view
 * (id error_retry_view) calls the retry listener, or an empty view.
 */
public class MultipleStatusView extends RelativeLayout {

    private final List<View> mContentViews = new ArrayList<>();
    private View mErrorView;
    private View mEmptyView;
    private OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs before any status view is added, so only the XML children are counted as content.
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
        if (mErrorView != null) {
            mErrorView.findViewById(R.id.error_retry_view).setOnClickListener(onRetryClickListener);
        }
    }

    public void showContent() {
        showOnly(null);
    }

    public void showError() {
        if (mErrorView == null) {
            mErrorView = addStatusView(R.layout.layout_status_error);
            mErrorView.findViewById(R.id.error_retry_view).setOnClickListener(mOnRetryClickListener);
        }
        showOnly(mErrorView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = addStatusView(R.layout.layout_status_empty);
        }
        showOnly(mEmptyView);
    }

    private View addStatusView(int layoutId) {
        // Passing this as parent lets the status layout's own layout params apply; it is then
        // added as the last child, drawn above the content.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    /**
     * Shows the given status view alone, or the content when it is null.
     */
    private void showOnly(View statusView) {
        for (View content : mContentViews) {
            content.setVisibility(statusView == null ? VISIBLE : GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(mErrorView == statusView ? VISIBLE : GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(mEmptyView == statusView ? VISIBLE : GONE);
        }
    }
}
