/*
 * Gathers device, SIM and app details from Android system services and Build constants, and
 * returns them as strings or appends them to a caller's StringBuilder. Each method fetches its own
 * TelephonyManager, so the methods can be called in any order. The identifier methods return an
 * empty string instead of null.
 */
package android.trafmarket.renteren.com.projectlib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class PhoneUtils {

    public static String getIMEI(Context mContext) {
        TelephonyManager mTelephony = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        String id;
        // When the telephony device ID is null, this falls back to the secure ANDROID_ID setting;
        // if that is also null, the check below turns it into an empty string.
        if (mTelephony.getDeviceId() != null) {
            id = mTelephony.getDeviceId();
        } else {
            id = Settings.Secure.getString(mContext.getApplicationContext()
                            .getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        if (id == null) {
            id = "";
        }
        return id;
    }

    public static String getIMSI(Context mContext) {
        TelephonyManager mTelephony = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The subscriber ID is null when the platform cannot supply one, and then an empty string
        // is returned.
        String id = mTelephony.getSubscriberId();
        if (id == null) {
            id = "";
        }
        return id;
    }

    public static String getHandSetInfo() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getSimInfo(Context mContext) {

        // Builds a list of key:value entries, each ending in a pipe, such as
        // carrierName:...|mobileCountryCode:...|, and always closes with a fixed allowsVOIP entry.
        StringBuilder sb = new StringBuilder();
        TelephonyManager mTelephony = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);

        String operator = mTelephony.getSimOperator();
        // Only the listed operator codes add a carrierName entry; any other code, or a null
        // operator, leaves that entry out.
        if (operator != null) {
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
                sb.append("carrierName:中国移动|");
            } else if (operator.equals("46001")) {
                sb.append("carrierName:中国联通|");
            } else if (operator.equals("46003")) {
                sb.append("carrierName:中国电信|");
            }
        }
        String imsi = mTelephony.getSubscriberId();
        String mcc = "";
        try {
            // The first three characters of the subscriber ID give the country code. A null or
            // too-short ID throws here, the exception is swallowed, and the code stays empty.
            mcc = imsi.substring(0, 3);
        } catch (Exception e) {
        }
        sb.append("mobileCountryCode:" + mcc + "|");

        // The SIM operator is the MCC followed by the MNC; without one the MNC stays empty.
        String mnc = operator != null && operator.length() > 3 ? operator.substring(3) : "";
        sb.append("mobileNetworkCode:" + mnc + "|");

        String isoCountryCode = mTelephony.getSimCountryIso();
        sb.append("isoCountryCode:" + isoCountryCode + "|");

        // 设备能否允许VoIP通话，如：YES or NO
        sb.append("allowsVOIP:YES|");
        return sb.toString();
    }

    public static void dumpPhoneInfo(Context mContext, StringBuilder pw) throws PackageManager.NameNotFoundException {
        PackageManager pm = mContext.getPackageManager();
        // Throws NameNotFoundException if the app's own package cannot be found, before anything
        // is appended to the builder.
        PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        String lineEnd = "\\n";
        pw.append("App Version: ");
        pw.append(pi.versionName);
        pw.append('_');
        pw.append(pi.versionCode + lineEnd);

        pw.append("OS Version: ");
        pw.append(Build.VERSION.RELEASE);
        pw.append("_");
        pw.append(Build.VERSION.SDK_INT + lineEnd);

        pw.append("Vendor: ");
        pw.append(Build.MANUFACTURER + lineEnd);

        pw.append("Model: ");
        pw.append(Build.MODEL + lineEnd);

        pw.append("CPU ABI: ");
        pw.append(Build.CPU_ABI + lineEnd);
    }
}
