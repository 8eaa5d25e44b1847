/*
 * Robolectric tests that drive the bill features through their real activities against StubServer:
 * the home bill tab, adding bills, the repayment calendar, bill details with mark-repaid, my
 * bills, asset analysis, wealth paging, and the empty application and collection pages. Bills and
 * wealth records are planted directly through BillApi. Tests that need an account log in a fresh
 * user by writing a LoginBean into the app's DAO. Server answers arrive off the main thread, so
 * waitFor idles the main looper and polls a condition, often one on server.lastParams, which holds
 * the last parameters sent to each path.
 */
package com.renteren.trafmarket.android;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renteren.trafmarket.android.base.AppBaseApplication;
import com.renteren.trafmarket.android.bean.LoginBean;
import com.renteren.trafmarket.android.pager.addbill.AddBillActivity;
import com.renteren.trafmarket.android.pager.apphome.AppHomeActivity;
import com.renteren.trafmarket.android.pager.assetanalysis.AssetAnalysisActivity;
import com.renteren.trafmarket.android.pager.billcalendar.BillCalendarActivity;
import com.renteren.trafmarket.android.pager.billdetails.BillDetailsActivity;
import com.renteren.trafmarket.android.pager.myapplication.MyApplicationActivity;
import com.renteren.trafmarket.android.pager.mybill.MyBillActivity;
import com.renteren.trafmarket.android.pager.mycollection.MyCollectionActivity;
import com.renteren.trafmarket.android.pager.mywealth.MyWealthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import stubserver.BillApi;
import stubserver.LoanApi;
import stubserver.Store;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bill, calendar, asset and wealth jobs, each through its real screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest {
    /**
     * Static, so numbers keep rising across tests in the same JVM: 0 gives 13700000000 and 1 gives
     * 13700000001.
     */
    private static int nextPhone = 0;
    private StubServer server;
    private String uid;
    /**
     * JUnit makes a new instance per test, so each test takes its own today, and every planted
     * date and expected value is relative to it.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    /** A fresh user per test (bills stay in the stand-in across tests), logged in as the login screen leaves it. */
    private void loginNew() {
        // The password is empty; only the returned uid is used afterwards.
        uid = Store.addUser(String.format("1370000%04d", nextPhone++), "").uid;
        LoginBean bean = new LoginBean();
        bean.setUid(uid);
        // insertOrReplace overwrites a row with the same key rather than adding a second one.
        AppBaseApplication.Companion.getDaoSession().getLoginBeanDao().insertOrReplace(bean);
    }

    private BillApi.Bill bill(String name, String type, String amount, LocalDate date, int day, int nper) throws Exception {
        // No zero padding, so month 3 and day 5 are sent as .../3/5.
        String d = date.getYear() + "/" + date.getMonthValue() + "/" + date.getDayOfMonth();
        // Type "10" is a single repayment whose date is the due date, and day and nper are
        // ignored. Any other type is sent as "20", monthly, with the date as the loan date plus
        // the repayment day and period count.
        return type.equals("10") ? BillApi.addBill(uid, "", name, "10", amount, d, "", "", "")
                : BillApi.addBill(uid, "", name, "20", amount, "", String.valueOf(day), String.valueOf(nper), d);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (server answers arrive on another thread). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Idles before each check so main-thread callbacks for answers that have arrived have run;
        // up to 100 tries 50 ms apart.
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly, or null.
     */
    private static View byText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * The pickers open in a PopupWindow; this returns the content of the latest one.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lays the list out tall enough for all its rows (a layout that shows the last row also asks for more). */
    private static void layoutTall(RecyclerView list) {
        layout(list, 5000);
    }

    private static void layout(RecyclerView list, int height) {
        // Width 1000 and the given height, both EXACTLY, so the list lays out without a parent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, height);
    }

    /** Waits until the calendar asked the stand-in for this month, then for its answer to show. */
    private void waitForMonth(int year, String month) throws Exception {
        // The month is compared as sent, zero-padded such as "03".
        waitFor(() -> {
            java.util.Map<String, String> p = server.lastParams.get("/wap/get_repayment_calendar");
            return p != null && p.get("year").equals(String.valueOf(year)) && p.get("month").equals(month);
        });
        // A matching request only proves it was sent; the sleep and idle let its answer reach the
        // screen.
        Thread.sleep(150);
        idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Bill tab: logged out the empty state; logged in the total, count and rows; rows and entries open their screens. */
    @Test
    public void billTab() throws Exception {
        // The controller is kept so the home screen can be paused and resumed, which makes the
        // bill tab load again.
        org.robolectric.android.controller.ActivityController<AppHomeActivity> c = Robolectric.buildActivity(AppHomeActivity.class).setup();
        Activity home = c.get();
        ((TabLayout) home.findViewById(R.id.home_tabs)).getTabAt(1).select();
        idle();
        // Logged out, the empty image shows and the total is 0.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_empty).getVisibility());
        assertEquals("0", text(home, R.id.tv_bill_all));

        loginNew(); // no bills yet: the empty state stays
        // After login, pause and resume trigger the bill list request, and the wait checks that it
        // carried this uid.
        c.pause().resume();
        waitFor(() -> server.lastParams.containsKey("/wap/get_bill_list") && uid.equals(server.lastParams.get("/wap/get_bill_list").get("uid")));
        // The sleep and idle let the answer to that request show before the empty state is
        // checked.
        Thread.sleep(150);
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_empty).getVisibility());

        bill("借呗", "10", "300", today.plusDays(3), 0, 0);
        // 300 once plus 3 × 500 monthly makes 1800.00 across 2 bills.
        BillApi.Bill monthly = bill("微粒贷", "20", "500", today, 6, 3);
        c.pause().resume();
        waitFor(() -> text(home, R.id.bill_list_count).equals("2") && text(home, R.id.tv_bill_all).equals("1800.00"));
        assertEquals(View.GONE, home.findViewById(R.id.iv_empty).getVisibility());
        RecyclerView list = home.findViewById(R.id.bill_recyle_view);
        // Rows exist as children only after a layout.
        layoutTall(list);
        View row = list.getChildAt(1);
        assertEquals("微粒贷", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        // The first of three periods shows as (期数1/3).
        assertTrue(((TextView) row.findViewById(R.id.item_tip)).getText().toString().contains("(期数1/3)"));
        row.performClick();
        Intent details = nextStarted();
        assertEquals(BillDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Details receive the bill id as key_1.
        assertEquals(monthly.bid, details.getStringExtra("key_1"));
        click(home, R.id.ll_bill_calendar);
        assertEquals(BillCalendarActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home, R.id.ll_asset_analysis);
        assertEquals(AssetAnalysisActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home, R.id.tv_add_bill_one);
        assertEquals(AddBillActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Add bill in both repayment ways: a single repayment on a picked date; monthly from the month after the loan date. */
    @Test
    public void addBillBothWays() throws Exception {
        loginNew();
        Activity a = Robolectric.buildActivity(AddBillActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_borrowing_platform)).setText("花呗");
        ((EditText) a.findViewById(R.id.et_total_number_of_periods)).setText("1200.5");
        android.support.v4.app.FragmentManager fm = ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager();
        android.support.v4.app.Fragment form = fm.findFragmentById(R.id.content_frame); // its view made again keeps the typed amount
        fm.beginTransaction().detach(form).commitNow();
        fm.beginTransaction().attach(form).commitNow();
        assertEquals("1200.5", text(a, R.id.et_total_number_of_periods));
        // Single repayment is the default way, so only the due date is picked.
        click(a, R.id.rl_repayment_date);
        byText(popup(), "确认").performClick(); // the picker opens on today
        click(a, R.id.submit);
        // Submit finishes the screen once the server accepts the bill.
        waitFor(a::isFinishing);

        a = Robolectric.buildActivity(AddBillActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_borrowing_platform)).setText("借呗");
        click(a, R.id.rl_repyment_way);
        // Switching to monthly brings the loan date, period and repayment day rows into use.
        byText(popup(), "按月还款").performClick();
        idle();
        click(a, R.id.rl_loan_date);
        byText(popup(), "确认").performClick();
        // The period wheel's default is confirmed, which gives the 6-entry schedule checked below.
        click(a, R.id.rl_borrowing_period);
        popup().findViewById(R.id.tv_sure).performClick(); // the wheel opens on 06
        click(a, R.id.rl_repayment_day);
        popup().findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("每月06日", text(a, R.id.tv_repayment_day));
        ((EditText) a.findViewById(R.id.et_total_number_of_periods)).setText("500");
        click(a, R.id.submit);
        waitFor(a::isFinishing);

        // The last two bills in BillApi are this test's, in submit order.
        BillApi.Bill once = BillApi.bills.get(BillApi.bills.size() - 2);
        assertEquals("花呗", once.productName);
        assertEquals(1, once.schedule.size());
        // A date picker confirmed unchanged yields today as the due date.
        assertEquals(today, once.schedule.get(0).due);
        assertEquals(1200.5, once.schedule.get(0).amount, 0.001);
        BillApi.Bill monthly = BillApi.bills.get(BillApi.bills.size() - 1);
        assertEquals(6, monthly.schedule.size());
        for (int k = 0; k < 6; k++) {
            // Monthly dues start the month after the loan date, on day 6: k = 0 is next month's
            // 6th and k = 5 is six months on.
            assertEquals(today.withDayOfMonth(1).plusMonths(k + 1).withDayOfMonth(6), monthly.schedule.get(k).due);
            assertEquals(500, monthly.schedule.get(k).amount, 0.001);
        }
    }

    /** Calendar: the month's installments and total, next/previous month across the year boundary, back to today. */
    @Test
    public void calendar() throws Exception {
        loginNew();
        // A bill in the previous year, used to test the calendar crossing the year boundary.
        LocalDate lastDecember = LocalDate.of(today.getYear() - 1, 12, 31);
        bill("花呗", "10", "88", lastDecember, 0, 0);
        bill("借呗", "20", "500", today, 29, 2); // next month's 29th, clamped to February's end
        Activity a = Robolectric.buildActivity(BillCalendarActivity.class).setup().get();
        // Neither bill falls in this month, so the bottom total shows 0 without decimals.
        waitFor(() -> text(a, R.id.tv_buttom).equals("本月应还(元)：0"));
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(a, R.id.title));

        click(a, R.id.iv_next_month);
        LocalDate next = today.plusMonths(1);
        // Next month holds exactly one installment, 500.00 from the monthly bill.
        waitForMonth(next.getYear(), String.format("%02d", next.getMonthValue()));
        assertEquals("本月应还(元)：500.00", text(a, R.id.tv_buttom));
        ListView list = a.findViewById(R.id.bill_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Day 29 is clamped to the month's length, e.g. 28 in a 28-day February.
        assertEquals(next.withDayOfMonth(Math.min(29, next.lengthOfMonth())).toString(),
                ((TextView) row.findViewById(R.id.tv_repyment_day)).getText().toString());

        // From next month, monthValue + 1 clicks reach last December; in March, 4 clicks pass
        // through March, February, January and December.
        for (int m = 0; m <= today.getMonthValue(); m++) { // back to December of last year
            click(a, R.id.iv_up_month);
            LocalDate shown = today.minusMonths(m);
            waitForMonth(shown.getYear(), String.format("%02d", shown.getMonthValue()));
        }
        assertEquals((today.getYear() - 1) + "年12月", text(a, R.id.title));
        assertEquals("本月应还(元)：88.00", text(a, R.id.tv_buttom));
        click(a, R.id.iv_next_month);
        // One step forward from December lands on January of this year, which has no installments.
        waitForMonth(today.getYear(), "01");
        assertEquals(today.getYear() + "年1月", text(a, R.id.title));
        assertEquals("本月应还(元)：0", text(a, R.id.tv_buttom));

        // Tapping the title jumps back to the current month.
        click(a, R.id.title);
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(a, R.id.title));
    }

    /** Details: schedule n/N with due days and statuses; "mark repaid" on the current period updates status and totals. */
    @Test
    public void billDetailsMarkRepaid() throws Exception {
        loginNew();
        BillApi.Bill b = bill("微粒贷", "20", "500", today, 6, 3);
        // The bill id goes in as key_1, the same extra the bill lists send.
        Activity a = Robolectric.buildActivity(BillDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailsActivity.class).putExtra("key_1", b.bid)).setup().get();
        ListView list = a.findViewById(R.id.list_view_data);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("待还款", text(a, R.id.tv_bill_statue));
        // 3 periods of 500 leave 1500.00 still to pay.
        assertEquals("1500.00", text(a, R.id.tv_last_repyment));
        assertEquals("1500.00", text(a, R.id.tv_bill_all_number));
        View row0 = list.getAdapter().getView(0, null, list);
        assertEquals("1/3期", ((TextView) row0.findViewById(R.id.tv_about_qi)).getText().toString());
        assertEquals("还款日" + b.schedule.get(0).due, ((TextView) row0.findViewById(R.id.tv_repyment_day)).getText().toString());
        assertEquals("待还", ((TextView) row0.findViewById(R.id.tv_reyment_statue)).getText().toString());
        // Only the first unpaid period offers mark-repaid.
        assertEquals(View.VISIBLE, row0.findViewById(R.id.mark_read).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.mark_read).getVisibility());

        // Marking period 1 lowers the remainder to 1000.00, switches the status to 还款中 and moves
        // the button to period 2.
        row0.findViewById(R.id.mark_read).performClick();
        waitFor(() -> text(a, R.id.tv_last_repyment).equals("1000.00"));
        assertEquals("还款中", text(a, R.id.tv_bill_statue));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("已还", ((TextView) row.findViewById(R.id.tv_reyment_statue)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.mark_read).getVisibility());
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.mark_read).getVisibility());
    }

    /** My bills: every bill of the user; a row opens its details, "add" opens the add screen. */
    @Test
    public void myBills() throws Exception {
        loginNew();
        bill("花呗", "10", "300", today.plusDays(3), 0, 0);
        // The bill due later is expected in the second row.
        BillApi.Bill second = bill("借呗", "10", "100", today.plusDays(9), 0, 0);
        Activity a = Robolectric.buildActivity(MyBillActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_bill);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layoutTall(list);
        list.getChildAt(1).performClick();
        Intent details = nextStarted();
        assertEquals(BillDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(second.bid, details.getStringExtra("key_1"));
        click(a, R.id.ll_add_bill);
        assertEquals(AddBillActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Asset analysis: the next-30-days total, the total and the legend of the distribution, from the unpaid installments. */
    @Test
    public void assetAnalysis() throws Exception {
        loginNew();
        bill("花呗", "10", "300", today.plusDays(10), 0, 0);
        bill("借呗", "10", "700", today.plusDays(60), 0, 0);
        Activity a = Robolectric.buildActivity(AssetAnalysisActivity.class).setup().get();
        // 300 + 700 makes the 1000 total; only the 300 due in 10 days falls in the next 30 days,
        // not the 700 due in 60.
        waitFor(() -> text(a, R.id.all_repyment).equals("1000元"));
        assertEquals("300元", text(a, R.id.tv_you_will_repyment));
        RecyclerView legend = a.findViewById(R.id.rv_assany);
        layoutTall(legend);
        assertEquals(2, legend.getAdapter().getItemCount());
        // 借呗 is expected in the first legend row.
        assertEquals("借呗", ((TextView) legend.getChildAt(0).findViewById(R.id.tv_kinds)).getText().toString());
    }

    /** My wealth: the logged-in user's totals and records; load more until the last page, then no more requests. */
    @Test
    public void myWealthPaging() throws Exception {
        loginNew();
        // The shown coins of 70 match 11 × 10 rewards plus the 10 sign-in minus the 50 bid; the 90
        // record shows as integral.
        for (int d = 1; d <= 11; d++) {
            BillApi.addWealth(uid, "10", "20", 10, "任务奖励", "2024-05-" + (10 + d));
        }
        BillApi.addWealth(uid, "10", "10", 50, "竞拍出价", "2024-05-30");
        BillApi.addWealth(uid, "20", "20", 90, "完善资料奖励", "2024-05-02");
        LoanApi.Reward signIn = new LoanApi.Reward(); // today's sign-in on the loan tab
        signIn.uid = uid;
        signIn.amount = 10;
        signIn.remark = "每日签到";
        signIn.date = today.toString();
        LoanApi.rewards.add(signIn);
        Activity a = Robolectric.buildActivity(MyWealthActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rl_my_wealth);
        waitFor(() -> text(a, R.id.tv_coin).equals("70") && list.getAdapter() != null);
        assertEquals("90", text(a, R.id.tv_integral));
        assertEquals(uid, server.lastParams.get("/wap/get_wealth_list").get("uid"));
        assertEquals(11, list.getAdapter().getItemCount()); // 10 records + the load-more footer
        Store.User me = Store.users.remove(uid); // page 2 is refused once: the next load-more asks again
        layoutTall(list); // the footer shows: page 2
        assertEquals("每日签到", ((TextView) list.getChildAt(0).findViewById(R.id.tv_wealth_remark)).getText().toString());
        waitFor(() -> "2".equals(server.lastParams.get("/wap/get_wealth_list").get("page_num")));
        Thread.sleep(150);
        idle();
        // The user is restored before the footer is reached again, so the retry of page 2
        // succeeds.
        Store.users.put(uid, me);
        // Shrinking to 100 px hides the footer, so laying out tall again reaches it anew.
        layout(list, 100); // back up, then down to the footer again
        layoutTall(list);
        // The list must grow to 13 items once page 2 has been appended.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("2", server.lastParams.get("/wap/get_wealth_list").get("page_num"));
        // A forced rebind plus a tall layout reaches the footer again. After the last page no page
        // 3 may be asked, checked after a 300 ms grace period.
        list.getAdapter().notifyDataSetChanged();
        layoutTall(list); // the last page: no page 3
        Thread.sleep(300);
        idle();
        assertEquals("2", server.lastParams.get("/wap/get_wealth_list").get("page_num"));

        // Switching to expenses reloads the list with trade_type 10.
        click(a, R.id.ll_expenses);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("10", server.lastParams.get("/wap/get_wealth_list").get("trade_type"));
    }

    /** My application and my collection open on their empty pages. */
    @Test
    public void applicationAndCollectionEmpty() {
        Activity a = Robolectric.buildActivity(MyApplicationActivity.class).setup().get();
        assertEquals("我的申请", text(a, R.id.tv_title));
        // The empty text's parent is the empty-state container, and it must be visible.
        assertEquals(View.VISIBLE, ((View) byText(a.getWindow().getDecorView(), "暂无申请记录").getParent()).getVisibility());
        a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        assertEquals("我的收藏", text(a, R.id.tv_title));
        assertEquals(View.VISIBLE, ((View) byText(a.getWindow().getDecorView(), "暂无收藏").getParent()).getVisibility());
    }
}
