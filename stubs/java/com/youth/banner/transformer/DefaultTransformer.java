/* Stand-in for DefaultTransformer (com.youth.banner.transformer): the plain slide between a
 * Banner's images; pages keep the place the ViewPager gives them. */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
