// Stand-in for com.allenliu.versionchecklib.core.http.HttpRequestMethod (AllenVersionChecker, not served
// by any registry).
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    GET, POST
}
