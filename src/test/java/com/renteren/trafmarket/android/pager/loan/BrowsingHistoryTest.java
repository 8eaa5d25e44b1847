/*
 * Robolectric tests of the browsing history screen against LoanApi's history list: listing and
 * deleting rows, a next page the server refuses once, and a delete the server refuses. open()
 * builds the screen through LoanSteps and waits for its first rows, and rows() counts them without
 * the load-more row. The @After method closes every screen a test opened.
 */
package com.renteren.trafmarket.android.pager.loan;

import static com.renteren.trafmarket.android.pager.AccountSteps.idle;
import static com.renteren.trafmarket.android.pager.AccountSteps.loggedIn;
import static com.renteren.trafmarket.android.pager.AccountSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.pager.browsinghistory.BrowsingHistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.LoanApi;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class BrowsingHistoryTest {

    @After
    public void close() {
        LoanSteps.closeAll();
    }

    private BrowsingHistoryActivity activity;
    private RecyclerView list;

    private void open() throws InterruptedException {
        activity = LoanSteps.open(BrowsingHistoryActivity.class, null).get();
        list = activity.findViewById(R.id.recyle_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
    }

    /**
     * The adapter holds one extra row for loading more, so three viewed products give four items
     * and rows() returns 3.
     */
    private int rows() {
        return ((RecyclerView.Adapter) list.getAdapter()).getItemCount() - 1; // less the load-more row
    }

    private void tapRow(int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // Idles so the click's request and reply are handled on the main looper.
        idle();
    }

    @Test
    public void listsNewestFirstDeletesOneThenAllSelected() throws Exception {
        Store.User user = loggedIn("13700000603", "123456");
        // Viewed in the order 2, 7, 5; the first row's name checks that the newest view comes
        // first.
        LoanApi.viewed(user.uid, "2");
        LoanApi.viewed(user.uid, "7");
        LoanApi.viewed(user.uid, "5");
        open();
        assertEquals(3, rows());
        assertEquals("极速钱包", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_product_name)).getText().toString());

        tapRow(0, R.id.btnDelete);
        waitFor(() -> rows() == 2);
        assertEquals(2, rows());
        // The server lost the row too: two of this user's history entries remain.
        assertEquals(2, LoanApi.history.stream().filter(v -> v.uid.equals(user.uid)).count());

        activity.findViewById(R.id.tv_save).performClick(); // 编辑
        activity.findViewById(R.id.tv_chose).performClick(); // 全选
        activity.findViewById(R.id.tv_del).performClick();
        idle();
        // Confirming the dialog deletes every selected row.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_sure).performClick();
        waitFor(() -> activity.findViewById(R.id.no_browsing_history_view) != null && activity.findViewById(R.id.no_browsing_history_view).isShown());
        assertTrue("emptied, the history shows its empty page", activity.findViewById(R.id.no_browsing_history_view).isShown());
        assertEquals(0, LoanApi.history.stream().filter(v -> v.uid.equals(user.uid)).count());
    }

    @Test
    public void aRefusedNextPageIsAskedForAgain() throws Exception {
        Store.User user = loggedIn("13700000605", "123456");
        // Eleven viewed products: the first page holds ten, so one row waits on page two.
        for (int p = 1; p <= 11; p++) {
            LoanApi.viewed(user.uid, String.valueOf(p));
        }
        open();
        assertEquals(10, rows());
        // Without the user in Store the server refuses the next request, the one for page two.
        Store.users.remove(user.uid); // page 2 is refused once
        layoutTall();
        // Waits until the server has seen a request for page 2.
        waitFor(() -> "2".equals(stubserver.StubServer.get().lastParams.get("/wap/browsing_history").get("page")));
        // Sleep and idle so the refused reply reaches the screen before the user is put back.
        Thread.sleep(300);
        idle();
        Store.users.put(user.uid, user);
        layout(100); // back up, then down to the load-more row again
        layoutTall();
        waitFor(() -> rows() == 11);
        assertEquals(11, rows());
    }

    /** Lays the list out tall enough for all its rows, the load-more row too. */
    private void layoutTall() {
        layout(5000);
    }

    /**
     * Measures and lays the list out 1000 pixels wide at the given height, which decides whether
     * the load-more row is laid out.
     */
    private void layout(int height) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, height);
    }

    @Test
    public void aDeleteTheServerRefusesKeepsTheRow() throws Exception {
        Store.User user = loggedIn("13700000604", "123456");
        LoanApi.viewed(user.uid, "3");
        open();
        LoanApi.history.removeIf(v -> v.uid.equals(user.uid)); // already gone on the server
        tapRow(0, R.id.btnDelete);
        Thread.sleep(300);
        idle();
        // The row stays when the server refuses the delete.
        assertEquals(1, rows());
    }
}
