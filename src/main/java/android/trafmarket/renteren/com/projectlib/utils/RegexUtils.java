/*
 * Checks phone numbers and passwords with whole-string regex matches, so extra characters fail the
 * check. Null input is rejected.
 */
package android.trafmarket.renteren.com.projectlib.utils;

public class RegexUtils {

    /**
     * 11位手机号，1开头
     */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 6-16位字母和数字
     */
    public static boolean checkPassword(String password) {
        return password != null && password.matches("[0-9A-Za-z]{6,16}");
    }
}
