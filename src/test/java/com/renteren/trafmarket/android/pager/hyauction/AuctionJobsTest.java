/*
 * Robolectric tests that drive each auction screen against the local StubServer and the state
 * AuctionApi keeps. The screens covered are the home's auction tab, live bidding over the socket
 * service, the newbie zone, the order list, the order detail with address and payment, the address
 * page and the recharge WebView. Each test logs in the same user and resets AuctionApi first. It
 * then builds an activity and waits with waitFor or idle until server replies have run on the main
 * looper. Finally it checks both the views and what AuctionApi stored. Helpers lay out
 * RecyclerViews at a fixed size so view holders exist, read TextViews, fill the address form and
 * send forms to the server as a second HTTP client.
 */
package com.renteren.trafmarket.android.pager.hyauction;

import static android.os.Looper.getMainLooper;
import static com.renteren.trafmarket.android.pager.AccountSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.trafmarket.renteren.com.projectlib.utils.RxBus;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.TestServer;
import com.renteren.trafmarket.android.bean.OrderChangeBean;
import com.renteren.trafmarket.android.customizeview.CustomizeAuthor2SuccessDialog;
import com.renteren.trafmarket.android.customizeview.CustomizeAuthorSuccessDialog;
import com.renteren.trafmarket.android.pager.addaddress.AddAddressActivity;
import com.renteren.trafmarket.android.pager.apphome.AppHomeActivity;
import com.renteren.trafmarket.android.pager.hyauctiondetails.HyAuctionDetailsActivity;
import com.renteren.trafmarket.android.pager.hyauctionfour.HyAuctionFourActivity;
import com.renteren.trafmarket.android.pager.hyauctionlist.HyAuctionListActivity;
import com.renteren.trafmarket.android.pager.hyauctionorderdetail.HyAuctionOrderDetailActivity;
import com.renteren.trafmarket.android.pager.hyrecharge.ReChargeActivity;
import com.renteren.trafmarket.android.pager.myaddress.MyAddressActivity;
import com.renteren.trafmarket.android.pager.payorder.PayOrderActivity;
import com.renteren.trafmarket.android.socket.SocketConnectService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.AuctionApi;
import stubserver.Store;
import stubserver.StubServer;

/** The auction's jobs, each from its screen against the stand-in (fresh auction state per test). */
@RunWith(RobolectricTestRunner.class)
public class AuctionJobsTest {
    /**
     * The logged-in user; its uid is compared with the uid of the winning order and keys the
     * user's saved addresses in AuctionApi.
     */
    private Store.User me;

    /**
     * Runs before every test: logging in and then resetting AuctionApi gives each test the same
     * user with auction data back at its start, so counts such as five goods or two order rows do
     * not depend on the order the tests run in.
     */
    @Before
    public void freshAuction() throws Exception {
        me = loggedIn("13800000000", "123456");
        AuctionApi.reset();
    }

    /** Job 1: the tab shows banner, icons, bulletin, three tabs over the goods; a good opens its details. */
    @Test
    public void auctionTab() throws Exception {
        // setup() takes the activity through create, start and resume, so the home tabs exist
        // before one is selected.
        AppHomeActivity home = Robolectric.buildActivity(AppHomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.home_tabs)).getTabAt(3).select();
        // Runs the main looper so the tab switch and anything it posts are handled before the grid
        // is read.
        idle();
        GridView grid = home.findViewById(R.id.goods_grid);
        // Passes once the goods reply has filled the adapter with the five goods AuctionApi serves
        // after reset.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 5);

        assertEquals(4, ((LinearLayout) home.findViewById(R.id.auction_mid_area)).getChildCount());
        assertEquals(3, ((TabLayout) home.findViewById(R.id.auction_tab)).getTabCount());
        assertEquals(4, ((android.widget.AdapterViewFlipper) home.findViewById(R.id.auction_bulletin_view)).getAdapter().getCount());
        // getView builds the view for position 2 straight from the adapter, so its price can be
        // read without laying the grid out.
        assertEquals("¥1.50", ((TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.goods_price)).getText().toString());
        // The click passes no view and id 0; the test relies on the position alone, and position 1
        // must open goodTid "2".
        grid.performItemClick(null, 1, 0);
        // getNextStartedActivity returns the intent the click started and removes it from
        // Robolectric's queue.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HyAuctionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("goodTid"));
    }

    /** Job 2: bid by steps; a second client's bid reaches the watching screen; the loser's and the winner's end dialogs. */
    @Test
    public void liveBidding() throws Exception {
        // Reuses the second user if an earlier test in this JVM already added it to Store,
        // otherwise adds it.
        Store.User rival = Store.byPhone("13900000009") != null ? Store.byPhone("13900000009") : Store.addUser("13900000009", "");
        Application app = RuntimeEnvironment.getApplication();
        // Socket data threads alive before the service exists, so that later only the threads this
        // test started are checked.
        java.util.Set<Thread> others = socketThreads();
        ServiceController<SocketConnectService> service = Robolectric.buildService(SocketConnectService.class).create();
        // Robolectric runs no real service binding; this hands the created service's binder to any
        // bindService call for SocketConnectService, so the details screen talks to this one
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SocketConnectService.class), service.get().onBind(null));
        ActivityController<HyAuctionDetailsActivity> screen = Robolectric.buildActivity(HyAuctionDetailsActivity.class, new Intent().putExtra("goodTid", "2")).setup();
        Activity details = screen.get();
        // Ready when the screen shows its starting step of 100 and AuctionApi lists a watcher of
        // good 2, meaning the socket subscription reached the server; getOrDefault gives an empty
        // set before the first watcher registers.
        waitFor(() -> "100".equals(text(details, R.id.times_text)) && !AuctionApi.watchers.getOrDefault("2", java.util.Collections.emptySet()).isEmpty());
        assertEquals("市场价 ¥ 89.50", text(details, R.id.market_price_text));

        // One plus tap raises the step from 100 to 200.
        tap(details, R.id.plus_btn);
        assertEquals("200", text(details, R.id.times_text));
        tap(details, R.id.submit_layout);
        // Bidding 200 moves the current price to ¥3.00 and shows the success toast; both come
        // after the server reply, hence the wait.
        waitFor(() -> "¥3.00".equals(text(details, R.id.current_price_text)) && "出价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("出价成功", ShadowToast.getTextOfLatestToast());

        // The rival bids 100 through its own HTTP request, so the new price can reach this screen
        // only as a socket push.
        post("/wap/auction_offer", "tid=2&uid=" + rival.uid + "&coin_num=100&nickname=&city=上海");
        // After the rival's bid the price reads ¥4.00, the rival is named as leader, and the
        // bidder list below holds two entries, this user and the rival.
        waitFor(() -> "¥4.00".equals(text(details, R.id.current_price_text)));
        assertTrue(text(details, R.id.tv_frist_author).contains(rival.nname));
        assertFalse(details.findViewById(R.id.author_layout).willNotDraw()); // its card is drawn
        assertEquals(2, ((android.widget.ListView) details.findViewById(R.id.author_listview)).getAdapter().getCount());

        // Ending the round with the rival ahead shows the loser dialog, and the ended round leaves
        // good 2 with no watchers.
        AuctionApi.endRound("2");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomizeAuthor2SuccessDialog && AuctionApi.watchers.get("2").isEmpty());
        Dialog lost = ShadowDialog.getLatestDialog();
        // The dialog's button rejoins the bidding, which registers the screen as a watcher of good
        // 2 again.
        lost.findViewById(com.renteren.trafmarket.android.tubeyouspend.R.id.btn).performClick(); // go on bidding
        waitFor(() -> !AuctionApi.watchers.get("2").isEmpty());
        tap(details, R.id.submit_layout);
        // In the new round the same submit brings the price to ¥3.00, so this user now leads.
        waitFor(() -> "¥3.00".equals(text(details, R.id.current_price_text)));
        // endRound returns the order it made for the round's leader; the winner dialog's button
        // must open that order's detail by its ono.
        AuctionApi.Order won = AuctionApi.endRound("2");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomizeAuthorSuccessDialog);
        ShadowDialog.getLatestDialog().findViewById(com.renteren.trafmarket.android.tubeyouspend.R.id.btn).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(HyAuctionOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(won.ono, next.getStringExtra("ono"));
        assertEquals(me.uid, won.uid);
        // Destroying the screen must unbind it: no service connection stays bound.
        screen.destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        // Socket data threads present now that were not before; at least one must exist, or the
        // check that they end after service.destroy() would pass with nothing to check.
        java.util.Set<Thread> mine = socketThreads();
        mine.removeAll(others);
        assertFalse(mine.isEmpty());
        service.destroy();
        // Waits for those threads to stop; the assertion below then reports its message if any is
        // still alive.
        waitFor(() -> mine.stream().noneMatch(Thread::isAlive));
        assertTrue("the service's socket thread ends with it", mine.stream().noneMatch(Thread::isAlive));
    }

    /**
     * Takes every live thread from getAllStackTraces and keeps the SocketDataThread instances.
     */
    private static java.util.Set<Thread> socketThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.renteren.trafmarket.android.socket.SocketDataThread)
                .collect(java.util.stream.Collectors.toSet());
    }

    /** Job 3: the newbie zone's two-column grid opens an item's details. */
    @Test
    public void newbieZone() throws Exception {
        // The type extra selects the newbie zone, which AuctionApi fills with two items.
        Activity zone = Robolectric.buildActivity(HyAuctionFourActivity.class, new Intent().putExtra("type", "NEW")).setup().get();
        RecyclerView list = zone.findViewById(R.id.list_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Before a measure and layout the RecyclerView has made no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layout(list);
        assertEquals("¥1.50", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.goods_price)).getText().toString());
        // Clicking the row's itemlayout at position 1 must open goodTid "3".
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemlayout).performClick();
        Intent next = shadowOf(zone).getNextStartedActivity();
        assertEquals("3", next.getStringExtra("goodTid"));
    }

    /**
     * Job 4: order tabs; confirming receipt moves the order to "已完成" once, however often that tab is chosen; the list
     * takes order changes from the bus among other events; the unpaid order counts down, and the list lets go of the
     * bus and its countdowns when it closes.
     */
    @Test
    public void myAuctions() throws Exception {
        // The controller is kept so the screen can be destroyed at the end and its cleanup
        // checked.
        ActivityController<HyAuctionListActivity> screen = Robolectric.buildActivity(HyAuctionListActivity.class).setup();
        Activity list = screen.get();
        TabLayout tabs = list.findViewById(R.id.list_tab);
        RecyclerView rows = list.findViewById(R.id.list);
        // Three tabs mean the screen has built them; tab 0 then already shows its single order.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals(1, rows.getAdapter().getItemCount());
        layout(rows);
        assertEquals("成交价:¥46.50", rowText(rows, 0, R.id.deal_price));
        // Tab 1 holds two orders; the button on the first confirms receipt, so that order leaves
        // the tab and AuctionApi marks order 4033505293 with progress "40".
        tabs.getTabAt(1).select();
        idle();
        assertEquals(2, rows.getAdapter().getItemCount());
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("40", AuctionApi.orders.get("4033505293").progress);
        // Choosing tab 2, then tab 0 and tab 2 again must still give two rows: the confirmed order
        // is listed once however often the tab reloads.
        tabs.getTabAt(2).select();
        idle();
        tabs.getTabAt(0).select();
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, rows.getAdapter().getItemCount());

        // An event of another type goes first and must not change the list; only the
        // OrderChangeBean removes the row at postion 0, leaving one.
        RxBus.get().post(RxBus.TYPE_GO_NEXT);
        OrderChangeBean change = new OrderChangeBean();
        change.postion = 0;
        RxBus.get().post(change);
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());

        tabs.getTabAt(0).select();
        idle();
        layout(rows);
        // After two seconds of looper time the countdown has written the remaining payment time
        // into this row.
        TextView payTime = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pay_time);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(payTime.getText().toString().startsWith("剩余支付时间："));
        // The adapter is kept because the screen is destroyed next and its views are then no
        // longer reached through it.
        RecyclerView.Adapter<?> adapter = rows.getAdapter();
        screen.destroy();
        // The countdown handler sits in the view's tag; after destroy it must hold no pending
        // message with what 1.
        assertFalse(((Handler) payTime.getTag()).hasMessages(1));
        // A change posted after destroy leaves the adapter at one item, so the list no longer
        // listens to the bus.
        RxBus.get().post(change);
        assertEquals(1, adapter.getItemCount());
    }

    /** Jobs 5 and 6: the unpaid order gets an address, goes to payment, and the payment answers unpaid. */
    @Test
    public void orderDetailAddressAndPay() throws Exception {
        // The detail of order 4033505291 is ready when its step bar has four children.
        Activity detail = Robolectric.buildActivity(HyAuctionOrderDetailActivity.class, new Intent().putExtra("ono", "4033505291")).setup().get();
        waitFor(() -> ((LinearLayout) detail.findViewById(R.id.step_layout)).getChildCount() == 4);
        assertEquals("成交价:¥46.50", text(detail, R.id.deal_price));
        // Paying before an address is set only shows a toast.
        tap(detail, R.id.btn_pay);
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        tap(detail, R.id.detail_add_address);
        // The address page is started for a result; its intent both builds that page and is passed
        // back with the result.
        Intent toAddress = shadowOf(detail).getNextStartedActivityForResult().intent;
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, toAddress).setup().get();
        fillAddress(add);
        waitFor(add::isFinishing);
        // AddAddressActivity finishes with result code 3, and that code with its result intent
        // goes to the detail screen as its activity result.
        assertEquals(3, shadowOf(add).getResultCode());
        shadowOf(detail).receiveResult(toAddress, 3, shadowOf(add).getResultIntent());
        idle();
        // The shown address is the area picked in the wheel followed by the detail line, and
        // AuctionApi stored the detail on the order.
        assertEquals("北京市北京市东城区长安街1号", text(detail, R.id.receive_address));
        assertEquals("长安街1号", AuctionApi.orders.get("4033505291").addr.get("addr"));

        // With an address set, pay now opens PayOrderActivity.
        tap(detail, R.id.btn_pay);
        Intent toPay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), toPay.getComponent().getClassName());
        Activity pay = Robolectric.buildActivity(PayOrderActivity.class, toPay).setup().get();
        assertEquals("46.50", text(pay, R.id.tv_final_price));
        assertEquals("46.50", text(pay, R.id.tv_price));
        // Submitting shows a dialog and opens the order's payment url in another activity; tapping
        // pay_success makes the screen ask the server, which answers unpaid, so progress stays
        // "10".
        tap(pay, R.id.tv_submit_order);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(pay).getNextStartedActivity().getDataString().endsWith("/auction/pay?order_no=4033505291"));
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_success).performClick();
        waitFor(() -> "订单尚未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10", AuctionApi.orders.get("4033505291").progress);
    }

    /** Job 7: the address page adds an address through AddAddressActivity; the stand-in keeps it. */
    @Test
    public void myAddress() throws Exception {
        Activity page = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        tap(page, R.id.id_add_adress);
        Intent toAdd = shadowOf(page).getNextStartedActivity();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, toAdd).setup().get();
        fillAddress(add);
        waitFor(add::isFinishing);
        // The newest address is the last one in the user's list kept by AuctionApi.
        java.util.List<java.util.Map<String, String>> kept = AuctionApi.addresses.get(me.uid);
        assertEquals("长安街1号", kept.get(kept.size() - 1).get("addr"));
    }

    /** Job 8: the recharge page loads in the WebView; WeChat/Alipay links go to the system. */
    @Test
    public void recharge() throws Exception {
        // The page url points at the StubServer's HTTP port with this user's uid.
        String url = "http://127.0.0.1:" + StubServer.get().httpPort + "/auction/recharge?uid=" + me.uid;
        ShadowChoreographer.setPaused(true); // no frames: the loading spinner runs until the page has finished
        Activity page = Robolectric.buildActivity(ReChargeActivity.class, new Intent().putExtra("key_1", url)).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The WebView client's override is called directly with a weixin link; the page must hand
        // it on as an activity with that link as data.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?amount=10");
        assertEquals("weixin://wap/pay?amount=10", shadowOf(page).getNextStartedActivity().getDataString());
    }

    /**
     * Fills the form, confirms the city wheel without turning it so the area is its first choice,
     * and saves.
     */
    private static void fillAddress(Activity add) throws InterruptedException {
        type(add, R.id.et_use_name, "李四");
        type(add, R.id.et_contact, "13700000000");
        type(add, R.id.et_address_detail, "长安街1号");
        tap(add, R.id.ll_chose_city);
        // Waits until the city picker's PopupWindow has been shown.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        wheel.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("北京市北京市东城区", text(add, R.id.tv_are));
        tap(add, R.id.tv_save_address);
    }

    /**
     * Measures and lays out the list at exactly 720 by 1280 pixels so its visible rows get view
     * holders.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    /**
     * Throws a NullPointerException when the row has no holder, so call it only after layout.
     */
    private static String rowText(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A request from another client of the stand-in (another phone). */
    private static void post(String path, String form) throws Exception {
        // A separate HttpURLConnection to the server's HTTP port, so the request comes from a
        // second client rather than the app.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.get().httpPort + path).openConnection();
        // setDoOutput(true) makes HttpURLConnection send the body as a POST.
        c.setDoOutput(true);
        // try-with-resources closes the body stream before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream completes the request; the JSON reply must carry result 200.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"result\":200"));
    }
}
