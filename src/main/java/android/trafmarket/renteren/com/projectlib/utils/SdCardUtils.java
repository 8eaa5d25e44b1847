/*
 * Stores short strings as files named by key in a hidden folder at the root of external storage,
 * and reads them back. The private file method builds the path that both reading and saving use.
 */
package android.trafmarket.renteren.com.projectlib.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 在SD卡上存取小段文本（卸载重装后仍在）
 */
public class SdCardUtils {

    public static boolean checkHaveSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static File file(String key) {
        return new File(Environment.getExternalStorageDirectory(), ".renteren/" + key);
    }

    public static String reaToSDCard(String key) {
        File f = file(key);
        if (!f.exists()) {
            // A missing file and a read error both return an empty string, the same as a stored
            // empty value.
            return "";
        }
        try {
            return StringUtils.getString(new FileInputStream(f));
        } catch (IOException e) {
            return "";
        }
    }

    public static boolean saveToSDCard(String key, String value) {
        File f = file(key);
        // The parent folder is created before writing, and any existing file for the key is
        // overwritten.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(value.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
