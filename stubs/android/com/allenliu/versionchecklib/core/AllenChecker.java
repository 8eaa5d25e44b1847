// Stand-in for com.allenliu.versionchecklib.core.AllenChecker (AllenVersionChecker, not served by any
// registry): starts the version service named in the params.
package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.content.Intent;

public class AllenChecker {
    static final String EXTRA_PARAMS = "versionchecklib.params";

    public static void startVersionCheck(Context context, VersionParams params) {
        Intent intent = new Intent(context, params.getService());
        intent.putExtra(EXTRA_PARAMS, params);
        context.startService(intent);
    }
}
