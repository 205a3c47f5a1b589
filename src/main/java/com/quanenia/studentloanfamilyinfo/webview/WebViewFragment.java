/*
 * Shows a web page from the fragment's arguments: the title becomes the page title. The WEB_URL
 * value is loaded as an address or, when LOAD_DATA_WITH_BASE_URL is true, rendered as HTML text.
 * JavaScript is on, and a plain WebViewClient keeps followed links inside this view.
 */
package com.quanenia.studentloanfamilyinfo.webview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

/**
 * 应用内网页：打开 WEB_URL 的链接，或在 LOAD_DATA_WITH_BASE_URL 时把它当作 HTML 内容显示
 */
public class WebViewFragment extends BaseFragmentForApp {

    public static final String WEB_URL = "web url";
    public static final String WEB_TITLE = "web title";
    public static final String LOAD_DATA_WITH_BASE_URL = "load data with base url";

    private WebView mWebView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are required here; with none, the next line throws.
        Bundle args = getArguments();
        setPageTitle(args.getString(WEB_TITLE));
        mWebView = (WebView) view.findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // 资源尚未缓存时链接可能为空
        String url = args.getString(WEB_URL);
        if (url == null) {
            return;
        }
        if (args.getBoolean(LOAD_DATA_WITH_BASE_URL)) {
            // With a null base URL, relative links in the HTML have no base to resolve against.
            mWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is freed together with the view, before the base class tears the view down.
        mWebView.destroy();
        super.onDestroyView();
    }
}
