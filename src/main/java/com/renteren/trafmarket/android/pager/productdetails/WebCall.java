/*
 * Hands a page's pending file-chooser callback, in single-Uri or Uri-array form, to its owner.
 */
package com.renteren.trafmarket.android.pager.productdetails;

import android.net.Uri;
import android.webkit.ValueCallback;

public interface WebCall {
    void fileChose(final ValueCallback<Uri> uploadMsg);

    void fileChose5(final ValueCallback<Uri[]> uploadMsg);
}
