/*
 * Calls PersonMsgContentApi directly with a logged-in user and a started main screen, and catches
 * the value passed to the listener's onNext in a one-element array. The id sent is the customer id
 * followed by -1, and the test waits for the content text of the user's registration message.
 */
package com.quanenia.studentloanfamilyinfo.message.person;

import static org.junit.Assert.assertEquals;

import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.me.MeScreens;
import com.quanenia.studentloanfamilyinfo.model.User;

import org.junit.Test;

/** A personal message's content, asked for from the stand-in server by the message's id. */
public class PersonMsgContentApiTest extends AppTestBase {

    @Test
    public void aMessagesContentComesByItsId() {
        User user = MeScreens.loggedIn(server, "13800000081", "abc123");
        MainActivity activity = startMain();
        // The array lets the anonymous listener store a value that the test's wait and assert then
        // read.
        final Object[] content = new Object[1];
        PersonMsgContentApi api = new PersonMsgContentApi(new HttpBaseListener<Object>() {
            @Override
            public void onNext(Object data) {
                super.onNext(data);
                content[0] = data;
            }
        }, activity.findFragment(MainFragment.class));
        api.setId(user.getCustId() + "-1");
        api.execute();
        waitUntil("content arrived", () -> content[0] != null);
        assertEquals("您已成功注册，请完善申请资料。", content[0]);
    }
}
