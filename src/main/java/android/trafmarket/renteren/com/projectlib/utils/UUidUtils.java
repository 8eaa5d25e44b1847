/*
 * Generates a random UUID string with its four hyphens removed, leaving 32 hex characters.
 */
package android.trafmarket.renteren.com.projectlib.utils;

import java.util.UUID;

public class UUidUtils {
    public static String getUUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
