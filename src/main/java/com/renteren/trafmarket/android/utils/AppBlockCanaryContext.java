/*
 * Configures BlockCanary: main-thread stalls longer than 500 ms are logged under
 * /blockcanary/performance, and nothing is shown on screen.
 */
package com.renteren.trafmarket.android.utils;

import com.github.moduth.blockcanary.BlockCanaryContext;

public class AppBlockCanaryContext extends BlockCanaryContext {

    @Override
    public int getConfigBlockThreshold() {
        return 500;
    }

    @Override
    public boolean isNeedDisplay() {
        return false;
    }

    @Override
    public String getLogPath() {
        return "/blockcanary/performance";
    }
}
