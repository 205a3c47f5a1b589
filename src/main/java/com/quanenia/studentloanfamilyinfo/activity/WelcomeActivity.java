/*
 * Shows a swipeable series of full-screen welcome images; a tap on the last one records the
 * installed version code and opens the home page. The images come from a "welcomeImg" string-array
 * extra loaded with Glide or, without it, from drawables named splash1, splash2 and so on, found
 * at runtime until a name is missing. One small non-clickable button per image is added to a
 * marker row. The saved version code is what lets the splash screen skip these pages on later
 * launches of the same version.
 */
package com.quanenia.studentloanfamilyinfo.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.utils.common.PackageUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import qiu.niorgai.StatusBarCompat;

public class WelcomeActivity extends SupportActivity {

    private ViewPager viewPager;
    private ArrayList<ImageView> imgViewList;
    /**
     * One marker button per page, in the same order as imgViewList.
     */
    private List<Button> imgFlagList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        //状态栏透明
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        //设置ViewPager中显示的图片
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initViewPager() {
        // Must run before the adapter is set, because getCount and instantiateItem read
        // imgViewList.
        getImgDataAndFlagBtn();
        viewPager = (ViewPager) findViewById(R.id.welcome_viewpager);
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page's key object is the ImageView itself, which is what the identity check
                // in isViewFromObject relies on.
                container.addView(imgViewList.get(position), 0);

                return imgViewList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(imgViewList.get(position));
            }

            @Override
            public int getCount() {
                return imgViewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    private void getImgDataAndFlagBtn() {
        imgViewList = new ArrayList<ImageView>();
        ImageView singleView = null;
        // One params object is shared by all pages; each fills the pager.
        LinearLayout.LayoutParams imgViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        Intent intent = getIntent();
        if (intent != null && intent.getStringArrayExtra("welcomeImg") != null
                && intent.getStringArrayExtra("welcomeImg").length != 0) {
            String[] imgList = intent.getStringArrayExtra("welcomeImg");
            for (int i = 0; i < imgList.length; i++) {
                //每次循环都新建实例，否则只显示最后一张图片
                singleView = new ImageView(this);
                singleView.setScaleType(ImageView.ScaleType.FIT_XY); //将图片拉伸至充满窗口
                singleView.setLayoutParams(imgViewParams);
                Glide.with(this).load(imgList[i]).into(singleView);
                imgViewList.add(singleView);
            }
        } else {
            // Probes names in order, e.g. if splash1 to splash3 exist and splash4 resolves to 0,
            // there are three pages; if splash1 is missing, the list stays empty.
            int imgCount = 0;
            while (true) {
                imgCount += 1;
                int imgId = getResources().getIdentifier("splash" + imgCount, "drawable",
                        getPackageName());
                if (imgId != 0) {
                    //每次循环都新建实例，否则只显示最后一张图片
                    singleView = new ImageView(this);
                    singleView.setScaleType(ImageView.ScaleType.FIT_XY); //将图片拉伸至充满窗口
                    singleView.setLayoutParams(imgViewParams);
                    singleView.setImageResource(imgId);
                    imgViewList.add(singleView);
                } else {
                    break;
                }
            }
        }

        // singleView still refers to the last view created, so only the final page reacts to a
        // tap; with no images there is nothing to tap.
        if (singleView != null) {
            singleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoMainActivity();
                }
            });
        }

        //每次循环都新建实例，否则只显示最后一个Button
        imgFlagList = new ArrayList<Button>();
        Button imgFlagBtn = null;
        LinearLayout flagLayout = (LinearLayout) findViewById(R.id.imgFlagList);
        flagLayout.setVisibility(View.VISIBLE);
        // 10 by 10 size and 5 margins, in pixels as LayoutParams takes them.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(10, 10);
        btnParams.leftMargin = 5;
        btnParams.rightMargin = 5;
        for (int i = 0; i < imgViewList.size(); i++) {
            imgFlagBtn = new Button(this);
            imgFlagBtn.setClickable(false);
            imgFlagBtn.setLayoutParams(btnParams);
            flagLayout.addView(imgFlagBtn);
            imgFlagList.add(imgFlagBtn);
        }
    }

    private void gotoMainActivity() {
        // The version code is stored as a string; the splash parses it and compares it with the
        // installed version on later launches.
        PackageInfo info = PackageUtil.getPackageInfo(this);
        if (info != null) {
            CacheManager.getInstance().saveDataToCache("version code", String.valueOf(info.versionCode));
        }
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
