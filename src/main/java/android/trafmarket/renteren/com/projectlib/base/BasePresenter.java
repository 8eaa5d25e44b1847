package android.trafmarket.renteren.com.projectlib.base;

public interface  BasePresenter {
    void start();

    /**
     * Supplies the fragment that BasePresenterActivity places in R.id.content_frame.
     */
    BaseFragment setContentFragment();//返回Presenter对应的fragment
    void detach();//断开p  v之间的连接 释放资源

}
