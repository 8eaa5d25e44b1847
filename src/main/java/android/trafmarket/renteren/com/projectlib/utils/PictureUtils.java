/*
 * Checks whether external storage is mounted and returns the folder on it that holds photos.
 */
package android.trafmarket.renteren.com.projectlib.utils;

import android.os.Environment;

import java.io.File;

public class PictureUtils {

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 拍照、裁剪图片存放的目录
     */
    public static String getSDPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "renteren");
        // mkdirs returns false when the folder already exists or cannot be made, and the path is
        // returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
