/*
 * Signs in on SignInActivity as a stub-server user and checks both the screen and the recorded
 * rewards. Non-empty rule text marks the page data as loaded. Today's calendar cell is then found
 * by its day-of-month text, and its selected state and the sign button's clickability show whether
 * today counts as signed. Rewards are counted per uid in LoanApi.rewards, so a count of exactly
 * one after the second tap proves that tap was refused.
 */
package com.renteren.trafmarket.android.pager.loan;

import static com.renteren.trafmarket.android.pager.AccountSteps.idle;
import static com.renteren.trafmarket.android.pager.AccountSteps.loggedIn;
import static com.renteren.trafmarket.android.pager.AccountSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.pager.signin.SignInActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import stubserver.LoanApi;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void close() {
        LoanSteps.closeAll();
    }

    /** Sign in today: reward shown, day marked, button off after the reload; a second sign-in the same day is refused. */
    @Test
    public void signsInOnceADay() throws Exception {
        Store.User user = loggedIn("13700000602", "123456");
        SignInActivity activity = LoanSteps.open(SignInActivity.class, null).get();
        TextView rule = activity.findViewById(R.id.sign_in_rule_text);
        waitFor(() -> rule.getText().length() > 0);
        ViewGroup calendar = activity.findViewById(R.id.sc_main);
        View today = null;
        // Every calendar child is cast to TextView and the last match is kept; with no match,
        // today stays null and isSelected fails.
        for (int i = 0; i < calendar.getChildCount(); i++) {
            if (((TextView) calendar.getChildAt(i)).getText().toString().equals("" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH))) {
                today = calendar.getChildAt(i);
            }
        }
        assertFalse(today.isSelected());
        View button = activity.findViewById(R.id.sign_click_layout);
        assertTrue(button.isClickable());

        button.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) reward.findViewById(R.id.got_coin)).getText().toString().contains("10"));
        assertTrue(today.isSelected());
        reward.findViewById(R.id.exit_sure).performClick();
        // Polled because the button turns off only after the dialog is closed and the page
        // reloads.
        waitFor(() -> !button.isClickable());
        assertFalse("signed today: the button is off", button.isClickable());
        assertEquals(1, LoanApi.rewards.stream().filter(r -> r.uid.equals(user.uid)).count());

        button.performClick();
        // A refused sign-in leaves no new state to wait for, so the test sleeps and runs pending
        // main-thread work, then checks that the latest dialog is still the first one.
        Thread.sleep(300);
        idle();
        assertSame("no second reward dialog", reward, ShadowDialog.getLatestDialog());
        assertEquals(1, LoanApi.rewards.stream().filter(r -> r.uid.equals(user.uid)).count());
    }
}
