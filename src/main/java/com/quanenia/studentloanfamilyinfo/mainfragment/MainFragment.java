/*
 * Hosts the four bottom tabs (home, finance, messages and me) in one container and shows one at a
 * time. onViewCreated either takes back the tab fragments restored with it or creates and loads
 * all four, with home shown. The radio group then calls onCheckedChanged, which swaps the shown
 * fragment. mFragments and mShowing are shared between these two steps.
 */
package com.quanenia.studentloanfamilyinfo.mainfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.finance.FinanceFragment;
import com.quanenia.studentloanfamilyinfo.home.HomeFragment;
import com.quanenia.studentloanfamilyinfo.me.MeFragment;
import com.quanenia.studentloanfamilyinfo.message.MsgMainFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主界面：底部标签切换各个标签页，其他页面都在此页面的栈上启动
 */
public class MainFragment extends BaseFragmentForApp implements RadioGroup.OnCheckedChangeListener {

    /**
     * Order matters: index i of TAB_IDS names the button for mFragments[i].
     */
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_finance, R.id.main_tab_message, R.id.main_tab_me};

    private final SupportFragment[] mFragments = new SupportFragment[TAB_IDS.length];

    /**
     * Index of the tab on screen. It starts at 0, the home tab, which loadMultipleRootFragment is
     * told to show first.
     */
    private int mShowing;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs restored with this fragment (after a recreation) are kept, not loaded again.
        mFragments[0] = findChildFragment(HomeFragment.class);
        mFragments[1] = findChildFragment(FinanceFragment.class);
        mFragments[2] = findChildFragment(MsgMainFragment.class);
        mFragments[3] = findChildFragment(MeFragment.class);
        // Only the home lookup is checked; when it is missing, fresh fragments are made and loaded
        // for all four tabs.
        if (mFragments[0] == null) {
            mFragments[0] = BaseFragmentForApp.newInstance(HomeFragment.class);
            mFragments[1] = BaseFragmentForApp.newInstance(FinanceFragment.class);
            mFragments[2] = BaseFragmentForApp.newInstance(MsgMainFragment.class);
            mFragments[3] = BaseFragmentForApp.newInstance(MeFragment.class);
            loadMultipleRootFragment(R.id.fl_tab_container, 0, mFragments);
        }
        ((RadioGroup) view.findViewById(R.id.main_tab_radio_group)).setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Example: with home showing (0), tapping the me button (index 3) shows mFragments[3],
            // hides mFragments[0] and sets mShowing to 3. Tapping the tab already shown does
            // nothing.
            if (TAB_IDS[i] == checkedId && i != mShowing) {
                showHideFragment(mFragments[i], mFragments[mShowing]);
                mShowing = i;
            }
        }
    }
}
