/*
 * Supplies an identifier that is read from or written to external storage, with private
 * SharedPreferences as the fallback. The result is cached in a static field after the first
 * successful lookup, so later calls skip storage.
 */
package android.trafmarket.renteren.com.projectlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class UUIDManager {

    private static String uuid = "";
    private static String saveKey = "ff";
    private static String spKey = "UUid";

    public static String getUUID(Context context) {
        if (TextUtils.isEmpty(uuid)) {
            // With a card present, an existing stored value wins. Otherwise a new value is written
            // and read back, and only a failed write or an empty read-back drops to
            // SharedPreferences.
            if (SdCardUtils.checkHaveSdCard()) {
                String sdcardUUid = SdCardUtils.reaToSDCard(saveKey);
                if (TextUtils.isEmpty(sdcardUUid)) {
                    boolean isSuccess = SdCardUtils.saveToSDCard(saveKey, UUidUtils.getUUid());
                    if (isSuccess) {
                        String readId = SdCardUtils.reaToSDCard(saveKey);
                        if (TextUtils.isEmpty(readId)) {
                            uuid = getUuidBySp(context);
                        } else {
                            uuid = readId;
                        }
                    } else {
                        uuid = getUuidBySp(context);
                    }

                } else {
                    uuid = sdcardUUid;
                }
            } else {
                uuid = getUuidBySp(context);
            }
        }
        return uuid;
    }

    /**
     * Returns the stored value, or creates one and saves it with a synchronous commit so the same
     * value comes back next time.
     */
    private static String getUuidBySp(Context context){
        SharedPreferences sp = context.getSharedPreferences("uuid", Context.MODE_PRIVATE);
        String spString = sp.getString(spKey, "");
        if (TextUtils.isEmpty(spString)){
            spString = UUidUtils.getUUid();
            sp.edit().putString(spKey,spString).commit();
        }
        return spString;
    }

}
