/*
 * Activity that is its own presenter: after BaseActivity sets up, it finds or creates the view
 * fragment in R.id.content_frame and passes itself to it via setPresenter. detach drops that view
 * reference and disposes the shared CompositeDisposable.
 */
package android.trafmarket.renteren.com.projectlib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.trafmarket.renteren.com.projectlib.R;
import android.trafmarket.renteren.com.projectlib.utils.ActivityUtils;

public abstract class BasePresenterActivity<T extends BaseView> extends BaseActivity implements BasePresenter {
    protected T mView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(mView==null){
            // After recreation the fragment manager has restored the view fragment: it is reused.
            BaseFragment restored=(BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            BaseFragment f=restored!=null?restored:setContentFragment();
            // Unchecked cast: the fragment from setContentFragment must also implement T.
            mView= (T) f;
            if(restored==null){
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),f, R.id.content_frame);
            }
            mView.setPresenter(this);
        }

    }



    @Override
    public void start() {

    }
    @Override
    public void detach() {
        if(mView!=null){
            mView=null;
        }
        // This is the CompositeDisposable created by BaseActivity, so detach also ends the
        // no-network countdown's disposable.
        if(mCompositeDisposable!=null){
            mCompositeDisposable.dispose();
        }
    }
}
