/*
 * Adds a fragment to a container view in one transaction that is committed straight away.
 */
package android.trafmarket.renteren.com.projectlib.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ActivityUtils {

    /**
     * 把fragment放进activity的frameId里
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // commit schedules the transaction rather than running it at once, and it throws if called
        // after the activity has saved its state.
        transaction.commit();
    }
}
