/*
 * Builds the guide pager's pages from the app config. The first constructor creates one
 * GuideFragment3 per guide entry and passes each its entry and whether it is the last page. The
 * second uses a caller-supplied fragment list as is.
 */
package com.renteren.trafmarket.android.pager.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renteren.trafmarket.android.bean.VersonInfoBean;
import com.renteren.trafmarket.android.utils.AppConfigUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList=new ArrayList<Fragment>();

    private FragmentActivity mActivity;

    public GuideFragmentAdapter(FragmentActivity activity , FragmentManager fm ) {
        super(fm);
        mActivity = activity ;
        VersonInfoBean.DataBean configBean = AppConfigUtils.getConfigBean(activity.getApplicationContext());

        // Any exception, such as a missing config or guide list, is swallowed, leaving the list
        // empty so getCount returns 0.
        try {
            for(int i=0;i<configBean.guideList.size();i++){
                GuideFragment3 guideFragment3 = new GuideFragment3();
                guideFragment3.setGuideData(configBean.guideList.get(i));
                // With three entries, pages 0 and 1 hide the start button and page 2 shows it.
                if(i==configBean.guideList.size()-1){
                    guideFragment3.setVisible(true);
                }else {
                    guideFragment3.setVisible(false);
                }
                fragmentList.add(guideFragment3);
            }
        }catch (Exception e){

        }


    }

    public GuideFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList =fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    
}
