// Stand-in for com.allenliu.versionchecklib.utils.FileHelper (AllenVersionChecker, not served by any
// registry): where downloaded update APKs go.
package com.allenliu.versionchecklib.utils;

import android.os.Environment;

import java.io.File;

public class FileHelper {
    public static String getDownloadApkCachePath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "update");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
