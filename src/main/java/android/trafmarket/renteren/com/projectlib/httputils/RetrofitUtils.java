/*
 * Builds Retrofit API proxies that all share one setup: 15-second connect and read timeouts, an
 * interceptor given the IMEI and IMSI from the application, Gson conversion and RxJava 2 call
 * adapters. Each call builds a new OkHttpClient and Retrofit, so a proxy keeps the base URL that
 * was current when it was made.
 */
package android.trafmarket.renteren.com.projectlib.httputils;

import android.content.Context;
import android.text.TextUtils;
import android.trafmarket.renteren.com.projectlib.R;
import android.trafmarket.renteren.com.projectlib.base.BaseApplication;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    /**
     * 配置接口返回的api_url + "/"；取到之前用资源里的server_url
     */
    public static String BaseUrl;

    public static <T> T createApi(Context context, Class<T> clazz) {
        return createApi(context, clazz, new Gson());
    }

    public static <T> T createApi(Context context, Class<T> clazz, Gson gson) {
        // This cast throws ClassCastException unless the app's Application class extends
        // BaseApplication.
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new CommonAndLoginInterceptor(application.getImei(), application.getImsi(), context, application))
                .build();
        // A null or empty BaseUrl falls back to the server_url resource. Retrofit requires the
        // base URL to end with a slash.
        String baseUrl = TextUtils.isEmpty(BaseUrl) ? context.getString(R.string.server_url) : BaseUrl;
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(clazz);
    }
}
