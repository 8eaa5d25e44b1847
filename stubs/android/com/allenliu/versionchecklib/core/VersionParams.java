// Stand-in for com.allenliu.versionchecklib.core.VersionParams (AllenVersionChecker, not served by any
// registry): what AllenChecker hands to the version service and the service to the dialog activity.
package com.allenliu.versionchecklib.core;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.utils.FileHelper;

import java.io.Serializable;

public class VersionParams implements Serializable {
    private String requestUrl;
    private HttpRequestMethod requestMethod = HttpRequestMethod.GET;
    private HttpParams requestParams = new HttpParams();
    private String downloadAPKPath;
    private long pauseRequestTime = -1;
    private Class<? extends AVersionService> service;
    private boolean forceRedownload;
    private Class<? extends VersionDialogActivity> customDownloadActivityClass = VersionDialogActivity.class;

    public String getRequestUrl() { return requestUrl; }

    public HttpRequestMethod getRequestMethod() { return requestMethod; }

    public HttpParams getRequestParams() { return requestParams; }

    public String getDownloadAPKPath() { return downloadAPKPath; }

    /** After a failed request, ask again after this many ms; a value <= 0 asks once. */
    public long getPauseRequestTime() { return pauseRequestTime; }

    public Class<? extends AVersionService> getService() { return service; }

    public boolean isForceRedownload() { return forceRedownload; }

    public Class<? extends VersionDialogActivity> getCustomDownloadActivityClass() { return customDownloadActivityClass; }

    public static class Builder {
        private final VersionParams p = new VersionParams();

        public Builder setRequestUrl(String url) { p.requestUrl = url; return this; }

        public Builder setRequestMethod(HttpRequestMethod method) { p.requestMethod = method; return this; }

        public Builder setRequestParams(HttpParams params) { p.requestParams = params; return this; }

        public Builder setDownloadAPKPath(String path) { p.downloadAPKPath = path; return this; }

        public Builder setPauseRequestTime(long ms) { p.pauseRequestTime = ms; return this; }

        public Builder setService(Class<? extends AVersionService> service) { p.service = service; return this; }

        public Builder setForceRedownload(boolean force) { p.forceRedownload = force; return this; }

        public Class<? extends VersionDialogActivity> getCustomDownloadActivityClass() { return p.customDownloadActivityClass; }

        public void setCustomDownloadActivityClass(Class<? extends VersionDialogActivity> activity) { p.customDownloadActivityClass = activity; }

        public VersionParams build() {
            if (p.downloadAPKPath == null) p.downloadAPKPath = FileHelper.getDownloadApkCachePath();
            return p;
        }
    }
}
