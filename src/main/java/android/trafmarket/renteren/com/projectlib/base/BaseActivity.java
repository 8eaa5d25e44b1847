/*
 * Base activity that tracks every live instance in a static registry and lays three state pages
 * (loading, no network, no data) over the window content. onCreate sets the content layout,
 * registers the instance, creates the CompositeDisposable, then builds and hides the state pages.
 * onDestroy undoes the registration, the animation and the subscriptions. Subclasses turn pages on
 * or off with setShowType and switch between them with showViewByType, while killAll and clearTask
 * finish every registered activity.
 */
package android.trafmarket.renteren.com.projectlib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.trafmarket.renteren.com.projectlib.R;
import android.trafmarket.renteren.com.projectlib.utils.TimerUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 所有的Activity 都继承这个类
 * 他提供了一个集合 activities  用于 关闭当前进程时 关闭所有的activity
 * 1.提供关闭当前所有Activity的方法
 * 2.显示不同状态页面（加载 无网络  无数据）
 */

public class BaseActivity extends AppCompatActivity {
    /**
     * TYPE_LOADDING_FINISH has no case of its own in showViewByType, so it falls to the default
     * branch, which only hides the loading page.
     */
    public static final int TYPE_LOADDING = 10;//正在加载
    public static final int TYPE_NO_HTTP = 11;//无网络
    public static final int TYPE_NO_DATA = 12;//无数据
    public static final int TYPE_LOADDING_FINISH = 13;//加载完成

    /**
     * The window's android.R.id.content frame; the state pages are added to it after the layout,
     * so they draw above the page content.
     */
    private FrameLayout mContentParent;
    private View mViewNoHttp;
    private View mViewDataEmpty;
    private View mViewLoadding;
    /**
     * Each instance is added in onCreate and removed in onDestroy; reads and writes also lock on
     * the list itself.
     */
    public static List<BaseActivity> activities = new CopyOnWriteArrayList<>();
    private ImageView ivLoadingBg;
    private ObjectAnimator animator;
    /**
     * Gates for showViewByType: a page whose flag is false is never made visible. initShowState
     * turns loading and no-network on and no-data off.
     */
    private boolean mIsShowLoadding;
    private boolean mIsShowNoData;
    private boolean mIsShowNoHttp;


    /**
     * Disposed in onDestroy and also by BasePresenterActivity.detach; showViewByType hands it to
     * TimerUtils for the no-network countdown.
     */
    protected CompositeDisposable mCompositeDisposable;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_frame);
        synchronized (activities) {
            activities.add(this);
        }
        mCompositeDisposable=new CompositeDisposable();
        // initViews must follow setContentView, so that the overlays are added after, and above,
        // the inflated layout.
        initViews();
        initShowState();

    }

    private void initShowState() {
        mIsShowLoadding = true;
        mIsShowNoData = false;
        mIsShowNoHttp = true;
    }

    /**
     * Each page comes from its hook when that returns non-null, otherwise from the library layout.
     */
    private void initViews() {
        mContentParent = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        if (getViewNoHttp() != null) {
            mViewNoHttp = getViewNoHttp();
        } else {
            mViewNoHttp = View.inflate(this, R.layout.layout_no_http, null);
        }
        if (getViewDataEmpty() != null) {
            mViewDataEmpty = getViewDataEmpty();
        } else {
            mViewDataEmpty = View.inflate(this, R.layout.layout_no_date, null);
        }

        if (getViewLoadding() != null) {
            mViewLoadding = getViewLoadding();
        } else {
            mViewLoadding = View.inflate(this, R.layout.layout_loadding, null);
        }
        // MATCH_PARENT makes each page cover the whole content frame.
        mViewNoHttp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewDataEmpty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewLoadding.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mContentParent.addView(mViewNoHttp);
        mContentParent.addView(mViewDataEmpty);
        mContentParent.addView(mViewLoadding);
        mViewLoadding.setVisibility(View.GONE);
        mViewDataEmpty.setVisibility(View.GONE);
        mViewNoHttp.setVisibility(View.GONE);
        // Looked up inside whichever loading view was chosen, so a custom loading view needs a
        // child with id iv_loadding for the spinner to turn.
        ivLoadingBg = (ImageView) mViewLoadding.findViewById(R.id.iv_loadding);
    }


    /**
     * Hooks for subclasses to supply their own state pages; returning null falls back to the
     * default layouts. initViews calls each hook twice.
     */
    protected View getViewNoHttp() {
        return null;
    }

    protected View getViewDataEmpty() {
        return null;
    }

    protected View getViewLoadding() {
        return null;
    }

    //针对加载动画
    private void startAnim() {
        // Built once and reused: one full turn every 500 ms at constant speed, repeated without
        // end until endAnim cancels it.
        if (animator != null) {
            animator.start();
        } else {
            animator = ObjectAnimator.ofFloat(ivLoadingBg, "rotation", 0f, 360f);
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }

    /**
     * cancel stops the image at its current angle, and the next startAnim runs the same animator
     * again from 0.
     */
    private void endAnim() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (activities) {
            activities.remove(this);
        }
        endAnim();
        if(mCompositeDisposable!=null){
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Finishes a snapshot of the registry, so removals made by onDestroy do not disturb the loop,
     * then kills the current process.
     */
    public static void killAll() {
        List<BaseActivity> copy;
        synchronized (activities) {
            copy = new ArrayList<>(activities);
        }
        for (BaseActivity activity : copy) {
            activity.finishThisActivity();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Finishes every registered activity, including this one, but leaves the process running.
     */
    public void clearTask() {
        List<BaseActivity> copy;
        synchronized (activities) {
            copy = new ArrayList<>(activities);
        }
        for (BaseActivity activity : copy) {
            activity.finishThisActivity();
        }
    }

    /**
     * super.finish() calls AppCompatActivity.finish directly, so finish() overrides in subclasses
     * are skipped.
     */
    public void finishThisActivity() {
        super.finish();
    }

    /**
     * @param showType  type = true 显示不显示
     * @param type      TYPE_LOADDING 加载
     *                  TYPE_NO_HTTP 无网络
     *                  TYPE_NO_DATA 无数据
     */
    public void setShowType(boolean  showType ,int... type) {
        // Unknown codes are ignored. For example, setShowType(false, TYPE_LOADDING, TYPE_NO_HTTP)
        // clears both flags and leaves mIsShowNoData as it is.
        for (int i = 0; i < type.length; i++) {
            switch (type[i]) {
                case TYPE_LOADDING:
                    mIsShowLoadding = showType;
                    break;
                case TYPE_NO_HTTP:
                    mIsShowNoHttp = showType;
                    break;
                case TYPE_NO_DATA:
                    mIsShowNoData = showType;
                    break;

            }
        }
    }

    /**
     *
     * @param type TYPE_LOADDING 加载
     *             TYPE_NO_HTTP 无网络
     *             TYPE_NO_DATA 无数据
     *
     *             同一时刻只显示一个页面
     */
    public void showViewByType(int type) {
        try {
            // The spinner is cancelled first for every type. So when the chosen page's flag is
            // false, the views keep their visibility but the animation has already stopped.
            endAnim();
            Log.e("BaseActivity", "显示的type"+type);
            switch (type) {
                case TYPE_LOADDING:
                    if (mIsShowLoadding) {
                        mViewNoHttp.setVisibility(View.GONE);
                        mViewDataEmpty.setVisibility(View.GONE);
                        mViewLoadding.setVisibility(View.VISIBLE);
                        startAnim();
                    }
                    break;
                case TYPE_NO_HTTP:
                    if (mIsShowNoHttp) {
                        mViewDataEmpty.setVisibility(View.GONE);
                        mViewLoadding.setVisibility(View.GONE);
                        mViewNoHttp.setVisibility(View.VISIBLE);
                        // Hides the no-network page again when TimerUtils reports the countdown
                        // finished.
                        TimerUtils.Countdown(mCompositeDisposable,2, new TimerUtils.OnTimeFish() {
                            @Override
                            public void onFinish() {
                                mViewNoHttp.setVisibility(View.GONE);
                            }
                        });
                    }
                    break;
                case TYPE_NO_DATA:
                    if (mIsShowNoData) {
                        mViewLoadding.setVisibility(View.GONE);
                        mViewNoHttp.setVisibility(View.GONE);
                        mViewDataEmpty.setVisibility(View.VISIBLE);
                    }
                    break;
                // Also handles TYPE_LOADDING_FINISH: hides only the loading page and checks no
                // flag.
                default:
                    mViewLoadding.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // Exceptions are printed and swallowed, so a failed switch leaves the pages as they
            // were at that point.
            e.printStackTrace();
        }



    }
}
