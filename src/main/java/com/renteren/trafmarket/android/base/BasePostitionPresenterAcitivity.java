/*
 * Adds AMap location lookup, with EasyPermissions runtime permission handling, to a presenter
 * activity. Each onStart loads the city list through CityInfoUtils and hands it to initDatas. A
 * subclass calls startL, which reports startLoacting and then either locates at once or requests
 * permissions. A grant starts locating. A denial shows a dialog linking to the app settings and
 * reports loactionFailure. A successful fix fills bean, releases the client and posts to mHandler,
 * whose handler passes bean to loactionSuccess and to LoactionUtils. An error code reports
 * loactionFailure directly, and onDestroy cancels pending messages and releases the client.
 */
package com.renteren.trafmarket.android.base;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.trafmarket.renteren.com.projectlib.base.BaseView;
import android.trafmarket.renteren.com.projectlib.utils.LogUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.LoactionBean;
import com.renteren.trafmarket.android.customizeview.CustomizeDialog;
import com.renteren.trafmarket.android.pager.chosecity.bean.MeiTuanBean;
import com.renteren.trafmarket.android.utils.CityInfoUtils;
import com.renteren.trafmarket.android.utils.LoactionUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 用以封装获取定位信息的功能
 */
public abstract class BasePostitionPresenterAcitivity<T extends BaseView> extends AppBasePresenterAcitivty<T> implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code that marks the location permission request, so the grant and denial callbacks
     * can tell it apart from other requests.
     */
    private static final int TYPE_LOACTION = 1;
    /**
     * The permissions locating needs; startL and the granted callback both require the whole set.
     */
    private static final String[] LOACTION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE
            , Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.BLUETOOTH
            , Manifest.permission.BLUETOOTH_ADMIN};
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Last successful fix, replaced by each success and null before the first one; deliverLocation
     * reads it.
     */
    protected LoactionBean bean;
    //美团城市接口
    protected ArrayList<MeiTuanBean> value;
    /**
     * Built during activity construction, so it uses the main looper and deliverLocation runs on the UI
     * thread. The message code is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            deliverLocation();
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the city list is reloaded and initDatas is called again each
        // time the activity returns to the foreground.
        CityInfoUtils.initCityBean(getApplicationContext(), new CityInfoUtils.OnGetCityListenter() {
            @Override
            public void onGetInfo(ArrayList<MeiTuanBean> value) {
                BasePostitionPresenterAcitivity.this.value = value;
                initDatas(value);
            }
        });
    }

    protected abstract void initDatas(ArrayList<MeiTuanBean> value);

    /**
     * 切换为开始定位
     */
    public abstract void startLoacting();

    /**
     * 定位成功调用
     */
    public abstract void loactionSuccess(LoactionBean loactionBean);

    /**
     * 定位失败调用
     */
    public abstract void loactionFailure();


    /**
     * 定位整个流程
     */
    protected void startL() {
        // Called before the permission check, so the subclass switches to its locating state even
        // while a permission request is still pending.
        startLoacting();
        String[] permissions = LOACTION_PERMISSIONS;
        // True only when every permission in the set is held; a single missing one triggers the
        // request path.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            startLoaction();
        } else {
            // The rationale string is shown by EasyPermissions, and the result comes back through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, getString(R.string.need_loadduing_permissions), TYPE_LOACTION, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what raises onPermissionsGranted and
        // onPermissionsDenied; without it neither callback would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Called with the granted part of a request; a partly denied set is left to onPermissionsDenied.
        if (requestCode == TYPE_LOACTION && EasyPermissions.hasPermissions(this, LOACTION_PERMISSIONS)) {//定位权限通过
            startLoaction();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == TYPE_LOACTION) {//定位权限被拒绝
            // On denial the user gets a dialog whose confirm button opens this app's system
            // settings page, where location access can be granted by hand.
            final CustomizeDialog dialog = new CustomizeDialog(this, R.style.MyDialogStyle);
            dialog.setContentText(getString(R.string.no_pressiom_loaction));
            dialog.setExitTrueText(getString(R.string.go_setting), new CustomizeDialog.onExitTrueListenter() {
                @Override
                public void onClick() {
                    Intent intent = new Intent();
                    // Needed when starting a settings screen that belongs to another app.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // GINGERBREAD and later use the app details action with a package URI. The
                    // else branch covers every older level, FROYO and below, through the legacy
                    // InstalledAppDetails component and its package extra.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                    }
                    startActivity(intent);
                }
            });
            dialog.show();
            // Failure is reported right away while the dialog is showing, not after the user
            // chooses.
            loactionFailure();
        }
    }

    /**
     * 开始定位
     */
    private void startLoaction() {
        // Each call builds a fresh option, listener and client, replacing the previous references;
        // a previous client is stopped and released first.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // A fresh option, listener and client are built on every call, replacing the earlier
        // references.
        mLocationOption = new AMapLocationClientOption();
        // Requests a one-shot fix using the latest result; the client is also stopped by hand
        // after the first success.
        mLocationOption.setOnceLocationLatest(true);
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {

                // A null location is dropped, and neither success nor failure is reported.
                if (amapLocation != null) {
                    // LOCATION_SUCCESS means a usable fix.
                    if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        //可在其中解析amapLocation获取相应内容。
                        String city = amapLocation.getCity();//城市信息
                        bean = new LoactionBean();
                        // Left as an empty string to mean unknown.
                        bean.gps_status = "";//未知
                        bean.floor = amapLocation.getFloor();
                        bean.building_id = amapLocation.getBuildingId();
                        bean.aoi_name = amapLocation.getAoiName();
                        bean.ad_code = amapLocation.getAdCode();
                        bean.city_code = amapLocation.getCityCode();
                        bean.street_num = amapLocation.getStreetNum();
                        bean.street = amapLocation.getStreet();
                        bean.district = amapLocation.getDistrict();
                        bean.city = amapLocation.getCity();
                        bean.prov = amapLocation.getProvince();
                        bean.country = amapLocation.getCountry();
                        bean.address = amapLocation.getAddress();
                        // Numeric values become strings by concatenation; a latitude of 31.25 is
                        // stored as "31.25".
                        bean.accuracy = amapLocation.getAccuracy() + "";
                        bean.longitude = amapLocation.getLongitude() + "";
                        bean.latitude = amapLocation.getLatitude() + "";
                        bean.location_type = amapLocation.getLocationType() + "";
                        mLocationClient.stopLocation();
                        mLocationClient.onDestroy();
                        // The message code 10 is ignored. Posting moves delivery onto the main
                        // looper and lets onDestroy cancel it if the activity goes away first.
                        mHandler.sendEmptyMessage(10);
                        LogUtil.v("打印log");
                    } else {
                        // Errors report failure directly instead of going through the handler, and
                        // bean keeps its previous value.
                        loactionFailure();
                        LogUtil.e("location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        };
        // Built from the application context, so the client does not hold a reference to this
        // activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    public void deliverLocation() {
        // The subclass receives the fix before it is stored through LoactionUtils.
        loactionSuccess(bean);
        LoactionUtils.setLoaction(bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending success message so deliverLocation cannot run after destroy, and releases the
        // location client with its listener.
        mHandler.removeCallbacksAndMessages(null);//移除call back message
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
