// Stand-in for com.allenliu.versionchecklib.utils.FileHelper (AllenVersionChecker, not served by any
// registry): where downloaded update APKs go, a folder on the external storage as the library has it
// (the app's FileProvider paths name it, for the installer).
package com.allenliu.versionchecklib.utils;

import android.os.Environment;

import java.io.File;

public class FileHelper {
    public static String getDownloadApkCachePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "AllenVersionPath");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
