package com.quanenia.studentloanfamilyinfo.finance;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;


import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.webview.WebViewFragment;


import me.yokeyword.fragmentation.SupportFragment;

/**
 * What the Home, Finance, application info and assessment tests share: showing a tab of the main
 * screen, the link of the web page on top, and a page's row.
 */
public final class ContentScreens {

    private ContentScreens() {
    }

    /** Shows a tab of the main screen, as a tap on its button (tabId) does. */
    public static <T extends BaseFragmentForApp> T openTab(MainActivity activity, int tabId, Class<T> tabClass) {
        activity.findViewById(tabId).performClick();
        // Runs what the click posted, so the tab switch is done before the child fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findFragment(MainFragment.class).findChildFragment(tabClass);
    }

    /** The link the web page on top of the stack loaded, or null when the top page is not one. */
    public static String openedLink(MainActivity activity) {
        SupportFragment top = activity.getTopFragment();
        if (!(top instanceof WebViewFragment)) {
            return null;
        }
        // The top fragment is a WebViewFragment here, so its view holds the web_view.
        WebView web = top.getView().findViewById(R.id.web_view);
        // Robolectric loads no page; its shadow keeps the last URL handed to loadUrl, which is
        // what is compared.
        return shadowOf(web).getLastLoadedUrl();
    }


    /** A tap on the view, and what it posts run. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The back key, as a user presses it. */
    public static void back(MainActivity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out a list so that its rows exist, and gives the row at position. */
    public static View row(RecyclerView list, int position) {
        // A row already laid out is returned as it is, with no second layout.
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(position);
        if (shown != null) {
            return shown.itemView;
        }
        // Robolectric lays nothing out, so the list has no view holders until measured. It is 1080
        // wide exactly and at most 4000 high, so a row starting below 4000 pixels is never bound
        // and fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // Fails with the position asked for rather than with a null pointer later.
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }
}
