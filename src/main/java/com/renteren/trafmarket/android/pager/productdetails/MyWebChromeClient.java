/*
 * Routes WebView file-chooser requests to a WebCall listener: all three single-Uri openFileChooser
 * forms funnel into fileChose, while onShowFileChooser hands its Uri-array callback to fileChose5.
 */
package com.renteren.trafmarket.android.pager.productdetails;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {
    private WebCall webCall;

    public void setWebCall(WebCall webCall) {
        this.webCall = webCall;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        // With no WebCall set, the request is dropped; acceptType is never used.
        if (webCall != null) webCall.fileChose(uploadMsg);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "");

    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        openFileChooser(uploadMsg, acceptType);

    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (webCall != null) webCall.fileChose5(filePathCallback);
        // Returning true claims the request, so answering filePathCallback is left to the
        // listener.
        return true;
    }
}
