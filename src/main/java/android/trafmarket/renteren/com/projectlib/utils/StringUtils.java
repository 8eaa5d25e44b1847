/*
 * Reads a whole stream into text, pads numbers to two digits and strips leading zeros, and checks
 * 18-digit ID card numbers.
 */
package android.trafmarket.renteren.com.projectlib.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StringUtils {

    /**
     * 读出整个流（UTF-8）
     */
    public static String getString(InputStream inputStream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            inputStream.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException while reading gives an empty string.
            return "";
        }
    }

    /**
     * 补足两位：6 -> "06"
     */
    public static String dealStringTwo(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * 去掉前面的0："06" -> "6"
     */
    public static String dealStringDigital(String number) {
        // Integer.parseInt throws NumberFormatException on empty or non-numeric text.
        return String.valueOf(Integer.parseInt(number));
    }

    /**
     * 18位身份证号：出生日期与校验码都要对
     */
    public static boolean isRealIDCard(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        // Characters 10 to 11 hold the month and 12 to 13 the day. The day is checked only against
        // the range 1 to 31.
        int month = Integer.parseInt(idCard.substring(10, 12));
        int day = Integer.parseInt(idCard.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weight[i];
        }
        // The weighted sum mod 11 picks the expected check character. For example, a remainder of
        // 2 requires 'X' as the last character, and a lowercase 'x' also passes.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }
}
