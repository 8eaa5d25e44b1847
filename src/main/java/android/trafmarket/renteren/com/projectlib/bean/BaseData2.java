/*
 * The same envelope, but data stays a raw String whatever T is, so only a string value maps into
 * it.
 */
package android.trafmarket.renteren.com.projectlib.bean;

public class BaseData2<T> {

    /**
     * message : http200
     * data : {}
     * result : 200
     */

    public String message;
    public int result;
    public String data;
}
