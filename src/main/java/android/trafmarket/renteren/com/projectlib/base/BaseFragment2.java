/*
 * Fragment base with no presenter. onCreate caches the host as AppCompatActivity and creates a
 * CompositeDisposable, and onDestroy disposes it. initTitleBar shows a back button that finishes
 * the host and a title that is hidden when empty, and onDetach nulls the child fragment manager
 * field by reflection.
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

/**
 * Same title bar, detach and destroy handling as BaseFragment, without a presenter.
 */
public class BaseFragment2 extends Fragment {
    protected AppCompatActivity mContext;
    protected CompositeDisposable mCompositeDisposable;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException when the host is not an AppCompatActivity, so back clicks in
        // initTitleBar can rely on mContext.
        mContext= (AppCompatActivity) getActivity();
        mCompositeDisposable=new CompositeDisposable();
    }
    @SuppressLint("RestrictedApi")
    protected void initTitleBar(boolean isback, String textTitle , TextView textView, ImageView imageView) {
        // Both views must be non-null whatever isback and textTitle are.
        Preconditions.checkNotNull(textView);
        Preconditions.checkNotNull(imageView);
        if(isback){
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.finish();
                }
            });
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(textTitle)){
            textView.setText(textTitle);
            textView.setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.GONE);
        }
    }
    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            // Only this fragment's own subscriptions are disposed; no presenter is involved.
            mCompositeDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 通过反射清空 mChildFragmentManager
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Reflection on the private support Fragment field; a missing field or denied access
            // becomes a RuntimeException thrown out of onDetach.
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
