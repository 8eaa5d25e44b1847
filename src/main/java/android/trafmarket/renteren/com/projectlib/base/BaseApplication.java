/*
 * Abstract Application whose getters supply device, version, channel and user values for requests.
 * RetrofitUtils casts the application context to this type, so the app's Application class must
 * extend it.
 */
package android.trafmarket.renteren.com.projectlib.base;

import android.app.Application;

/**
 * 公共参数的来源：每个请求都带上这些值（不能返回null）
 */
public abstract class BaseApplication extends Application {

    public abstract String getOsv();

    public abstract String getScreenWH();

    public abstract String getPlatform();

    public abstract String getSimInfo();

    public abstract String getImei();

    public abstract String getImsi();

    public abstract String getVersion();

    public abstract String getChannel();

    public abstract String getUid();
}
