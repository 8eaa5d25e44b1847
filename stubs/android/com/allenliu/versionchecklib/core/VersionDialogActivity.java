// Stand-in for the dialog activity of AllenVersionChecker (com.allenliu.versionchecklib, not served by any
// registry), the base of the app's checkversion.CustomVersionDialogActivity: shows the update offer
// (title, message, download url from AVersionService.showVersionDialog), downloads the APK with OkHttp
// into the params' download path and hands it to the package installer. Subclasses override
// showVersionDialog / showLoadingDialog / showFailDialog for their own look and call dealAPK() to download.
package com.allenliu.versionchecklib.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VersionDialogActivity extends Activity {
    private final Handler main = new Handler(Looper.getMainLooper());
    private VersionParams versionParams;
    private String downloadUrl, versionTitle, versionUpdateMsg;
    private AlertDialog loadingDialog;
    private boolean downloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        versionParams = (VersionParams) intent.getSerializableExtra(AllenChecker.EXTRA_PARAMS);
        downloadUrl = intent.getStringExtra(AVersionService.EXTRA_URL);
        versionTitle = intent.getStringExtra(AVersionService.EXTRA_TITLE);
        versionUpdateMsg = intent.getStringExtra(AVersionService.EXTRA_MSG);
        showVersionDialog();
    }

    public VersionParams getVersionParams() { return versionParams; }

    public String getDownloadUrl() { return downloadUrl; }

    public String getVersionTitle() { return versionTitle; }

    public String getVersionUpdateMsg() { return versionUpdateMsg; }

    /** The update offer: confirm downloads, cancel closes. */
    protected void showVersionDialog() {
        askToDownload(versionTitle, versionUpdateMsg, "立即更新");
    }

    /** Asks whether to download (again); cancel closes the screen. */
    private void askToDownload(String title, String message, String download) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dealAPK();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /** The file the update goes to: one per download url, in the params' download path. */
    public File getApkFile() {
        File dir = new File(versionParams.getDownloadAPKPath());
        dir.mkdirs();
        return new File(dir, getPackageName() + "_" + Integer.toHexString(downloadUrl.hashCode()) + ".apk");
    }

    /** Downloads the APK (or takes the one already there unless forceRedownload), then installs it. */
    public void dealAPK() {
        final File apk = getApkFile();
        if (apk.exists() && apk.length() > 0 && !versionParams.isForceRedownload()) {
            onDownloadSuccess(apk);
            return;
        }
        if (downloading) return;
        downloading = true;
        showLoadingDialog(0);
        new Thread("apk-download") {
            @Override
            public void run() {
                boolean ok = false;
                File part = new File(apk.getPath() + ".part");
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        long total = response.body().contentLength();
                        long done = 0;
                        int shown = 0;
                        byte[] buffer = new byte[8192];
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                            for (int n; (n = in.read(buffer)) != -1; ) {
                                out.write(buffer, 0, n);
                                done += n;
                                final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                                if (progress != shown) {
                                    shown = progress;
                                    main.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isDestroyed()) showLoadingDialog(progress);
                                        }
                                    });
                                }
                            }
                        }
                        ok = part.renameTo(apk);
                    }
                } catch (Exception e) {
                    ok = false;
                }
                if (!ok) part.delete();
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        downloading = false;
                        if (isDestroyed()) return;
                        if (loadingDialog != null) loadingDialog.dismiss();
                        if (success) onDownloadSuccess(apk);
                        else showFailDialog();
                    }
                });
            }
        }.start();
    }

    /** Download progress, 0..100. */
    protected void showLoadingDialog(int currentProgress) {
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(this).setTitle(versionTitle).setCancelable(false).create();
        }
        loadingDialog.setMessage("下载中 " + currentProgress + "%");
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    /** The download failed: offer to try again. */
    protected void showFailDialog() {
        askToDownload(null, "下载失败", "重试");
    }

    /** Hands the APK to the package installer and closes. */
    protected void onDownloadSuccess(File apk) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(install);
        finish();
    }

    @Override
    protected void onDestroy() {
        main.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
