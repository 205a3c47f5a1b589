/* Stand-in for the Fragmentation library (me.yokeyword.fragmentation): SupportActivity, an
 * AppCompatActivity that holds the root SupportFragment in its support FragmentManager and hands
 * the back press to the top fragment before popping the stack or finishing. Only the members this
 * project calls. */
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    /**
     * Adds the root fragment, tagged by its class name and not on the back stack, so a back press
     * with an empty back stack finishes the activity.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitNowAllowingStateLoss();
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    public SupportFragment getTopFragment() {
        return SupportFragment.topOf(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * The top fragment may take the back press; otherwise the last started fragment is popped, or
     * the activity finishes when only the root is left.
     */
    public void onBackPressedSupport() {
        // Only the top fragment of the activity's own manager is asked; the library first asks the
        // innermost active child fragment, then its parents.
        SupportFragment top = getTopFragment();
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            if (top != null) {
                top.hideSoftInput();
            }
            fm.popBackStackImmediate();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
