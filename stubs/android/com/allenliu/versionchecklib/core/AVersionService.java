// Stand-in for com.allenliu.versionchecklib.core.AVersionService (AllenVersionChecker, not served by any
// registry; the project's copy added onFailureVerson): a service that sends the version request of its
// VersionParams with OkHttp and hands the answer to onResponses (or onFailureVerson) on the main thread;
// showVersionDialog then opens the dialog activity that downloads the update.
package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.core.http.HttpRequestMethod;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AVersionService extends Service {
    static final String EXTRA_URL = "versionchecklib.url";
    static final String EXTRA_TITLE = "versionchecklib.title";
    static final String EXTRA_MSG = "versionchecklib.msg";
    private final Handler main = new Handler(Looper.getMainLooper());
    private VersionParams params;

    /** The version request answered with this body. */
    public abstract void onResponses(AVersionService service, String response);

    /** The version request failed (no answer or not 2xx). */
    protected void onFailureVerson() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getSerializableExtra(AllenChecker.EXTRA_PARAMS) != null) {
            params = (VersionParams) intent.getSerializableExtra(AllenChecker.EXTRA_PARAMS);
            request();
        }
        return START_NOT_STICKY;
    }

    private void request() {
        final VersionParams p = params;
        new Thread("version-check") {
            @Override
            public void run() {
                String body = null;
                try {
                    Request.Builder request = new Request.Builder();
                    if (p.getRequestMethod() == HttpRequestMethod.POST) {
                        FormBody.Builder form = new FormBody.Builder();
                        for (Map.Entry<String, Object> e : p.getRequestParams().entrySet()) {
                            form.add(e.getKey(), String.valueOf(e.getValue()));
                        }
                        request.url(p.getRequestUrl()).post(form.build());
                    } else {
                        HttpUrl.Builder url = HttpUrl.get(p.getRequestUrl()).newBuilder();
                        for (Map.Entry<String, Object> e : p.getRequestParams().entrySet()) {
                            url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                        }
                        request.url(url.build());
                    }
                    try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
                        if (response.isSuccessful() && response.body() != null) body = response.body().string();
                    }
                } catch (Exception e) {
                    body = null;
                }
                final String answer = body;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer != null) {
                            onResponses(AVersionService.this, answer);
                            stopSelf();
                        } else {
                            onFailureVerson();
                            if (p.getPauseRequestTime() > 0) {
                                main.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        request();
                                    }
                                }, p.getPauseRequestTime());
                            } else {
                                stopSelf();
                            }
                        }
                    }
                });
            }
        }.start();
    }

    /** Opens the params' dialog activity, which offers the update at downloadUrl and downloads it. */
    public void showVersionDialog(String downloadUrl, String title, String updateMsg) {
        Intent intent = new Intent(this, params.getCustomDownloadActivityClass());
        intent.putExtra(AllenChecker.EXTRA_PARAMS, params);
        intent.putExtra(EXTRA_URL, downloadUrl);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MSG, updateMsg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        main.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
