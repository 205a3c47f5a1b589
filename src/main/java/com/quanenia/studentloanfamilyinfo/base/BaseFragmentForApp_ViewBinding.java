/*
 * Connects the optional btn_back view to BaseFragmentForApp.onBackClick through a
 * DebouncingOnClickListener. unbind undoes that link and may run only once.
 */
package com.quanenia.studentloanfamilyinfo.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.quanenia.studentloanfamilyinfo.R;

public class BaseFragmentForApp_ViewBinding<T extends BaseFragmentForApp> implements Unbinder {

    protected T target;

    private View btnBackView;

    @UiThread
    public BaseFragmentForApp_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Layouts without btn_back get no listener, which matches @Optional on onBackClick.
        view = source.findViewById(R.id.btn_back);// 为空则表示无此id
        if (view != null) {
            btnBackView = view;
            // The debouncing listener ignores repeat clicks that arrive before the first click is
            // handled, so one tap pops only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onBackClick();
                }
            });
        }

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        if (btnBackView != null) {
            btnBackView.setOnClickListener(null);
            btnBackView = null;
        }

        this.target = null;
    }
}
