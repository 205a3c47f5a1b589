/*
 * Walks the customer services page, opened from the Me tab, through its three actions in one test.
 * Copy puts a string on the clipboard and shows a dialog offering WeChat. Save, tapped twice,
 * toasts twice but inserts the QR picture into the media store only once. The phone line asks
 * first in a dialog and then either requests CALL_PHONE through the permission library's screen
 * or, once the permission is granted, starts the call.
 */
package com.quanenia.studentloanfamilyinfo.custservices;

import static com.quanenia.studentloanfamilyinfo.login.LoginScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.login.LoginScreens;
import com.quanenia.studentloanfamilyinfo.me.MeFragment;
import com.quanenia.studentloanfamilyinfo.me.MeScreens;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Customer services' copy (and WeChat), save of the QR picture, and the phone line.
 */
public class CustomerServicesTest extends AppTestBase {

    @Test
    public void copyOffersWeChatSaveStoresTheQrPictureOnceAndThePhoneLineAsksFirst() {
        MainActivity activity = startMain();
        MeFragment me = MeScreens.openMeTab(activity);
        me.getView().findViewById(R.id.kefu_stv).performClick();
        // Idling lets the fragment transaction started by the tap finish, so the services page is
        // on top.
        idle();
        CustomerServicesFragment services = (CustomerServicesFragment) activity.getTopFragment();

        click(services, R.id.dialog_ar_copy_button);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the string resource user_dialog_ar_title3.
        assertEquals(activity.getString(R.string.user_dialog_ar_title3),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog weChat = ShadowDialog.getLatestDialog();
        assertTrue(weChat.isShowing());
        weChat.findViewById(R.id.dialog_warnning_ok_button).performClick();
        // Confirming the WeChat dialog shows the not-installed toast in this environment.
        assertEquals(activity.getString(R.string.weixin_not_install), ShadowToast.getTextOfLatestToast());

        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // The count taken before the taps shows that both saves toast, not just one.
        int toasts = ShadowToast.shownToastCount();
        click(services, R.id.dialog_ar_save_button);
        click(services, R.id.dialog_ar_save_button);
        assertEquals(activity.getString(R.string.user_dialog_right_button_save_ok_title), ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // The second save adds a toast but no second insert.
        assertEquals("saved once", 1, resolver.getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());

        click(services, R.id.tips3_phone);
        Dialog phone = ShadowDialog.getLatestDialog();
        assertTrue(phone.isShowing());
        assertEquals("是否拨打电话:4001234567",
                ((TextView) phone.findViewById(R.id.dialog_warnning_title_text_view)).getText().toString());
        phone.findViewById(R.id.dialog_warnning_ok_button).performClick();
        // Without CALL_PHONE the confirm starts PermissionActivity, passing the permission in the
        // KEY_INPUT_PERMISSIONS extra, instead of calling.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        // resolveActivity returns non-null only if the manifest declares the permission screen.
        assertNotNull("permission screen declared", activity.getPackageManager().resolveActivity(ask, 0));
        assertEquals(Manifest.permission.CALL_PHONE, ask.getStringArrayExtra("KEY_INPUT_PERMISSIONS")[0]);

        // With the permission granted, the same confirm starts ACTION_CALL with a tel: URI built
        // from the number shown in the dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(services, R.id.tips3_phone);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_warnning_ok_button).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }
}
