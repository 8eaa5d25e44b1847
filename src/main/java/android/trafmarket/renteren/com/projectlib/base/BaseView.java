/*
 * Implemented by views so that a presenter can hand itself over through setPresenter.
 */
package android.trafmarket.renteren.com.projectlib.base;

public interface  BaseView<T> {

    void setPresenter(T presenter);
}
