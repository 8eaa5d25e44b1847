/*
 * Presenter base holding a context, a view and a CompositeDisposable. The constructor registers
 * itself with the view, and detach clears both references and disposes the subscriptions.
 * Subclasses must supply setContentFragment.
 */
package android.trafmarket.renteren.com.projectlib.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 暂不使用
 */

@Deprecated
public abstract class BasePresenterImpl<T extends BaseView> implements BasePresenter {
    protected Context mContext;
    protected T mView;
    protected CompositeDisposable mCompositeDisposable=new CompositeDisposable();

    public BasePresenterImpl(Context context, T mView) {
        this.mContext = context;
        this.mView =mView;
        // The view receives this presenter before the subclass constructor body runs.
        mView.setPresenter(this);
    }
    @Override
    public void start() {

    }
    @Override
    public void detach() {
        if(mContext!=null){
            mContext=null;
        }
        if(mView!=null){
            mView=null;
        }
        if(mCompositeDisposable!=null){
            mCompositeDisposable.dispose();
        }
    }
    @Override
    public abstract BaseFragment setContentFragment();
}
