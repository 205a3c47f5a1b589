/* Stand-in for the Fragmentation library (me.yokeyword.fragmentation): SupportFragment, a fragment
 * that keeps a stack of screens on the support FragmentManager that holds it (start/pop/popTo) and
 * switches tab fragments in its child FragmentManager (loadMultipleRootFragment/showHideFragment).
 * Only the members this project calls. Each fragment is tagged, and its back stack entry named, by
 * its class name. Not restored after process death. */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class SupportFragment extends Fragment {

    protected SupportActivity _mActivity;

    /**
     * The FragmentManager and container this fragment was added to, kept so that a fragment that
     * has already been popped (popTo's runnable) can still start the next one in the same place.
     */
    private FragmentManager mFragmentManager;
    private int mContainerId;

    /**
     * Android calls only this one; Fragment's version goes on to onAttach(Activity), so
     * _mActivity is already set there.
     */
    @Override
    public void onAttach(Context context) {
        _mActivity = (SupportActivity) getActivity();
        mFragmentManager = getFragmentManager();
        mContainerId = getId();
        super.onAttach(context);
    }

    /**
     * Adds to in this fragment's container and FragmentManager, hiding this one, as a back stack
     * entry that pop() undoes.
     */
    public void start(SupportFragment to) {
        FragmentManager fm = getFragmentManager() != null ? getFragmentManager() : mFragmentManager;
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(mContainerId, to, tag);
        SupportFragment from = isAdded() ? this : topOf(fm);
        if (from != null) {
            ft.hide(from);
        }
        // No enter or exit animation runs in this stub; the library animates start and pop with
        // its default fragment animator.
        ft.addToBackStack(tag).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public void startWithPop(SupportFragment to) {
        pop();
        start(to);
    }

    /**
     * Pops the last back stack entry of the FragmentManager holding this fragment.
     */
    public void pop() {
        hideSoftInput();
        getFragmentManager().popBackStackImmediate();
    }

    public void popTo(Class<?> targetClass, boolean includeTargetFragment) {
        popTo(targetClass, includeTargetFragment, null);
    }

    /**
     * Pops the entries above the fragment of that class (and its own entry if included), then runs
     * afterPop. A root fragment has no entry of its own, so popping to it pops every entry.
     */
    public void popTo(Class<?> targetClass, boolean includeTargetFragment, Runnable afterPop) {
        FragmentManager fm = getFragmentManager();
        String tag = targetClass.getName();
        if (fm.findFragmentByTag(tag) != null
                && !fm.popBackStackImmediate(tag, includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0)
                && fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (afterPop != null) {
            afterPop.run();
        }
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return find(getFragmentManager(), fragmentClass);
    }

    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    /**
     * The last added, not hidden SupportFragment in the FragmentManager holding this fragment.
     */
    public SupportFragment getTopFragment() {
        return topOf(getFragmentManager());
    }

    /**
     * Adds all the fragments to the container in the child FragmentManager, showing only the one
     * at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                ft.hide(fragments[i]);
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Shows one child fragment and hides the other (either may be null).
     */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (showFragment != null) {
            ft.show(showFragment);
        }
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide(hideFragment);
        }
        ft.commitNowAllowingStateLoss();
    }

    public void hideSoftInput() {
        View view = _mActivity != null ? _mActivity.getCurrentFocus() : null;
        if (view == null) {
            view = getView();
        }
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Back press handed down by SupportActivity; true means this fragment dealt with it.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        Fragment f = fm.findFragmentByTag(fragmentClass.getName());
        return fragmentClass.isInstance(f) ? fragmentClass.cast(f) : null;
    }

    static SupportFragment topOf(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }
}
