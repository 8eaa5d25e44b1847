/*
 * Robolectric tests of HttpHelper against the stub server: which listener callback a reply leads
 * to, and which parameters and form body reach the server. setUp starts the server, clears the
 * static base URL and builds a RenterenApis. request wraps one call in a helper and polls until an
 * Outcome records the callback. Each test then asserts on that Outcome or on what the server
 * stored.
 */
package com.renteren.trafmarket.android.httputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.trafmarket.renteren.com.projectlib.bean.BaseData;
import android.trafmarket.renteren.com.projectlib.httputils.RetrofitUtils;
import android.trafmarket.renteren.com.projectlib.utils.VersonUtils;

import com.renteren.trafmarket.android.TestServer;
import com.renteren.trafmarket.android.base.AppBaseApplication;
import com.renteren.trafmarket.android.bean.LoginBean;
import com.renteren.trafmarket.android.bean.RegisterBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import stubserver.Store;
import stubserver.StubServer;

/** HttpHelper/BaseObserver's envelope branches and the interceptor's form, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /**
     * Set anew in setUp for every test.
     */
    private Application app;
    private RenterenApis apis;

    /** Which listener method the helper called, with what. */
    static class Outcome<T> implements HttpHelper.HttpHelperListener<T> {
        /**
         * Stays null until a callback fires; request polls on it.
         */
        String branch;
        T data;
        Throwable error;

        public void onRequestError(Throwable e) {
            branch = "error";
            error = e;
        }

        public void onNextDataNot200(T d) {
            branch = "not200";
            data = d;
        }

        public void onNextCorrect(T d) {
            branch = "correct";
            data = d;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestServer.start();
        // BaseUrl is static, so a value left by another test class, or the unreachable address
        // used below, would otherwise carry over into createApi.
        RetrofitUtils.BaseUrl = null;
        apis = RetrofitUtils.createApi(app, RenterenApis.class);
    }

    @After
    public void tearDown() {
        RetrofitUtils.BaseUrl = null;
    }

    /**
     * A new CompositeDisposable per call. Polls at most 200 rounds of 25 ms, about 5 seconds; if
     * no callback fires, branch stays null and the caller's assert fails.
     */
    private <T> Outcome<T> request(Observable<BaseData<T>> call) throws InterruptedException {
        Outcome<T> outcome = new Outcome<>();
        new HttpHelper<T>(app, new CompositeDisposable()).create(call).setListenter(outcome).startRequestData();
        for (int i = 0; i < 200 && outcome.branch == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome;
    }

    @Test
    public void envelopeBranches() throws Exception {
        Outcome<RegisterBean> sent = request(apis.getCheckCode("13811112222", "102", ""));
        assertEquals("correct", sent.branch);
        // The correct branch hands over the reply's data; here uid is the empty string.
        assertEquals("", sent.data.uid);

        // a phone already registered cannot ask for a register code: not 200, its message toasted
        Outcome<RegisterBean> refused = request(apis.getCheckCode("13800000000", "100", ""));
        assertEquals("not200", refused.branch);
        // The not-200 branch here carries no data.
        assertNull(refused.data);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        RetrofitUtils.BaseUrl = "http://127.0.0.1:1/"; // nothing listens there
        // A fresh api is built because apis was created before BaseUrl changed. With no listener
        // on port 1, the connection is refused and onRequestError gets a ConnectException.
        Outcome<String> failed = request(RetrofitUtils.createApi(app, RenterenApis.class).isAllowPush("1", "1"));
        assertEquals("error", failed.branch);
        assertTrue(failed.error instanceof ConnectException);
    }

    @Test
    public void publicParamsAndFormReachTheServer() throws Exception {
        Store.User user = Store.addUser("13822223333", "");
        LoginBean bean = new LoginBean();
        bean.setUid(user.uid);
        // The asserts below expect the auid parameter to equal this saved uid.
        AppBaseApplication.Companion.getDaoSession().getLoginBeanDao().insertOrReplace(bean);

        // The name mixes non-ASCII text, quotes, braces and the form's special characters &, =, +
        // and %, to check how the form is encoded.
        Outcome<String> renamed = request(apis.updateNname(user.uid, "小明 {\"a\":1} a&b=c+d 100%"));

        assertEquals("correct", renamed.branch); // the server also checked vkey = md5(pkey_ptime_pkey)
        assertEquals("小明 {\"a\":1} a&b=c+d 100%", user.nname); // &, =, + and % reach the server as typed
        // The server keeps the parameters of the last request to each path.
        Map<String, String> params = StubServer.get().lastParams.get("/wap/update_nname");
        assertEquals("YOUR_PNAME", params.get("pname"));
        assertEquals(user.uid, params.get("auid"));
        assertEquals(VersonUtils.getVersionName(app), params.get("version"));
        // Only the length of client is checked, 32 characters.
        assertEquals(32, params.get("client").length());
    }
}
