/*
 * Loads the bundled city list from the raw resource city_jsonarray and hands it to a listener as
 * MeiTuanBean items. initCityBean builds an Observable whose subscribe step reads and parses the
 * JSON on an io thread, joins the per-letter buckets of IndexCityBean into one list and maps each
 * entry. The single result arrives on the main thread through OnGetCityListenter.onGetInfo. On a
 * read or parse failure the empty onError runs, and the listener is never called.
 */
package com.renteren.trafmarket.android.utils;

import android.content.Context;
import android.trafmarket.renteren.com.projectlib.utils.StringUtils;

import com.google.gson.Gson;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.pager.chosecity.bean.IndexCityBean;
import com.renteren.trafmarket.android.pager.chosecity.bean.MeiTuanBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityInfoUtils {

    /**
     * Receives the converted list on the main thread.
     */
    public interface OnGetCityListenter {
        public void onGetInfo(ArrayList<MeiTuanBean> list);
    }

    /**
     * Returns at once, and the load runs after subscribe at the end of this method; if listenter
     * is null, the result is dropped.
     */
    public static void initCityBean(final Context context, final OnGetCityListenter listenter) {
        ObservableOnSubscribe<ArrayList<MeiTuanBean>> onSubscribe = new ObservableOnSubscribe<ArrayList<MeiTuanBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<MeiTuanBean>> e) throws Exception {

                InputStream inputStream = context.getResources().openRawResource(R.raw.city_jsonarray);
                String json = StringUtils.getString(inputStream);
                Gson gson = new Gson();
                IndexCityBean indexCityBean = gson.fromJson(json, IndexCityBean.class);
                // The A bucket's list is itself the accumulator, and the buckets B to Z are
                // appended in order, with no getter called for I, O, U or V, so A cities come
                // first.
                List<IndexCityBean.Bean> data = indexCityBean.getA();
                data.addAll(indexCityBean.getB());
                data.addAll(indexCityBean.getC());
                data.addAll(indexCityBean.getD());
                data.addAll(indexCityBean.getE());
                data.addAll(indexCityBean.getF());
                data.addAll(indexCityBean.getG());
                data.addAll(indexCityBean.getH());
                data.addAll(indexCityBean.getJ());
                data.addAll(indexCityBean.getK());
                data.addAll(indexCityBean.getL());
                data.addAll(indexCityBean.getM());
                data.addAll(indexCityBean.getN());
                data.addAll(indexCityBean.getP());
                data.addAll(indexCityBean.getQ());
                data.addAll(indexCityBean.getR());
                data.addAll(indexCityBean.getS());
                data.addAll(indexCityBean.getT());
                data.addAll(indexCityBean.getW());
                data.addAll(indexCityBean.getX());
                data.addAll(indexCityBean.getY());
                data.addAll(indexCityBean.getZ());
                // Copies only city, cid, pid and pname and keeps the merged order; for example 3 A
                // entries followed by 2 B entries become indices 0-2 and 3-4.
                ArrayList<MeiTuanBean> dataValue = new ArrayList<MeiTuanBean>();
                for (int i = 0; i < data.size(); i++) {
                    MeiTuanBean cityBean = new MeiTuanBean();
                    IndexCityBean.Bean bean = data.get(i);
                    cityBean.setCity(bean.getCity());
                    cityBean.setCid(bean.getCid());
                    cityBean.setPid(bean.getPid());
                    cityBean.setPname(bean.getPname());
                    dataValue.add(cityBean);
                }
                e.onNext(dataValue);
                e.onComplete();
            }
        };
        final Observable<ArrayList<MeiTuanBean>> observable = Observable.create(onSubscribe);
        // subscribeOn moves the file read and parsing off the caller's thread; observeOn brings
        // onNext back to the main thread so the listener can touch views.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<MeiTuanBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<MeiTuanBean> value) {
                        if (listenter != null) {
                            listenter.onGetInfo(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
