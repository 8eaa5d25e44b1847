package com.renteren.trafmarket.android.pager.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.TestServer;
import com.renteren.trafmarket.android.base.AppBaseApplication;
import com.renteren.trafmarket.android.bean.LoginBean;
import com.renteren.trafmarket.android.customizeview.MyEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;

/** A login by SMS code typed into LoginActivity reaches the stand-in, which registers the phone; the user is saved. */
@RunWith(RobolectricTestRunner.class)
public class LoginBySmsCodeTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void codeLoginSavesTheUser() throws Exception {
        TestServer.start();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((MyEditText) activity.findViewById(R.id.et_login_phone)).getEditText().setText("13955556666");
        activity.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> Store.codes.containsKey("13955556666|102"));
        ((EditText) activity.findViewById(R.id.et_login_code)).setText(Store.codes.get("13955556666|102"));
        activity.findViewById(R.id.tv_go_login).performClick();
        waitFor(() -> !AppBaseApplication.Companion.getDaoSession().getLoginBeanDao().loadAll().isEmpty());

        List<LoginBean> saved = AppBaseApplication.Companion.getDaoSession().getLoginBeanDao().loadAll();
        assertEquals(1, saved.size());
        assertEquals("13955556666", saved.get(0).getPhone());
        assertEquals(Store.byPhone("13955556666").uid, saved.get(0).getUid());
        assertEquals("1", saved.get(0).getEmpty_passwd()); // registered by the code login: no password yet
    }
}
