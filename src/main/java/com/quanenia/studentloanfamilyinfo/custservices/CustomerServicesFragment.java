/*
 * Shows a customer-service page with two colored tip texts, a copy button, a save-image button and
 * a tappable phone line. onCreateView inflates the layout, registers this fragment as the click
 * listener, finds the TextViews, then calls bindView. bindView builds both dialogs and colors the
 * tips, so onClick depends on those dialogs already existing. The copy button puts a string on the
 * clipboard and offers to open another app; the save button stores a bundled image in the gallery;
 * the phone line offers to place a call.
 */
package com.quanenia.studentloanfamilyinfo.custservices;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanenia.common.tools.ToastUtils;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.constant.Define;
import com.quanenia.studentloanfamilyinfo.utils.common.AppUtils;
import com.quanenia.studentloanfamilyinfo.utils.common.ImageHelper;
import com.quanenia.studentloanfamilyinfo.utils.common.dialog.WarningDialog;
import com.yanzhenjie.permission.AndPermission;

public class CustomerServicesFragment extends BaseFragmentForApp {
    /**
     * Set only after a gallery save succeeds; later save clicks just toast success and write
     * nothing. It lives with this instance only, so a new fragment saves again.
     */
    private boolean isSaved;
    private WarningDialog mWechatDialog;
    private WarningDialog mPhoneDialog;
    /**
     * Used both in the phone dialog message and as the tel: URI that gets dialed.
     */
    private static final String PHONE="4001234567";
    private TextView mTips2,mTips3Phone,mTips4;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_services, container, false);
        view.findViewById(R.id.dialog_ar_copy_button).setOnClickListener(this);
        view.findViewById(R.id.dialog_ar_save_button).setOnClickListener(this);
        mTips2=(TextView) view.findViewById(R.id.tips2);
        mTips3Phone=(TextView) view.findViewById(R.id.tips3_phone);
        mTips4=(TextView) view.findViewById(R.id.tips4);
        mTips3Phone.setOnClickListener(this);
        // Must run after the TextViews are found, since it colors mTips2 and mTips4 and creates
        // the dialogs that onClick shows.
        bindView();
        return view;
    }

    private void bindView() {
        mWechatDialog = new WarningDialog(_mActivity);
        mWechatDialog.setTitle("复制成功");
        mWechatDialog.setMessage(_mActivity.getString(R.string.copy_tip_dialog));
        mWechatDialog.setOnClickListener(new WarningDialog.OnClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onOkClick() {
                // OK on the copy dialog tries to launch the app named by
                // Define.WEIXIN_PACKAGE_NAME; cancel only closes the dialog.
                openWeiXinApp(_mActivity);
            }
        });

        mPhoneDialog = new WarningDialog(_mActivity);
        mPhoneDialog.setTitle("复制成功");
        mPhoneDialog.setMessage("是否拨打电话:" + PHONE);
        mPhoneDialog.setOnClickListener(new WarningDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onOkClick() {
                // The call is placed only when CALL_PHONE is already granted; otherwise it is asked
                // for, and OK calls once it is granted.
                Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + PHONE));
                // ACTION_CALL dials without asking the user, so Android requires CALL_PHONE at
                // runtime; starting it without the grant throws a SecurityException.
                if (ActivityCompat.checkSelfPermission(_mActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    _mActivity.startActivity(dialIntent);
                } else {
                    // Request code 4000 tags this request for any result callback; this branch
                    // starts no call itself.
                    AndPermission.with(CustomerServicesFragment.this)
                            .requestCode(4000)
                            .permission(Manifest.permission.CALL_PHONE)
                            .start();
                }
            }
        });
        // Parallel arrays: entry i of the colors array tints entry i of the contents array.
        String[] colors2= getResources().getStringArray(R.array.tips2_colors);
        String[] contents2=getResources().getStringArray(R.array.tips2_contents);
        initText(colors2,contents2,mTips2);

        String[] colors4= getResources().getStringArray(R.array.tips4_colors);
        String[] contents4=getResources().getStringArray(R.array.tips4_contents);
        initText(colors4,contents4,mTips4);
    }

    /**
     * Joins all content pieces into one string, then walks the colors in order and gives piece j
     * the span from begin to begin plus its length. Example: contents "ab","cde" with colors
     * "255,0,0","0,0,255" give red on 0–2 and blue on 2–5. More colors than contents, or an entry
     * without three integers, throws; pieces past the end of the colors array stay uncolored.
     */
    private void initText(String[] colors, String[] contents, TextView tips) {
        StringBuffer sb = new StringBuffer();
        for (int i=0;i<contents.length;i++){
            sb.append(contents[i]);
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(sb.toString());
        int begin = 0;
        // each color entry is "r,g,b" and colors the content piece at the same index
        for (int j=0;j<colors.length;j++){
            String[] s=colors[j].split(",");
            int r=Integer.parseInt(s[0]);
            int g=Integer.parseInt(s[1]);
            int b=Integer.parseInt(s[2]);
            int mColor = Color.rgb(r,g,b);
            int textLength = contents[j].length();
            // EXCLUSIVE_INCLUSIVE makes text inserted at a span's end take its color, but text
            // inserted at its start does not.
            spannable.setSpan(new ForegroundColorSpan(mColor),begin , begin + textLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            begin+=textLength;
        }
        tips.setText(spannable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageTitle("联系客服");
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the branches below match by view id, so other ids
        // do nothing here.
        super.onClick(v);
        if (v.getId() == R.id.dialog_ar_copy_button) {
            // android.content.ClipboardManager and ClipData exist only from API 11, so older
            // devices get an error toast and nothing is copied.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                String arString = getString(R.string.user_dialog_ar_title3);
                ClipboardManager myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", arString);
                myClipboard.setPrimaryClip(myClip);
                // The isShowing check stops repeated taps from showing the same dialog twice.
                if (!mWechatDialog.isShowing()) {
                    mWechatDialog.show();
                }
            } else {
                ToastUtils.toastShort(getContext(), R.string.user_dialog_left_button_copy_error_title);
            }
        } else if (v.getId() == R.id.dialog_ar_save_button) {
            if (isSaved) {
                ToastUtils.toastShort(getContext(), R.string.user_dialog_right_button_save_ok_title);
            } else {
                // isSaved changes only on a true result, so a failed save can be tried again.
                if (ImageHelper.saveImageToGallery(getContext(), R.drawable.ar_big, "兴业助学宝微信公众号.png")) {
                    ToastUtils.toastShort(getContext(), R.string.user_dialog_right_button_save_ok_title);
                    isSaved = true;
                } else {
                    ToastUtils.toastShort(getContext(), R.string.user_dialog_right_button_save_error_title);
                }
            }

        }else if (v.getId()==R.id.tips3_phone){
            if (!mPhoneDialog.isShowing()){
                mPhoneDialog.show();
            }
        }
    }

    /** 启动微信，未安装时提示 */
    public static void openWeiXinApp(Context context) {

        // The installed check runs first; if the package manager still returns no launch intent,
        // nothing happens and no toast is shown.
        if (AppUtils.isAppInstalled(context, Define.WEIXIN_PACKAGE_NAME)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(Define.WEIXIN_PACKAGE_NAME);
            if (intent != null){
                // Two string extras ride on the launch intent; reading them is up to the launched
                // app.
                intent.putExtra("name", "Sample User");
                intent.putExtra("birthday", "2000-1-1");
                context.startActivity(intent);
            }

        } else {
            ToastUtils.toastShort(context, R.string.weixin_not_install);
        }
    }

}
