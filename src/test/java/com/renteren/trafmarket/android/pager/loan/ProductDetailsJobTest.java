/*
 * Opens ProductDetalisActivity straight from an Intent carrying the url, the title and the int
 * extras. It then checks the WebView page, its title, the share button, the file-input path to an
 * album pick and the back button.
 */
package com.renteren.trafmarket.android.pager.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.pager.productdetails.ProductDetalisActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsJobTest {

    @After
    public void close() {
        LoanSteps.closeAll();
    }

    /** The push opens it with int key_3/key_4; the page shows with its title, share and the file input's album pick. */
    @Test
    public void showsThePageWithTitleShareAndUpload() {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url) + "product/1";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ProductDetalisActivity.class)
                .putExtra("key_1", url).putExtra("key_2", "示例产品").putExtra("key_3", 0).putExtra("key_4", 0);
        Activity activity = LoanSteps.openPage(ProductDetalisActivity.class, start);
        // Runs the work the activity posted to the main looper, so the page load and the title are
        // in place before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = activity.findViewById(R.id.webview);
        assertEquals(url, LoanSteps.pageUrl);
        assertEquals("示例产品", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertEquals(url, share.getDataString());

        // The callback lambda can only capture effectively final locals, so it writes into this
        // one-slot holder.
        final Uri[][] chosen = new Uri[1][];
        // Calls the chrome client as the WebView would for a file input; the options come up in a
        // PopupWindow whose first child is the album entry.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> chosen[0] = value, null);
        LinearLayout options = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.getChildAt(0).performClick(); // 相册
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The fake RESULT_OK goes to the activity's onActivityResult, which is expected to pass
        // the uri to the callback as a one-element array.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, chosen[0][0]);

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
