package com.quanenia.studentloanfamilyinfo.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import java.util.List;

/**
 * Base of the camera screens: the dialog that sends the user to this app's page in the system
 * settings when a permission cannot be asked for again, and the listener told when a picture is
 * done.
 */
public class PermissionsSettingDialogUtils extends BaseFragmentForApp {

    /**
     * 拍照完成回调
     */
    public interface CompletionListener {
        void completPopToViewControllerAnimated(boolean animated);
    }

    protected CompletionListener completionListener;

    /**
     * Shows rationale with a settings button and a cancel button when one of perms will not be
     * asked for by the system any more (refused for good, or granted while the device still
     * refuses it); when every one of them can still be asked for, nothing is shown.
     */
    protected void showPermissionsSettingDialog(final Fragment fragment, String rationale, @StringRes int positiveButton,
                                                @StringRes int negativeButton, List<String> perms) {
        // Starts true, so an empty perms list counts as askable and shows no dialog. &= checks
        // every permission rather than stopping at the first false.
        boolean askable = true;
        for (String perm : perms) {
            askable &= fragment.shouldShowRequestPermissionRationale(perm);
        }
        // Without an activity there is no window to show the dialog in.
        if (askable || fragment.getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(rationale)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 打开本应用的系统设置页
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
                        fragment.startActivity(intent);
                    }
                })
                .setNegativeButton(negativeButton, null)
                .show();
    }
}
