/*
 * Wraps an RxJava observer around BaseData responses and routes them to three subclass callbacks:
 * onNextCorrect when result is 200, onNextDataNot200 otherwise, and onRequestError for thrown
 * errors. Alongside, it can register the subscription in a CompositeDisposable, show toasts, and
 * switch a BaseActivity's loading, no-data, finished and no-network views through showViewByType.
 * The loading view is shown in onSubscribe and replaced in onNext, onError or onComplete. View
 * calls happen only when the context is a BaseActivity and the loading flag is on; both flags
 * default to true.
 */
package android.trafmarket.renteren.com.projectlib.httputils;

import android.content.Context;
import android.trafmarket.renteren.com.projectlib.base.BaseActivity;
import android.trafmarket.renteren.com.projectlib.bean.BaseData;
import android.trafmarket.renteren.com.projectlib.utils.LogUtil;
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class BaseObserver<H> implements Observer<BaseData<H>> {
    private Context mContext=null;
    private CompositeDisposable mCompositeDisposable=null;
    /**
     * When false, every toast in this class is skipped; logging and callbacks still run.
     */
    private boolean isShowToast=true;
    private boolean isShowLoadding=true;

    /**
     * Defaults to no disposable container, with toasts and loading views on.
     */
    public BaseObserver(Context context) {
        this(context, null);
    }
    public BaseObserver(Context context, CompositeDisposable compositeDisposable) {
        this.mContext=context;
        this.mCompositeDisposable=compositeDisposable;

    }
    public  BaseObserver(Context context, CompositeDisposable compositeDisposable, boolean isShowToast){
        this.mContext=context;
        this.mCompositeDisposable=compositeDisposable;
        this.isShowToast=isShowToast;

    }
    public  BaseObserver(Context context, CompositeDisposable compositeDisposable, boolean isShowToast,boolean isShowLoadding){
        this.mContext=context;
        this.mCompositeDisposable=compositeDisposable;
        this.isShowToast=isShowToast;
        this.isShowLoadding=isShowLoadding;

    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding d to the shared container lets its owner dispose every pending request at once.
        if(mCompositeDisposable!=null){
            mCompositeDisposable.add(d);
        }
        if (isShowLoadding && mContext instanceof BaseActivity){
            ((BaseActivity)mContext).showViewByType(BaseActivity.TYPE_LOADDING);
        }
    }

    @Override
    public void onNext(BaseData<H> value) {
        /**
         * 统一处理code错误 data为null
         */
        if(value.result!=200){
            LogUtil.i("网络错误："+value.result+"   "+value.message);
            if(isShowToast) {
                ToastUtils.showToast(mContext.getApplicationContext(), value.message);
            }
            if(value.data!=null){
                onNextDataNot200(value.data);
            }else {
                onNextDataNot200(null);
            }
            // The no-data view is set after the subclass callback, so it is the final view state
            // for a non-200 result.
            if (isShowLoadding&& mContext instanceof BaseActivity){
                ((BaseActivity)mContext).showViewByType(BaseActivity.TYPE_NO_DATA);
            }
        }else {
            // A 200 with null data still reaches onNextCorrect, passing null, after a toast of the
            // server message, so subclasses must accept null.
            if (value.data == null && isShowToast) {
                ToastUtils.showToast(mContext.getApplicationContext(), value.message);
            }
            onNextCorrect(value.data);

            if (isShowLoadding&& mContext instanceof BaseActivity){
                ((BaseActivity)mContext).showViewByType(BaseActivity.TYPE_LOADDING_FINISH);
            }

        }

    }

    @Override
    public void onError(Throwable e) {
        // onFinished runs first so the loading view is cleared before the branches below may
        // switch to the no-network view; onRequestError runs before any toast.
        onFinished();
        onRequestError(e);
        LogUtil.v("错误"+e.getMessage());
        e.printStackTrace();
        if (e instanceof HttpException) {             //HTTP错误
           LogUtil.v("错误码： "+((HttpException) e).code());
            // A 401 gets no toast and no further view change; for other codes the error body is
            // parsed as a JSON object and its message field is toasted.
            if (((HttpException) e).code() != 401) {
                ResponseBody body = ((HttpException) e).response().errorBody();
                try {
                    String bodyString = body.string();
                    LogUtil.v("OnErrorBody: "+ bodyString);
                    JSONObject jsonObject = new JSONObject(bodyString);
                if (isShowToast){
                    ToastUtils.showToast(mContext.getApplicationContext(),jsonObject.getString("message"));

                }
                } catch (IOException e1) {
                    if (isShowToast) {
                        ToastUtils.showToast(mContext.getApplicationContext(), e.getMessage());
                    }
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    if(isShowToast) {
                        ToastUtils.showToast(mContext.getApplicationContext(), "数据解析失败");
                    }
                    e1.printStackTrace();
                }
            }
        }else if (e instanceof SocketTimeoutException){
            if(isShowToast) {
                ToastUtils.showToast(mContext.getApplicationContext(), "连接超时");
            }
            if (isShowLoadding && mContext instanceof BaseActivity){
                ((BaseActivity)mContext).showViewByType(BaseActivity.TYPE_NO_HTTP);
            }
        }
        else if(e instanceof ConnectException){
            if (isShowLoadding && mContext instanceof BaseActivity){
                ((BaseActivity)mContext).showViewByType(BaseActivity.TYPE_NO_HTTP);
            }
        }else if (e instanceof UnknownHostException){
            if(isShowToast) {
                ToastUtils.showToast(mContext.getApplicationContext(), "连接服务器失败，请重试");
            }
            if (isShowLoadding && mContext instanceof BaseActivity){
                ((BaseActivity)mContext).showViewByType(BaseActivity.TYPE_NO_HTTP);
            }
        }else {
            LogUtil.i("提示信息，，"+ e.getLocalizedMessage());
            if(isShowToast) {
                ToastUtils.showToast(mContext.getApplicationContext(), "onError   报错");
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        onFinished();
    }
    /**
     * Shared by onComplete and onError; subclasses may override it but then take over clearing the
     * loading view.
     */
    public void onFinished() {
        if (isShowLoadding&& mContext instanceof BaseActivity){
            ((BaseActivity)mContext).showViewByType(BaseActivity.TYPE_LOADDING_FINISH);
        }

    }
    /**
     * 网络错误。
     * @param e
     */
    public abstract void onRequestError(Throwable e);

    /**
     * 数据请求成功，result为200
     * @param data
     */
    public abstract void onNextCorrect(H data);

    /**
     * 数据请求成功，但是result不是200
     * @param data
     */
    public abstract void onNextDataNot200(H data);


}
