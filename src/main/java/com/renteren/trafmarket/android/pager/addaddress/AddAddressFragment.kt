/*
 * A form screen that collects a recipient name, a contact number, a region and a detailed address,
 * then passes them to the presenter's addAddress. When the activity is created, the fields are
 * prefilled from the host activity's intent extras. The region is held in mProv, mCity and
 * mDistrict, which are set either from those extras or from the bottom wheel popup's callback.
 * Taps on the region row and the save button both go to onClick. Save checks the fields one by one
 * and stops at the first failure with a toast.
 */
package com.renteren.trafmarket.android.pager.addaddress

import android.os.Bundle
import android.text.TextUtils
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.bean.CityBean
import android.trafmarket.renteren.com.projectlib.utils.RegexUtils
import android.trafmarket.renteren.com.projectlib.utils.SoftKeybordUtils
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.customizeview.BottomPopupCityChoseWheelView
import com.renteren.trafmarket.android.utils.CityUtils

class AddAddressFragment : BaseFragment<AddAddressContract.Presenter>(), AddAddressContract.View,View.OnClickListener, BottomPopupCityChoseWheelView.OnChoseClickListenter {
    /**
     * Called by the wheel popup after a pick. A null part becomes an empty string, so the label
     * never contains "null". For example, prov "A", city null and district "C" show "AC".
     */
    override fun onChoseCilckLister(prov: String?, city: String?, district: String?) {
        mProv = prov ?:""
        mCity = city ?:""
        mDistrict = district ?:""
        view.findViewById<TextView>(R.id.tv_are).setText(mProv+mCity+mDistrict)
    }
     /**
      * Save only checks mProv for emptiness, so mCity or mDistrict may still be empty when they
      * are sent to the presenter.
      */
     var mProv = ""
     var mCity = ""
     var mDistrict = ""
     /**
      * Taken from the "ono" extra, or empty when that extra is absent, and passed unchanged as the
      * last argument of addAddress.
      */
     var ono  = ""
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // layout's root element.
        return View.inflate(mContext, R.layout.fragment_add_address, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitleBar(true,getString(R.string.add_address),view.findViewById<TextView>(R.id.tv_title),view.findViewById<ImageView>(R.id.iv_back))
        // Both widgets use this fragment as their click listener; onClick tells them apart by view
        // id.
        view.findViewById<LinearLayout>(R.id.ll_chose_city).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_save_address).setOnClickListener(this)
             //接收上级界面传过来的数据
        val useNameString = mContext.intent.getStringExtra("useName")
        val contactString = mContext.intent.getStringExtra("contact")
          // Region extras default to an empty string, while name, contact and detail stay nullable
          // and go straight into setText.
          mProv = mContext.intent.getStringExtra("mProv")?:""
          mCity = mContext.intent.getStringExtra("mCity")?:""
          mDistrict = mContext.intent.getStringExtra("mDistrict")?:""
        val addressDetailString = mContext.intent.getStringExtra("addressDetail")
        ono = mContext.intent.getStringExtra("ono")?:""

        //设置相关界面
        view.findViewById<EditText>(R.id.et_use_name).setText(useNameString)
        view.findViewById<EditText>(R.id.et_contact).setText(contactString)
        // The three parts are joined with no separator, for example "X", "Y" and "Z" show as
        // "XYZ".
        view.findViewById<TextView>(R.id.tv_are).setText(mProv+mCity+mDistrict)
        view.findViewById<EditText>(R.id.et_address_detail).setText(addressDetailString)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ll_chose_city -> {
                //关闭软键盘
                SoftKeybordUtils.closeSoftKeybord(view.findViewById<LinearLayout>(R.id.ll_chose_city),mContext.applicationContext)
                // City data is loaded again on every tap. The popup is only built inside the
                // callback, after the data has arrived.
                CityUtils.initCityBean(mContext, object : CityUtils.OnGetCityListenter{
                    override fun onGetInfo(cityBeans: ArrayList<CityBean>?) {
                        ToastUtils.showToast(mContext.applicationContext,"数据解析成功")
                        val bottomPopupCityChoseWheelView = BottomPopupCityChoseWheelView(mContext, cityBeans)
                        // Registering this fragment routes the chosen region back through
                        // onChoseCilckLister, which updates both the fields and the label.
                        bottomPopupCityChoseWheelView.setOnchoseClickListenter(this@AddAddressFragment)
                        bottomPopupCityChoseWheelView.showPopupWindow()
                    }


                })
            }
            R.id.tv_save_address -> {
                    // Checks run in this order: name, contact not empty, contact format, province,
                    // detail. Each failure shows its own toast and returns, so at most one message
                    // appears per tap.
                    val useName = view.findViewById<EditText>(R.id.et_use_name).text.toString().trim()
                    if (TextUtils.isEmpty(useName)){
                        ToastUtils.showToast(mContext.applicationContext,getString(R.string.please_input_recipient))
                        return
                    }

                    val contact = view.findViewById<EditText>(R.id.et_contact).text.toString().trim()
                    if (TextUtils.isEmpty(contact)){
                        ToastUtils.showToast(mContext.applicationContext,getString(R.string.please_input_contact_information))
                        return
                    }
                    if (!RegexUtils.checkPhone(contact)){
                        ToastUtils.showToast(mContext.applicationContext,getString(R.string.please_input_right_contact_information))
                        return
                    }
                if (TextUtils.isEmpty(mProv)){
                    ToastUtils.showToast(mContext.applicationContext,getString(R.string.please_chose_are))
                    return
                }

                val addressDetail = view.findViewById<EditText>(R.id.et_address_detail).text.toString().trim()
                if (TextUtils.isEmpty(addressDetail)){
                    ToastUtils.showToast(mContext.applicationContext,getString(R.string.please_input_address_details))
                    return
                }
                // Name, contact and detail are trimmed, while the region parts and ono are sent
                // exactly as they are stored.
                mPresenter.addAddress(useName,contact,mProv,mCity,mDistrict,addressDetail,ono)
            }
        }
    }
}
