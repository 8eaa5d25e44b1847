// Stand-in for com.allenliu.versionchecklib.core.http.HttpParams (AllenVersionChecker, not served by any
// registry): the parameters of the version request, sent as form fields (POST) or query (GET).
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
