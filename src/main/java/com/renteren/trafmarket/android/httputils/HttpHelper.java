/*
 * Wraps a raw Observable so that the request runs on the IO scheduler and its outcome reaches a
 * HttpHelperListener. BaseObserver decides whether the outcome is an error, a non-200 result or a
 * correct one, and the matching listener method runs. create and setListenter return this for
 * chaining. listenter is read only when an outcome arrives, so it can be set or replaced after the
 * request starts, and a null listener drops the outcome.
 */
package com.renteren.trafmarket.android.httputils;

import android.content.Context;
import android.trafmarket.renteren.com.projectlib.bean.BaseData;
import android.trafmarket.renteren.com.projectlib.httputils.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 一次请求：create(apis.xxx(..)) -> setListenter(..) -> startRequestData()
 * 结果经BaseObserver回到主线程（加载、无网络、无数据页面随之显示）
 */
public class HttpHelper<T> {
    private final Context mContext;
    private final CompositeDisposable mCompositeDisposable;
    private final boolean isShowToast;
    /**
     * Raw type; startRequestData casts it to Observable<BaseData<T>> without any check.
     */
    private Observable mObservable;
    /**
     * Kotlin调用方直接写 helper.listenter = ...
     */
    public HttpHelperListener listenter;

    public HttpHelper(Context context, CompositeDisposable compositeDisposable) {
        // Defaults isShowToast to true, which is passed on to BaseObserver.
        this(context, compositeDisposable, true);
    }

    public HttpHelper(Context context, CompositeDisposable compositeDisposable, boolean isShowToast) {
        this.mContext = context;
        this.mCompositeDisposable = compositeDisposable;
        this.isShowToast = isShowToast;
    }

    public HttpHelper create(Observable observable) {
        this.mObservable = observable;
        return this;
    }

    public HttpHelper setListenter(HttpHelperListener listenter) {
        this.listenter = listenter;
        return this;
    }

    /**
     * create must run first; otherwise mObservable is null and subscribing throws
     * NullPointerException. Each call subscribes anew.
     */
    @SuppressWarnings("unchecked")
    public void startRequestData() {
        ((Observable<BaseData<T>>) mObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>(mContext, mCompositeDisposable, isShowToast) {
                    @Override
                    public void onRequestError(Throwable e) {
                        if (listenter != null) {
                            listenter.onRequestError(e);
                        }
                    }

                    @Override
                    public void onNextCorrect(T data) {
                        if (listenter != null) {
                            listenter.onNextCorrect(data);
                        }
                    }

                    @Override
                    public void onNextDataNot200(T data) {
                        if (listenter != null) {
                            listenter.onNextDataNot200(data);
                        }
                    }
                });
    }

    /**
     * The field holds this interface as a raw type, so data reaches the callbacks without a type
     * check against T.
     */
    public interface HttpHelperListener<T> {
        void onRequestError(Throwable e);

        void onNextDataNot200(T data);

        void onNextCorrect(T data);
    }
}
