/*
 * Robolectric tests that drive the account screens by typing into and tapping their views:
 * registration, forgotten password, first password, password change and phone change. Each test
 * first gives itself a user with its own phone number, either by adding one to the stub server's
 * Store or through loggedIn. It then opens one screen with the AccountSteps helpers and waits for
 * that screen to finish. Only after the wait does it read the stored password hash, which is
 * compared to StubServer.md5 of the plain text. The screen started next is read from the shadow's
 * queue of started activities, and open screens are closed after every test.
 */
package com.renteren.trafmarket.android.pager;

import static com.renteren.trafmarket.android.pager.AccountSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.pager.apphome.AppHomeActivity;
import com.renteren.trafmarket.android.pager.forgetpassword.ForgetPasswordActivity;
import com.renteren.trafmarket.android.pager.login.LoginActivity;
import com.renteren.trafmarket.android.pager.registered.RegisteredActivity;
import com.renteren.trafmarket.android.pager.setphone.SettingPhoneActivity;
import com.renteren.trafmarket.android.pager.settingnewpassword.SettingNewPasswordActivity;
import com.renteren.trafmarket.android.pager.updatapass.UpdatePasswrodActivity;
import com.renteren.trafmarket.android.pager.updataphone.UpdataPhoneActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordAndPhoneTest {

    /**
     * Runs after every test so that screens opened by one test do not carry over into the next.
     */
    @After
    public void closeScreens() {
        closeAll();
    }

    /**
     * Pops the next started intent from the activity's shadow and returns its target class name.
     * The intent is consumed, so a second call sees the one after it. A screen that started
     * nothing makes this throw a NullPointerException.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Job 2: register with phone, code and password once the agreement is ticked; then the login screen. */
    @Test
    public void register() throws Exception {
        RegisteredActivity reg = open(RegisteredActivity.class);
        type(reg, R.id.et_login_phone_register, "13922220001");
        tap(reg, R.id.tv_get_code_register);
        // The tap above asks for a code, and code() supplies the one for this phone and type
        // "100", so the typed code matches what the server issued.
        type(reg, R.id.et_login_code_register, code("13922220001", "100"));
        type(reg, R.id.et_login_password_register, "abc123");
        // Submitting with the agreement unticked is stopped on the client. The toast is checked,
        // and the Store still has no user with that phone.
        tap(reg, R.id.tv_go_registered_register);
        assertEquals("请阅读并同意《用户注册协议》", ShadowToast.getTextOfLatestToast());
        assertNull(Store.byPhone("13922220001"));

        // Ticking the agreement row and submitting again goes through. The test waits for the
        // screen to finish before reading the Store.
        tap(reg, R.id.rl_is_agree_register);
        tap(reg, R.id.tv_go_registered_register);
        waitFor(reg::isFinishing);
        // The Store keeps the MD5 of the password, not the text, so the expected value is hashed
        // the same way.
        assertEquals(StubServer.md5("abc123"), Store.byPhone("13922220001").password);
        assertEquals(LoginActivity.class.getName(), next(reg));
    }

    /** Job 3: forgotten password: a type-104 code, the new password twice. */
    @Test
    public void forgottenPassword() throws Exception {
        // The user is seeded with the hash of the old password, so the final check proves it was
        // replaced.
        Store.User user = Store.addUser("13922220002", StubServer.md5("old111"));
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        type(forget, R.id.et_check_code_phone, "13922220002");
        tap(forget, R.id.tv_get_code);
        type(forget, R.id.et_check_code, code("13922220002", "104"));
        type(forget, R.id.et_setting_new_passs_password, "new222");
        // The second field differs by one character, so the mismatch toast fires and the password
        // is left as it was.
        type(forget, R.id.et_setting_new_passs_password_agein, "new223");
        tap(forget, R.id.tv_setting_new_pass_sure);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // Only the confirmation field is retyped; the phone, code and first password keep their
        // values from above.
        type(forget, R.id.et_setting_new_passs_password_agein, "new222");
        tap(forget, R.id.tv_setting_new_pass_sure);
        waitFor(forget::isFinishing);
        assertEquals(StubServer.md5("new222"), user.password);
    }

    /** Job 4: the first password after a code login, then home; a password out of format is refused first. */
    @Test
    public void firstPassword() throws Exception {
        // The empty password stands for the code-only login that the test describes.
        Store.User user = loggedIn("13922220003", "");
        SettingNewPasswordActivity set = open(SettingNewPasswordActivity.class);
        // "a1" has two characters, below the 6-16 range the toast states, so it is refused even
        // though both fields match.
        type(set, R.id.et_setting_new_passs_password, "a1");
        type(set, R.id.et_setting_new_passs_password_agein, "a1");
        tap(set, R.id.tv_setting_new_pass_sure);
        assertEquals("密码为6-16位字母或数字", ShadowToast.getTextOfLatestToast());

        type(set, R.id.et_setting_new_passs_password, "first1");
        type(set, R.id.et_setting_new_passs_password_agein, "first1");
        tap(set, R.id.tv_setting_new_pass_sure);
        waitFor(set::isFinishing);
        assertEquals(StubServer.md5("first1"), user.password);
        // After saving, this screen starts the home screen instead of only closing.
        assertEquals(AppHomeActivity.class.getName(), next(set));
    }

    /** Job 5: change the password: the code goes out as the screen opens; a wrong code is refused by the server. */
    @Test
    public void changePassword() throws Exception {
        Store.User user = loggedIn("13922220004", "old111");
        UpdatePasswrodActivity upd = open(UpdatePasswrodActivity.class);
        // The type-106 code is read right after opening, because the screen requests it by itself.
        String code = code("13922220004", "106");
        // The message view is filled asynchronously, so the test waits for it to be non-empty
        // before comparing.
        waitFor(() -> ((TextView) upd.findViewById(R.id.tv_message)).getText().length() > 0);
        assertEquals("正在为13922220004修改密码", ((TextView) upd.findViewById(R.id.tv_message)).getText().toString());

        // Picks a code sure to differ from the real one: "111111" if the real code happens to be
        // "000000", otherwise "000000".
        type(upd, R.id.et_check_code, code.equals("000000") ? "111111" : "000000");
        type(upd, R.id.et_setting_new_passs_password, "new333");
        type(upd, R.id.et_setting_password_again, "new333");
        tap(upd, R.id.tv_setting_new_pass_sure);
        // Any toast means the server's answer came back. The screen must still be open and the
        // stored hash must still be the old one.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertFalse(upd.isFinishing());
        assertEquals(StubServer.md5("old111"), user.password);

        // Only the code is retyped; both password fields keep "new333".
        type(upd, R.id.et_check_code, code);
        tap(upd, R.id.tv_setting_new_pass_sure);
        waitFor(upd::isFinishing);
        assertEquals(StubServer.md5("new333"), user.password);
    }

    /** Job 6: verify by code (a wrong old password is refused), then the new phone with its code; the saved user changes. */
    @Test
    public void changePhone() throws Exception {
        Store.User user = loggedIn("13922220005", "old111");
        UpdataPhoneActivity check = open(UpdataPhoneActivity.class);
        // The screen shows the logged-in user's current phone.
        assertEquals("13922220005", ((TextView) check.findViewById(R.id.tv_old_number)).getText().toString());
        // Verifying by old password comes first. A wrong one gets the server's error toast, which
        // arrives asynchronously, so the test waits for that exact text.
        type(check, R.id.et_setting_new_passs_password_agein, "wrong1");
        tap(check, R.id.tv_check);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());

        // Switching to verification by code, requesting a type-106 code and entering it passes the
        // check, and the screen starts SettingPhoneActivity.
        tap(check, R.id.tv_code_check);
        tap(check, R.id.tv_get_code);
        type(check, R.id.et_check_code, code("13922220005", "106"));
        tap(check, R.id.tv_check);
        waitFor(check::isFinishing);
        assertEquals(SettingPhoneActivity.class.getName(), next(check));

        SettingPhoneActivity set = open(SettingPhoneActivity.class);
        type(set, R.id.et_my_new_phone, "13922220006");
        tap(set, R.id.tv_get_code);
        // The new phone gets its own type-100 code.
        type(set, R.id.et_check_code, code("13922220006", "100"));
        tap(set, R.id.tv_check);
        waitFor(set::isFinishing);
        // The change must reach both the Store user and the local login returned by saved().
        assertEquals("13922220006", user.phone);
        assertEquals("13922220006", saved().getPhone());
    }
}
