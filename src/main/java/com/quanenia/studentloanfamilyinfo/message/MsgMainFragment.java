/*
 * Message center screen with two tabs, where a radio group switches between system and personal
 * messages. Both child fragments sit in fl_tab_container. At any time one is shown and the other
 * hidden. When the view is created, the child fragments are built and loaded once. After that,
 * each radio change looks them up again by class and swaps which one is visible. When the screen
 * becomes visible again to a user who is not logged in, it moves back to the system tab.
 */
package com.quanenia.studentloanfamilyinfo.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.message.person.PersonMsgFragment;
import com.quanenia.studentloanfamilyinfo.message.sys.SysMsgFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class MsgMainFragment extends BaseFragmentForApp implements
        RadioGroup.OnCheckedChangeListener {

    /**
     * Positions in mFragments; FIRST is the system tab and SECOND the personal tab.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;

    /**
     * Holds the system tab at index 0 and the personal tab at index 1. onCheckedChanged fills
     * these slots again from the child fragment manager.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];

    @BindView(R.id.user_massage_sys_radio_button)
    RadioButton sysMsgRadioButton;

    @BindView(R.id.user_massage_personal_radio_button)
    RadioButton personalRadioButton;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This only inflates the layout; the tabs are set up later, in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_message_tab, container,false);

        return view;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initView(View view){
        RadioGroup group = (RadioGroup) view.findViewById(R.id.user_massage_radio_group);
        group.setOnCheckedChangeListener(this);
        // The listener is attached first, so this setChecked may also reach onCheckedChanged when
        // it changes the checked state.
        sysMsgRadioButton.setChecked(true);
        // Tabs restored with this fragment (after a recreation) are kept, not loaded again.
        if (findChildFragment(SysMsgFragment.class) == null) {
            mFragments[FIRST] = BaseFragmentForApp.newInstance(SysMsgFragment.class);
            mFragments[SECOND] = BaseFragmentForApp.newInstance(PersonMsgFragment.class);

            // The second argument picks which fragment starts visible: FIRST (0) shows
            // SysMsgFragment and keeps PersonMsgFragment loaded but hidden.
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND]
            );
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideBackBtn();
        setPageTitle("消息中心");


        // Runs after super.onViewCreated and the title setup, so the base fragment's handling of
        // the view comes first.
        initView(view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only acts when the screen becomes visible. Checking an already-checked button changes
        // nothing, so no tab switch happens then.
        if (!hidden) {
            if (!isLogin()) {
                // Not logged in: fall back to the system messages tab
                sysMsgRadioButton.setChecked(true);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Looked up by class rather than read from the array, because after a recreation initView
        // skips creating them and the array slots stay empty.
        mFragments[FIRST] = findChildFragment(SysMsgFragment.class);
        mFragments[SECOND]= findChildFragment(PersonMsgFragment.class);

        // Besides matching the id, this also needs the button to be checked, so only the newly
        // selected tab is shown. For example, tapping the personal button shows mFragments[1] and
        // hides mFragments[0].
        if(checkId == R.id.user_massage_sys_radio_button && sysMsgRadioButton.isChecked()){
            showHideFragment(mFragments[FIRST], mFragments[SECOND]);
        }
        else if(checkId == R.id.user_massage_personal_radio_button && personalRadioButton.isChecked()){
            personalRadioButton.setChecked(true);
            showHideFragment(mFragments[SECOND], mFragments[FIRST]);
        }
    }

}
