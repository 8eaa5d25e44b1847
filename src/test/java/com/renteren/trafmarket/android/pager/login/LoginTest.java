/*
 * Drives the login screen under Robolectric through the statically imported steps: text is typed
 * into views by id, buttons are tapped, and waitFor holds each test until a condition on the
 * screen or toasts becomes true. Each test then checks the outcome in several places: the server's
 * in-memory Store, the locally saved user, the next started activity, and the toast text.
 */
package com.renteren.trafmarket.android.pager.login;

import static com.renteren.trafmarket.android.pager.AccountSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.renteren.trafmarket.android.customizeview.MyEditText;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.pager.settingnewpassword.SettingNewPasswordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void closeScreens() {
        closeAll();
    }

    /** Job 1: an unknown phone logs in by SMS code, is registered, saved, and asked for a first password. */
    @Test
    public void codeLoginOfANewPhoneGoesToSetPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_login_phone, "13911110001");
        tap(login, R.id.tv_get_code);
        type(login, R.id.et_login_code, code("13911110001", "102"));
        tap(login, R.id.tv_go_login);
        // Assertions must wait until the screen closes; before that, the saved user and the next
        // intent may not exist yet.
        waitFor(login::isFinishing);

        // The uid that Store assigned at registration must match the saved user's uid, which shows
        // the code login created the account.
        assertEquals(Store.byPhone("13911110001").uid, saved().getUid());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SettingNewPasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 1: a phone + password login saves the user, uploads the push id and closes the screen. */
    @Test
    public void passwordLogin() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_password_login);
        type(login, R.id.et_login_phone, "13800000000");
        type(login, R.id.et_login_password, "123456");
        tap(login, R.id.tv_go_login);
        waitFor(login::isFinishing);

        assertTrue(login.isFinishing());
        assertEquals("13800000000", saved().getPhone());
        // lastParams holds the params of the last request on each path, so a non-null entry proves
        // the upload request reached the server.
        assertNotNull(StubServer.get().lastParams.get("/wap/upload_id"));
    }

    /** Rules: a malformed phone gets no code; a wrong code is the server's refusal; a sent code starts the countdown. */
    @Test
    public void phoneCheckWrongCodeAndCountdown() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // This phone has ten digits, one fewer than the others, so the request is refused before
        // any code is stored.
        type(login, R.id.et_login_phone, "1391111000");
        tap(login, R.id.tv_get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(Store.codes.containsKey("1391111000|102"));

        type(login, R.id.et_login_phone, "13911110002");
        tap(login, R.id.tv_get_code);
        String code = code("13911110002", "102");
        // The countdown counts as started once the button text ends in "s".
        waitFor(() -> ((TextView) login.findViewById(R.id.tv_get_code)).getText().toString().endsWith("s"));
        assertFalse(login.findViewById(R.id.tv_get_code).isEnabled());
        assertFalse(((MyEditText) login.findViewById(R.id.et_login_phone)).getEditText().isEnabled());

        // The typed code always differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(login, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.tv_go_login);
        // The earlier malformed-phone toast already counts as one, so a count above one means a
        // later toast has appeared.
        waitFor(() -> ShadowToast.shownToastCount() > 1);
        assertFalse(login.isFinishing());
        assertNull(saved());
        assertNull(Store.byPhone("13911110002"));
    }
}
