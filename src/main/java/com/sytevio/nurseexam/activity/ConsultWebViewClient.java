/*
 * Keeps link navigation inside the activity's WebView and, each time a page finishes loading,
 * calls the page's playVideo() JavaScript function through the activity's webView field.
 */
package com.sytevio.nurseexam.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ConsultWebViewClient extends WebViewClient {
    final ConsultActivity activity;

    ConsultWebViewClient(ConsultActivity consultactivity)
    {
        this.activity = consultactivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.webView.loadUrl("javascript:playVideo()");//调用html中的playVideo()函数
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells WebView the URL was handled here.
        return true;
    }
}
