/*
 * Robolectric tests of the loan tab on the home screen: the banners, bulletins, ads, label tabs
 * and products it shows, the page each opens, and how the product list pages. openHome builds the
 * home through LoanSteps and waits for products and label tabs, and products() counts list rows
 * without headers or footers. opened() takes the next started activity, checks it is
 * ProductDetalisActivity and returns its url extra.
 */
package com.renteren.trafmarket.android.pager.loan;

import static com.renteren.trafmarket.android.pager.AccountSteps.idle;
import static com.renteren.trafmarket.android.pager.AccountSteps.loggedIn;
import static com.renteren.trafmarket.android.pager.AccountSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ListView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.TestServer;
import com.renteren.trafmarket.android.pager.apphome.AppHomeActivity;
import com.renteren.trafmarket.android.pager.productdetails.ProductDetalisActivity;
import com.renteren.trafmarket.android.pager.signin.SignInActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.LoanApi;
import stubserver.Store;

/** The loan tab on the home: banners, bulletins, ads, label tabs, paged products; each opens its product. */
@RunWith(RobolectricTestRunner.class)
public class LoanTabTest {

    @After
    public void close() {
        LoanSteps.closeAll();
    }

    private AppHomeActivity home;
    private ListView list;

    private void openHome() throws InterruptedException {
        TestServer.start();
        home = LoanSteps.open(AppHomeActivity.class, null).get();
        idle();
        list = home.findViewById(R.id.head_view_recyler_two);
        // Ready when the list has more than one row and the label tabs exist.
        waitFor(() -> list.getCount() > 1 && ((TabLayout) home.findViewById(R.id.top_ll)).getTabCount() > 0);
    }

    private int products() {
        // getCount includes the ListView's header and footer views, so they are taken off.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** What the home opened last: the product page's url. */
    private String opened() {
        // Each call takes one intent off the started queue, so a check after a click reads that
        // click's intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetalisActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("key_1");
    }

    @Test
    public void showsBannersBulletinsAdsAndProductsAndOpensEach() throws Exception {
        Store.User user = loggedIn("13700000601", "123456");
        openHome();
        assertEquals(5, products());
        assertEquals(4, ((TabLayout) home.findViewById(R.id.top_ll)).getTabCount());
        waitFor(() -> home.findViewById(R.id.type_2).getVisibility() == View.VISIBLE); // the ads come by their own request
        assertEquals(View.VISIBLE, home.findViewById(R.id.type_2).getVisibility());
        AdapterViewFlipper bulletins = home.findViewById(R.id.bulletin_view);
        assertEquals(2, bulletins.getAdapter().getCount());

        // List position 1 opens /product/1.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertTrue(opened().endsWith("/product/1"));
        // Opening a product also records it in LoanApi's history for this user.
        waitFor(() -> LoanApi.history.stream().anyMatch(v -> v.uid.equals(user.uid) && v.lpid.equals("1")));
        assertTrue("the opened product is in the user's browsing history",
                LoanApi.history.stream().anyMatch(v -> v.uid.equals(user.uid) && v.lpid.equals("1")));

        // The banner view's first child is a ViewPager; its first page opens a product.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertTrue(opened().contains("/product/"));
        // The second bulletin opens product 8, and the ad type_2_2 opens product 9.
        bulletins.getAdapter().getView(1, null, bulletins).performClick();
        assertTrue(opened().endsWith("/product/8"));
        home.findViewById(R.id.type_2_2).performClick();
        assertTrue(opened().endsWith("/product/9"));
        home.findViewById(R.id.sign_in_btn).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagingStopsAtTheLastPageAndALabelReloadsPageOne() throws Exception {
        // A stored config with rta_module "1" makes the home show float_btn, and its rta_url is
        // passed on as key_7.
        RuntimeEnvironment.getApplication().getSharedPreferences("isFrist", Context.MODE_PRIVATE).edit()
                .putString("config", "{\"data\":{\"rta_module\":\"1\",\"rta_url\":\"http://127.0.0.1/page/about_us\"}}").commit();
        openHome();
        home.findViewById(R.id.float_btn).performClick(); // 拒就赔, shown when the config turns it on
        assertEquals("http://127.0.0.1/page/about_us", shadowOf(home).getNextStartedActivity().getStringExtra("key_7"));
        // With five products a page and 12 in all, the expected count min(before + 5, 12) is 10
        // after the first reach, 12 after the second, and stays 12 after that.
        for (int i = 0; i < 4; i++) { // scrolled to its end, the list asks once for the next page while there is one
            int before = products();
            list.setSelection(list.getCount() - 1);
            for (int pass = 0; pass < 2; pass++) { // the end is reached twice before the page comes
                // Laying the list out again after setSelection lets it reach its end and ask for
                // the next page.
                list.requestLayout();
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            waitFor(() -> products() > before);
            Thread.sleep(300); // a second page would have come by now
            idle();
            assertEquals("one page per reach of the end", Math.min(before + 5, 12), products());
        }
        assertEquals("3 pages of 5 hold the 12 products", 12, products());

        TabLayout labels = home.findViewById(R.id.top_ll);
        // The label reloads from page one, which holds four products.
        labels.getTabAt(3).select(); // 新口子
        waitFor(() -> products() == 4);
        assertEquals(4, products());
    }
}
