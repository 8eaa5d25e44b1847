package com.renteren.trafmarket.android.pager.loan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.nineoldandroids.animation.ValueAnimator;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.TestServer;
import com.renteren.trafmarket.android.pager.AccountSteps;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Opens screens and closes them after the test. The loading spinner is a nineoldandroids animator whose
 * running list is static: each screen starts with that list empty, and is destroyed after its test.
 */
class LoanSteps {
    /** The url the last page opened with openPage loaded first. */
    static String pageUrl;

    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        TestServer.start();
        ValueAnimator.clearAllAnimations();
        ActivityController<T> c = AccountSteps.keep(Robolectric.buildActivity(screen, intent).setup());
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * A web page: its spinner turns until the page reports it has finished, which a test's WebView never
     * does; on a shown window that spinner keeps the looper busy for ever. So the page is opened without
     * being made visible, and its client is told the page finished.
     */
    static <T extends Activity> T openPage(Class<T> screen, Intent intent) {
        TestServer.start();
        ValueAnimator.clearAllAnimations();
        ActivityController<T> c = AccountSteps.keep(Robolectric.buildActivity(screen, intent).create().start().resume());
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = c.get().findViewById(R.id.webview);
        pageUrl = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    static void closeAll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AccountSteps.closeAll();
    }
}
