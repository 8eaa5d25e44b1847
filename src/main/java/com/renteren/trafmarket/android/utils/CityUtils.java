/*
 * Loads the bundled city list from the raw resource city_jsons as ArrayList<CityBean> and passes
 * it to a listener. initCityBean reads and parses on an io thread and delivers the result on the
 * main thread. When the Context is a BaseActivity, the same subscription also drives its loading
 * view, so the Context serves as both resource source and UI target. One list is emitted, then
 * completion.
 */
package com.renteren.trafmarket.android.utils;

import android.content.Context;
import android.trafmarket.renteren.com.projectlib.base.BaseActivity;
import android.trafmarket.renteren.com.projectlib.bean.CityBean;
import android.trafmarket.renteren.com.projectlib.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renteren.trafmarket.android.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class CityUtils {

    public interface OnGetCityListenter {
        public void onGetInfo(ArrayList<CityBean> list);
    }

    /**
     * Starts the load and returns immediately; if the listener is not null, it is called later on
     * the main thread.
     */
    public static void initCityBean(final Context context, final OnGetCityListenter listenter) {
        ObservableOnSubscribe<ArrayList<CityBean>> onSubscribe = new ObservableOnSubscribe<ArrayList<CityBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<CityBean>> e) throws Exception {

                InputStream inputStream = context.getResources().openRawResource(R.raw.city_jsons);
                String json = StringUtils.getString(inputStream);
                Gson gson = new Gson();
                // A TypeToken keeps the generic element type, which a class literal loses to
                // erasure, so Gson builds CityBean items rather than generic maps.
                Type type = new TypeToken<ArrayList<CityBean>>() {
                }.getType();
                // A read or parse failure throws here and ends in the empty onError.
                ArrayList<CityBean> citys = new Gson().fromJson(json, type);
                e.onNext(citys);
                e.onComplete();
            }
        };
        final Observable<ArrayList<CityBean>> observable = Observable.create(onSubscribe);
        // subscribeOn runs subscribe on an io thread; observeOn brings onNext back to the main
        // thread, where showViewByType and the listener run.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<CityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only BaseActivity contexts get the view switch: TYPE_LOADDING on subscribe,
                        // TYPE_LOADDING_FINISH when data arrives.
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).showViewByType(BaseActivity.TYPE_LOADDING);
                        }
                    }

                    @Override
                    public void onNext(ArrayList<CityBean> value) {
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).showViewByType(BaseActivity.TYPE_LOADDING_FINISH);
                        }
                        // Runs after the view switch, so the listener sees the loaded state
                        // already set.
                        if (listenter != null) {
                            listenter.onGetInfo(value);
                        }
                    }

                    // On error neither TYPE_LOADDING_FINISH nor the listener runs, so the view stays
                    // on TYPE_LOADDING.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
