package com.quanenia.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of every screen fragment: reports its lifecycle as FragmentEvents for RxLifecycle, routes
 * clicks to clickEvent by view id, and offers going back and closing the keyboard.
 */
public class BaseFragmentF extends SupportFragment implements View.OnClickListener, LifecycleProvider<FragmentEvent> {

    /**
     * A BehaviorSubject replays the latest event to a new subscriber, so work bound late still
     * knows which state the fragment is in.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @NonNull
    @CheckResult
    public Observable<FragmentEvent> lifecycle() {
        // hide() keeps callers from pushing their own events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends work at the event opposite to the one current when it was bound. For example, work
        // bound after RESUME stops at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The start-up events go out after super, so subscribers see the fragment already in that
        // state. Teardown events go out before super.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        // The event goes out before super, so work bound to PAUSE stops while the view still exists.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // Sent before super so work that touches the views ends while they still exist.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    /**
     * Every view that has this fragment as its click listener ends up in clickEvent with its id.
     */
    @Override
    public void onClick(View v) {
        // A view without an id arrives as View.NO_ID.
        clickEvent(v.getId());
    }

    /**
     * 点击事件，子类按 id 处理
     */
    protected void clickEvent(@IdRes Integer id) {
    }

    /**
     * Paints the view's background in the theme colour.
     */
    public void setThemeColor(View v, int themeColor) {
        // A null view is ignored.
        if (v != null) {
            v.setBackgroundColor(themeColor);
        }
    }

    /**
     * Closes the keyboard and leaves this screen. Subclasses return false to stay.
     */
    public boolean onGoBack() {
        // The keyboard is closed before leaving, while this screen's view can still serve as the
        // focus fallback.
        closeKeyboard();
        pop();
        return true;
    }

    /**
     * 关闭软键盘
     */
    public void closeKeyboard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // When no view in the activity has focus, the fragment's own view supplies the window
        // token. With neither, nothing is hidden.
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = getView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
