/*
 * Robolectric tests for the credit quota screen and the certification steps it leads to, plus the
 * ID card and digit helpers of StringUtils. The steps are basic information, operator, and a bank
 * card split over two screens. Before each test, setUp starts the test server and takes the uid of
 * the fixed phone from the Store. It also turns operator authentication on, removes that uid's
 * credit entry and writes a single LoginBean for the user into the local database. Tests set
 * CreditApi fields, drive the screens through AccountSteps, then read CreditApi state, stub server
 * request parameters, toasts and started intents.
 */
package com.renteren.trafmarket.android.pager.creditcertification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.trafmarket.renteren.com.projectlib.utils.StringUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draravan.customkeyboard.KeyboardUtils;
import com.rennevik.PercentageBean;
import com.rennevik.PercentageProgressBar;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.TestServer;
import com.renteren.trafmarket.android.base.AppBaseApplication;
import com.renteren.trafmarket.android.pager.AccountSteps;
import com.renteren.trafmarket.android.bean.LoginBean;
import com.renteren.trafmarket.android.pager.addbandcard1.AddBandCard1Activity;
import com.renteren.trafmarket.android.pager.apphome.AppHomeActivity;
import com.renteren.trafmarket.android.pager.addbandcard2.AddBandCard2Activity;
import com.renteren.trafmarket.android.pager.authentication.AuthenticationActivity;
import com.renteren.trafmarket.android.pager.operato.OperatoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubserver.CreditApi;
import stubserver.Store;

import static com.renteren.trafmarket.android.pager.AccountSteps.idle;
import static com.renteren.trafmarket.android.pager.AccountSteps.tap;
import static com.renteren.trafmarket.android.pager.AccountSteps.type;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The credit quota screen and its certification steps, driven through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CreditJobsTest {
    /**
     * The phone every test acts as; setUp looks its uid up in the Store right after
     * TestServer.start().
     */
    private static final String PHONE = "13800000000";
    private String uid;

    @Before
    public void setUp() {
        TestServer.start();
        uid = Store.byPhone(PHONE).uid;
        CreditApi.enableOperatorAuth = 1;
        // Removing the uid's entry resets its credit state, so auth flags set by one test do not
        // reach the next.
        CreditApi.credits.remove(uid);
        LoginBean bean = new LoginBean();
        bean.setUid(uid);
        bean.setPhone(PHONE);
        bean.setReal_name("0");
        bean.setUname("");
        // deleteAll before insert leaves exactly this one login in the table for the screens to
        // read.
        AppBaseApplication.daoSession.getLoginBeanDao().deleteAll();
        AppBaseApplication.daoSession.getLoginBeanDao().insert(bean);
    }

    /**
     * Also asserts the condition after AccountSteps.waitFor returns, so the test fails at this
     * point if the wait ended with the condition still false.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        AccountSteps.waitFor(done);
        assertTrue(done.getAsBoolean());
    }


    /** Picks entry n of the bottom option list that tapping the view opened. */
    private static void choose(Activity a, int id, int n) {
        // Taps the view, takes the latest popup window from the application shadow and clicks its
        // child n; n is zero-based.
        tap(a, id);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(n).performClick();
        idle();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Measures and lays out the RecyclerView at 1080 wide and up to 1920 high so that rows are
     * bound. Without a layout pass, findViewHolderForAdapterPosition finds no holder.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the status label of the step row at that position.
     */
    private static String state(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_ascension)).getText().toString();
    }

    @Test
    public void quotaShowsRingStepsAndOpensOnlyTheNextStep() throws Exception {
        // Basic info and operator are marked done, so the bank card is the only open step.
        CreditApi.credit(uid).basic_auth = 1;
        CreditApi.credit(uid).operator_auth = 1;
        // the loan tab of the home opens the quota screen
        Activity home = Robolectric.buildActivity(AppHomeActivity.class).setup().get();
        idle();
        tap(home, R.id.tv_add_quota);
        Intent quota = next(home);
        assertEquals(CreditCertificationActivity.class.getName(), quota.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(CreditCertificationActivity.class, quota).setup().get();
        RecyclerView steps = a.findViewById(R.id.buttom_recyle_view);
        // The adapter is set only once the server's answer arrives, so the test waits for it
        // before counting rows.
        waitFor(() -> steps.getAdapter() != null);

        assertEquals(3, steps.getAdapter().getItemCount());
        assertEquals("已认证", state(steps, 0));
        assertEquals("已认证", state(steps, 1));
        assertEquals("立即认证", state(steps, 2));
        // the ring: 2000 + 3000 of a quota of 5000, the bank card's share 0
        ArrayList<PercentageBean> ring = ReflectionHelpers.getField((PercentageProgressBar) a.findViewById(R.id.percentage_bar), "mArrayList");
        // The ring's list and centre text are private fields of PercentageProgressBar, read by
        // reflection; the centre shows the total quota.
        assertEquals("5000", ReflectionHelpers.getField(a.findViewById(R.id.percentage_bar), "mCenterTvString"));
        assertEquals(3, ring.size());
        // Each segment's share is its amount over the total: 2000 / 5000 = 0.4 and 3000 / 5000 =
        // 0.6.
        assertEquals(0.4f, ring.get(0).percentage, 1e-6);
        assertEquals(0.6f, ring.get(1).percentage, 1e-6);
        assertEquals(0f, ring.get(2).percentage, 1e-6);
        RecyclerView labels = a.findViewById(R.id.top_recyle_view);
        assertEquals(3, labels.getAdapter().getItemCount());

        // Clicking the open bank card step starts AddBandCard1Activity. The help icon starts
        // DialogActivity, whose tv_know button finishes it.
        row(steps, 2).performClick();
        idle();
        assertEquals(AddBandCard1Activity.class.getName(), next(a).getComponent().getClassName());
        tap(a, R.id.iv_help);
        assertEquals(DialogActivity.class.getName(), next(a).getComponent().getClassName());
        Activity help = Robolectric.buildActivity(DialogActivity.class).setup().get();
        tap(help, R.id.tv_know);
        assertTrue(help.isFinishing());
    }

    @Test
    public void quotaRefusesAStepWhoseStepsAboveAreNotDone() throws Exception {
        // With operator authentication off, the list shows only two steps.
        CreditApi.enableOperatorAuth = 0;
        Activity a = Robolectric.buildActivity(CreditCertificationActivity.class).setup().get();
        RecyclerView steps = a.findViewById(R.id.buttom_recyle_view);
        waitFor(() -> steps.getAdapter() != null);
        assertEquals(2, steps.getAdapter().getItemCount());

        // Row 1 needs row 0 done first, so no screen starts and a toast asks to finish the
        // previous step.
        row(steps, 1).performClick();
        idle();
        assertNull(next(a));
        assertEquals("请先完成上一项认证", ShadowToast.getTextOfLatestToast());
        row(steps, 0).performClick();
        idle();
        // Row 0 opens AuthenticationActivity with key_2 false. The default of true in
        // getBooleanExtra makes the check fail if the extra is missing.
        Intent basic = next(a);
        assertEquals(AuthenticationActivity.class.getName(), basic.getComponent().getClassName());
        assertFalse(basic.getBooleanExtra("key_2", true));
    }

    @Test
    public void basicInformationTypedWithTheIdKeyboardIsSentAndGoesOnToTheOperator() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)
                .putExtra("key_1", 0).putExtra("key_2", true).putExtra("key_3", false);
        Activity a = Robolectric.buildActivity(AuthenticationActivity.class, in).setup().get();
        // The screen first queries stored base info. Waiting until the stub server has seen that
        // path and then idling lets the reply be handled before the fields are typed.
        waitFor(() -> stubserver.StubServer.get().lastParams.containsKey("/wap/query_base_info_auth"));
        idle();

        type(a, R.id.et_my_name, "张三");
        EditText id = a.findViewById(R.id.et_id_number);
        id.requestFocus();
        // The ID number goes through the custom keyboard's onKey, one char value per key, after
        // focusing the field.
        for (char c : "11010519491231002X".toCharArray()) {
            KeyboardUtils.mCustomKeyboard.onKey(c, null);
        }
        assertEquals("11010519491231002X", id.getText().toString());
        type(a, R.id.et_accept_number, "3000");
        // Options are picked by position. Education position 3 is sent as educational "4" and
        // shows as 本科 when reopened. Vehicle position 3 goes with a note typed into
        // et_car_situation.
        choose(a, R.id.rl_chose_education_level, 3);
        choose(a, R.id.rl_chose_car_situation, 3);
        type(a, R.id.et_car_situation, "电动车");
        choose(a, R.id.rl_chose_property, 0);
        choose(a, R.id.rl_chose_is_have_social_security, 2);
        choose(a, R.id.rl_chose_zhiye_category, 2);
        type(a, R.id.et_my_income, "8000");
        tap(a, R.id.submit);

        // Submit shows a confirmation dialog repeating the ID number, and its exit_sure button
        // sends the form.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("11010519491231002X", ((TextView) confirm.findViewById(R.id.idcard)).getText().toString());
        confirm.findViewById(R.id.exit_sure).performClick();
        waitFor(a::isFinishing);

        // The server sets basic_auth and keeps the form fields under base, and the screen goes on
        // to OperatoActivity.
        assertEquals(1, CreditApi.credit(uid).basic_auth);
        assertEquals("4", CreditApi.credit(uid).base.get("educational"));
        assertEquals("电动车", CreditApi.credit(uid).base.get("vehicle_state_note"));
        assertEquals("8000", CreditApi.credit(uid).base.get("month_income"));
        assertEquals(OperatoActivity.class.getName(), next(a).getComponent().getClassName());

        // reopened: prefilled from the server, name and ID locked
        Activity again = Robolectric.buildActivity(AuthenticationActivity.class, in).setup().get();
        TextView education = again.findViewById(R.id.tv_education_level);
        // The prefill comes from the server, so the test waits for the education label to be
        // filled.
        waitFor(() -> education.getText().length() > 0);
        assertEquals("本科", education.getText().toString());
        // On the reopened screen the ID field is disabled.
        assertFalse(again.findViewById(R.id.et_id_number).isEnabled());
        assertEquals("8000", ((TextView) again.findViewById(R.id.et_my_income)).getText().toString());
    }

    @Test
    public void operatorShowsThePhoneNeedsTheAgreementAndGoesOnToTheBankCard() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OperatoActivity.class).putExtra("key_1", 0).putExtra("key_2", true);
        Activity a = Robolectric.buildActivity(OperatoActivity.class, in).setup().get();
        // The operator screen shows the phone of the saved LoginBean.
        assertEquals(PHONE, ((TextView) a.findViewById(R.id.tv_will_send_pbone_number)).getText().toString());
        type(a, R.id.et_input_service_number, "123456");
        // Without the agreement ticked, submitting is refused on the client with a toast.
        tap(a, R.id.tv_submit_check);
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());

        tap(a, R.id.iv_is_agree);
        tap(a, R.id.tv_submit_check);
        waitFor(a::isFinishing);
        assertEquals(1, CreditApi.credit(uid).operator_auth);
        assertEquals(AddBandCard1Activity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void cardNumberIsLookedUpAndARefusedOneStays() throws Exception {
        Activity a = Robolectric.buildActivity(AddBandCard1Activity.class).setup().get();
        type(a, R.id.et_id_number, "6222021000000000008"); // fails the check digit
        tap(a, R.id.tv_sure);
        // The refused card still reaches the get_card_type lookup. After that request is seen, a
        // short sleep and idle let the reply be handled before checking that nothing started and
        // the screen stayed open.
        waitFor(() -> stubserver.StubServer.get().lastParams.containsKey("/wap/get_card_type"));
        Thread.sleep(100);
        idle();
        assertNull(next(a));
        assertFalse(a.isFinishing());

        type(a, R.id.et_id_number, "6222021000000000009");
        tap(a, R.id.tv_sure);
        waitFor(a::isFinishing);
        Intent step2 = next(a);
        assertEquals(AddBandCard2Activity.class.getName(), step2.getComponent().getClassName());
        // The looked-up card type, bank and number go to AddBandCard2Activity as key_1, key_2 and
        // key_3.
        assertEquals("借记卡", step2.getStringExtra("key_1"));
        assertEquals("中国工商银行", step2.getStringExtra("key_2"));
        assertEquals("6222021000000000009", step2.getStringExtra("key_3"));
    }

    @Test
    public void creditCardNeedsItsValidityAndBindsWithTheCode() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AddBandCard2Activity.class)
                .putExtra("key_1", "信用卡").putExtra("key_2", "招商银行").putExtra("key_3", "6225880000000001");
        ActivityController<AddBandCard2Activity> screen = Robolectric.buildActivity(AddBandCard2Activity.class, in).setup();
        Activity a = screen.get();
        // A credit card type in key_1 makes the validity row visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_valid_period).getVisibility());
        assertEquals(PHONE, ((TextView) a.findViewById(R.id.et_phone_number)).getText().toString());
        type(a, R.id.et_check_code, "000000");
        tap(a, R.id.tv_sure);
        // Submitting with no validity date chosen is refused with this toast.
        assertEquals("请选择信用卡有效期", ShadowToast.getTextOfLatestToast());

        tap(a, R.id.et_valid_period);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The picker's own tv_sure button is found inside the popup's content. Confirming without
        // moving the picker gives "6/20".
        picker.getContentView().findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("6/20", ((TextView) a.findViewById(R.id.et_valid_period)).getText().toString());

        tap(a, R.id.tv_get_code);
        // Store.codes is keyed by phone and code type joined with "|". The wait ends once the
        // type-112 code exists.
        waitFor(() -> Store.codes.containsKey(PHONE + "|112"));
        type(a, R.id.et_check_code, "x" + Store.codes.get(PHONE + "|112")); // a wrong code is refused
        tap(a, R.id.tv_sure);
        // The wrong code still reaches bank_card_auth and is refused there: after the sleep and
        // idle, the screen stays open and bank_card_auth stays 0.
        waitFor(() -> stubserver.StubServer.get().lastParams.containsKey("/wap/bank_card_auth"));
        Thread.sleep(100);
        idle();
        assertFalse(a.isFinishing());
        assertEquals(0, CreditApi.credit(uid).bank_card_auth);

        type(a, R.id.et_check_code, Store.codes.get(PHONE + "|112"));
        tap(a, R.id.tv_sure);
        waitFor(a::isFinishing);
        assertEquals(1, CreditApi.credit(uid).bank_card_auth);
        // The date from the picker is saved with the card as due_date.
        assertEquals("6/20", CreditApi.credit(uid).cards.get(0).get("due_date"));
        screen.pause().stop().destroy(); // ends the code countdown
    }

    @Test
    public void idCardCheck() {
        // isRealIDCard accepts the check character X in either case.
        assertTrue(StringUtils.isRealIDCard("11010519491231002X"));
        assertTrue(StringUtils.isRealIDCard("11010519491231002x"));
        assertFalse(StringUtils.isRealIDCard("110105194912310021")); // wrong check digit
        assertFalse(StringUtils.isRealIDCard("110105194913310021")); // month 13
        assertFalse(StringUtils.isRealIDCard("110105491231002")); // 15 digits
        // dealStringTwo pads 6 to "06", and dealStringDigital turns "06" back into "6".
        assertEquals("06", StringUtils.dealStringTwo(6));
        assertEquals("6", StringUtils.dealStringDigital("06"));
    }
}
