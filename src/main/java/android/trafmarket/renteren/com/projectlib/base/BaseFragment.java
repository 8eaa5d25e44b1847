/*
 * Fragment base bound to a presenter of type T. onCreate caches the host as AppCompatActivity and
 * creates a CompositeDisposable. onDestroy disposes it and calls the presenter's detach.
 * setPresenter is how the presenter (for example BasePresenterActivity) attaches itself.
 * initTitleBar wires an optional back button and title, and onDetach nulls the support Fragment's
 * child manager field by reflection.
 */
package android.trafmarket.renteren.com.projectlib.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.Preconditions;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;

public class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView<T> {
    public AppCompatActivity mContext;
    public T mPresenter;

    protected CompositeDisposable mCompositeDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        mContext = (AppCompatActivity) getActivity();
        mCompositeDisposable = new CompositeDisposable();

    }

    @SuppressLint("RestrictedApi")
    protected void initTitleBar(boolean isback, String textTitle, TextView textView, ImageView imageView) {
        // Both views are required, even when the back button or the title will be hidden.
        Preconditions.checkNotNull(textView);
        Preconditions.checkNotNull(imageView);
        if (isback) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back finishes the whole host activity, not just this fragment.
                    mContext.finish();
                }
            });
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // A null or empty title hides the text view.
        if (!TextUtils.isEmpty(textTitle)) {
            textView.setText(textTitle);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        // With BasePresenterActivity as presenter, this clears the activity's mView and disposes
        // its CompositeDisposable.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }


    /**
     * 已创建的根view；onCreateView之前或onDestroyView之后调用会抛出异常
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    @Override
    public void setPresenter(T presenter) {
        mPresenter = presenter;
    }


    /**
     * 通过反射清空 mChildFragmentManager
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // If the support library has no field named mChildFragmentManager, the lookup fails
            // and onDetach throws a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
