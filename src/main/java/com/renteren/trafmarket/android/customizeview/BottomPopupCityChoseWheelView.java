/*
 * Shows a bottom popup with three linked LoopView wheels for picking a province, a city within it
 * and a district within that city, all drawn from the CityBean list given at construction.
 * showPopupWindow inflates the layout, then addView fills the three name lists for the first
 * province and its first city. initWheelView binds those lists to the wheels and wires scroll
 * listeners that rebuild the lower lists when a higher wheel moves. dataProvince, dataCity and
 * dataArea are shared by these listeners and by the confirm handler, which checks the wheel
 * indexes against them before passing the three names on. The host window is dimmed while the
 * popup shows.
 */
package com.renteren.trafmarket.android.customizeview;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.trafmarket.renteren.com.projectlib.bean.CityBean;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bruce.pickerview.LoopScrollListener;
import com.bruce.pickerview.LoopView;
import com.renteren.trafmarket.android.R;

import java.util.ArrayList;
import java.util.List;

public class BottomPopupCityChoseWheelView {
    private Context mContext;
    private PopupWindow mPopupWindow;
    /**
     * The label texts and the looping flag are read only when showPopupWindow builds the wheels,
     * so they must be set before that call to take effect.
     */
    private String mStr = "";
    private String mStrBefor = "";
    private boolean mCanLooper;
    private BottomPopupCityChoseWheelView.OnChoseClickListenter mListenter;
    /**
     * Each province entry holds its cities in AdressCVOList, and each city holds its districts in
     * AdressDVOList; wheel indexes are used directly as indexes into these nested lists.
     */
    private final ArrayList<CityBean> mData;

    private LoopView wheelViewProvince, wheelViewCity, wheelViewArea;

    /**
     * Display names for the three wheels. dataCity and dataArea are replaced with new lists after
     * each higher wheel's scroll callback, so they describe the province and city chosen last.
     */
    private ArrayList<String> dataProvince;
    private ArrayList<String> dataCity;
    private ArrayList<String> dataArea;


    public BottomPopupCityChoseWheelView(Context context, ArrayList<CityBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnchoseClickListenter(BottomPopupCityChoseWheelView.OnChoseClickListenter listenr) {
        this.mListenter = listenr;
    }

    public void setBandText(String str) {
        this.mStr = str;
    }

    public void setBandBeforText(String str) {
        this.mStrBefor = str;
    }

    public void setCanLooper(boolean canLooper) {
        mCanLooper = canLooper;
    }

    /**
     * The cancel and confirm buttons are wired first, then the wheels are found and all three
     * lists are built, because initWheelView reads every list.
     */
    private void addView(View view) {
        TextView tvCannle = (TextView) view.findViewById(R.id.tv_cannel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);

        tvCannle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm press is ignored unless the first city of the selected province
                // matches the head of dataCity and the first district of the selected city matches
                // the head of dataArea, that is, unless the lists held by the wheels were built
                // for the current selection. An index error, such as a province with no cities,
                // also just returns and leaves the popup open.
                int provSelect = wheelViewProvince.getSelectedItem();
                int citySelect = wheelViewCity.getSelectedItem();
                int areSelect = wheelViewArea.getSelectedItem();
                try {
                    if (!mData.get(provSelect).AdressCVOList.get(0).CityName.equals(dataCity.get(0))) {
                        return;
                    }
                    if (!mData.get(provSelect).AdressCVOList.get(citySelect).AdressDVOList.get(0).DistrictName.equals(dataArea.get(0))) {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }

                // The indexes map straight onto the displayed lists; selections 1, 0 and 2, for
                // example, pass the second province, its first city and its third district. The
                // popup closes whether or not a listener is set.
                if (mListenter != null) {
                    mListenter.onChoseCilckLister(dataProvince.get(provSelect), dataCity.get(citySelect), dataArea.get(areSelect));
                }
                dismiss();
            }
        });

        wheelViewProvince = (LoopView) view.findViewById(R.id.wheel_view_province);
        wheelViewCity = (LoopView) view.findViewById(R.id.wheel_view_city);
        wheelViewArea = (LoopView) view.findViewById(R.id.wheel_view_area);
        initProvinceData();
        // Starts from the first province and its first city, matching the wheels' starting
        // position of 0.
        initCity(0);
        if (mData.size() > 0) {
            initAre(mData.get(0).AdressCVOList, 0);
        }

        initWheelView();


    }

    private void initProvinceData() {
        dataProvince = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            dataProvince.add(mData.get(i).ProviceName);
        }
    }

    /**
     * Rebuilds dataCity from the cities of the province at posistion; an index past the end leaves
     * the list empty.
     */
    private void initCity(int posistion) {
        dataCity = new ArrayList<>();
        if (mData.size() > posistion) {
            CityBean cityBean = mData.get(posistion);

            for (int i = 0; i < cityBean.AdressCVOList.size(); i++) {
                dataCity.add(cityBean.AdressCVOList.get(i).CityName);
            }
        }
    }

    /**
     * Rebuilds dataArea from the districts of the city at posistion within the given city list; an
     * index past the end leaves it empty.
     */
    private void initAre(List<CityBean.AdressCVOListBean> data, int posistion) {
        dataArea = new ArrayList<>();
        if (data.size() > posistion) {
            for (int i = 0; i < data.get(posistion).AdressDVOList.size(); i++) {
                dataArea.add(data.get(posistion).AdressDVOList.get(i).DistrictName);
            }
        }
    }

    private void initWheelView() {
        wheelViewProvince.setmBehidText(mStr);
        wheelViewProvince.setmBehidTextBefor(mStrBefor);
        wheelViewProvince.setCanLoop(mCanLooper);
        wheelViewProvince.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                // A new province resets the city wheel to its first entry and reloads districts
                // for that first city. When the province has no cities, the area wheel keeps its
                // previous list.
                initCity(item);

                if (dataCity.size() > 0) {
                    // indexOf of the element at position 0 resolves to 0, so the wheel starts on
                    // its first item. The position is set before setDataList is called.
                    int indexOf = dataCity.indexOf(dataCity.get(0));
                    wheelViewCity.setInitPosition(indexOf);
                }
                wheelViewCity.setDataList(dataCity);

                if (dataCity.size() > 0) {
                    initAre(mData.get(item).AdressCVOList, 0);
                    if (dataArea.size() > 0) {
                        int indexOf = dataArea.indexOf(dataArea.get(0));
                        wheelViewArea.setInitPosition(indexOf);
                    }
                    wheelViewArea.setDataList(dataArea);
                }
            }
        });
        if (dataProvince.size() > 0) {
            int indexOf = dataProvince.indexOf(dataProvince.get(0));
            wheelViewProvince.setInitPosition(indexOf);
        }
        wheelViewProvince.setDataList(dataProvince);


        wheelViewCity.setmBehidText(mStr);
        wheelViewCity.setmBehidTextBefor(mStrBefor);
        wheelViewCity.setCanLoop(mCanLooper);
        wheelViewCity.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                // Districts are looked up through the province wheel's current selection, so the
                // city index is paired with the province now on screen.
                initAre(mData.get(wheelViewProvince.getSelectedItem()).AdressCVOList, item);
                if (dataArea.size() > 0) {
                    int indexOf = dataArea.indexOf(dataArea.get(0));
                    wheelViewArea.setInitPosition(indexOf);
                }
                wheelViewArea.setDataList(dataArea);
            }
        });
        if (dataCity.size() > 0) {
            int indexOf = dataCity.indexOf(dataCity.get(0));
            wheelViewCity.setInitPosition(indexOf);
        }
        wheelViewCity.setDataList(dataCity);

        wheelViewArea.setmBehidText(mStr);
        wheelViewArea.setmBehidTextBefor(mStrBefor);
        wheelViewArea.setCanLoop(mCanLooper);
        // The area wheel feeds no other wheel, so its selection is read only when confirming.
        wheelViewArea.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
            }
        });
        if (dataArea.size() > 0) {
            int indexOf = dataArea.indexOf(dataArea.get(0));
            wheelViewArea.setInitPosition(indexOf);
        }
        wheelViewArea.setDataList(dataArea);
    }


    public void showPopupWindow() {

        // Each call inflates a fresh view and creates a new PopupWindow, so the wheels start again
        // from the first province.
        View popupWindow_view = LayoutInflater.from(mContext).inflate(R.layout.popup_chose_city_wheel_bottom, null);

        addView(popupWindow_view);

        mPopupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // The background drawable, together with the focusable and outside-touchable settings,
        // lets taps outside the popup close it. The dismiss listener then undims the window.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpa(false);
            }
        });

        this.show(popupWindow_view);
    }

    /**
     * The dimming runs even if the popup was already showing.
     */
    private void show(View v) {
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
        setWindowAlpa(true);
    }


    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Fades the host window's alpha over 400 ms, from 1.0 to 0.5 when opening and from 0.5 back to
     * 1.0 when closing. mContext must be an Activity, because its window is reached through a
     * cast. Before Honeycomb nothing happens, since ValueAnimator is unavailable there.
     */
    public void setWindowAlpa(boolean isopen) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            final Window window = ((Activity) mContext).getWindow();
            final WindowManager.LayoutParams lp = window.getAttributes();
            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ValueAnimator animator;
            if (isopen) {
                animator = ValueAnimator.ofFloat(1.0f, 0.5f);
            } else {
                animator = ValueAnimator.ofFloat(0.5f, 1.0f);
            }

            animator.setDuration(400);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The animated value is a Float that is read through its string form and
                    // parsed back, for example 0.75 halfway through the opening fade.
                    float value = Float.parseFloat(animation.getAnimatedValue().toString());
                    lp.alpha = value;
                    window.setAttributes(lp);
                }
            });
            animator.start();
        }
    }


    public interface OnChoseClickListenter {
        void onChoseCilckLister(String province, String city, String area);
    }

}
