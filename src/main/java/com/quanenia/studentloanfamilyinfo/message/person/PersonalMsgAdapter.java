/*
 * Fills each personal-message row from a PersonalMsg, putting its title, content and date into
 * their views by id. The date is a millisecond value turned into text by DateUtil. A value of zero
 * or less means no send time, and the date view is then set to an empty string, so a reused row
 * never keeps an earlier date.
 */
package com.quanenia.studentloanfamilyinfo.message.person;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.model.PersonalMsg;
import com.quanenia.studentloanfamilyinfo.utils.common.DateUtil;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 个人消息列表：每条消息显示标题、内容和发送日期
 */
public class PersonalMsgAdapter extends SuperAdapter<PersonalMsg> {

    public PersonalMsgAdapter(Context context, List<PersonalMsg> items, @LayoutRes int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PersonalMsg item) {
        holder.setText(R.id.personal_msg_title, item.getTitle());
        holder.setText(R.id.personal_msg_content, item.getContent());
        // 没有发送时间时不显示日期
        holder.setText(R.id.personal_msg_date, item.getDate() > 0 ? DateUtil.millisecondToDateString(item.getDate()) : "");
    }
}
