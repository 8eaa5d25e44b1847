/*
 * Retrofit service for the app's server calls. Each method maps one POST path to an Observable of
 * BaseData that wraps typed data, and the request is made only when that Observable is subscribed,
 * as HttpHelper.startRequestData does. Form methods send each @Field as a URL-encoded pair; a null
 * argument is left out, and an int argument is sent as its decimal text. uploadImage instead sends
 * a multipart body built by the caller.
 */
package com.renteren.trafmarket.android.httputils;

import android.trafmarket.renteren.com.projectlib.bean.BaseData;

import com.renteren.trafmarket.android.bean.AuctionDetailsBean;
import com.renteren.trafmarket.android.bean.AuctionListBean;
import com.renteren.trafmarket.android.bean.AuctionOrderDetailBean;
import com.renteren.trafmarket.android.bean.AuctionOrderReceiveBean;
import com.renteren.trafmarket.android.bean.AuctionPageBean;
import com.renteren.trafmarket.android.bean.AuctioningBean;
import com.renteren.trafmarket.android.bean.BindAddressbean;
import com.renteren.trafmarket.android.bean.LoginBean;
import com.renteren.trafmarket.android.bean.OrderBean;
import com.renteren.trafmarket.android.bean.RegisterBean;
import com.renteren.trafmarket.android.bean.ReturnAddress;
import com.renteren.trafmarket.android.bean.TenderOfferBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 服务端接口：全部是表单POST，返回 {"result":200,"message":"..","data":..}
 */
public interface RenterenApis {

    // ---- 崩溃日志 ----

    @FormUrlEncoded
    @POST("wap/upload_error_message")
    Observable<BaseData<String>> uploadErrorMessage(@Field("message") String message);

    // ---- 账号：登录、注册、密码、手机号、资料、设置 ----

    @FormUrlEncoded
    @POST("wap/get_check_code")
    Observable<BaseData<RegisterBean>> getCheckCode(@Field("phone") String phone, @Field("type") String type, @Field("uid") String uid);

    /**
     * login_type is sent beside the password field, which carries whatever the caller passes as
     * codeOrPassword; the data is a LoginBean.
     */
    @FormUrlEncoded
    @POST("wap/login")
    Observable<BaseData<LoginBean>> goLogin(@Field("phone") String phone, @Field("login_type") String loginType, @Field("password") String codeOrPassword);

    /**
     * Returns the same LoginBean type as goLogin; is_agree travels as text like every other field
     * here.
     */
    @FormUrlEncoded
    @POST("wap/register")
    Observable<BaseData<LoginBean>> goRegister(@Field("phone") String phone, @Field("code") String code, @Field("password") String password, @Field("is_agree") String isAgree);

    /**
     * Sends the new password together with a code and a type for uid; the data is a plain string.
     */
    @FormUrlEncoded
    @POST("wap/update_password")
    Observable<BaseData<String>> updataPassword(@Field("uid") String uid, @Field("password") String password, @Field("code") String code, @Field("type") String type);

    /**
     * check_type is sent with value, which is filled from the caller's codeOrPassword.
     */
    @FormUrlEncoded
    @POST("wap/check_user")
    Observable<BaseData<String>> chekLoginAboutPhone(@Field("uid") String uid, @Field("check_type") String checkType, @Field("value") String codeOrPassword);

    /**
     * The new phone goes with its code and the uid.
     */
    @FormUrlEncoded
    @POST("wap/update_phone")
    Observable<BaseData<String>> updataPhoneNumber(@Field("uid") String uid, @Field("phone") String phone, @Field("code") String code);

    /**
     * Only uid and nname are sent.
     */
    @FormUrlEncoded
    @POST("wap/update_nname")
    Observable<BaseData<String>> updateNname(@Field("uid") String uid, @Field("nname") String nname);

    @POST("wap/update_portait")
    Observable<BaseData<String>> uploadImage(@Body MultipartBody body);

    /**
     * Sends uname and idcard for uid.
     */
    @FormUrlEncoded
    @POST("wap/real_name")
    Observable<BaseData<String>> realName(@Field("uid") String uid, @Field("uname") String uname, @Field("idcard") String idcard);

    /**
     * Sends only uid and type.
     */
    @FormUrlEncoded
    @POST("wap/allow_push")
    Observable<BaseData<String>> isAllowPush(@Field("uid") String uid, @Field("type") String type);

    /**
     * Sends only registration_id, with no uid field.
     */
    @FormUrlEncoded
    @POST("wap/upload_id")
    Observable<BaseData<String>> uploadId(@Field("registration_id") String registrationId);

    /**
     * location is a single string field, and city_id is sent beside it.
     */
    @FormUrlEncoded
    @POST("wap/up_location")
    Observable<BaseData<String>> upLoaction(@Field("uid") String uid, @Field("location") String location, @Field("city_id") String cityId);

    // ---- 首页借款、产品、城市、签到、浏览记录 ----

    @FormUrlEncoded
    @POST("wap/product_list")
    Observable<BaseData<com.renteren.trafmarket.android.bean.ProductListBean>> getProductList(@Field("uid") String uid, @Field("label") String label, @Field("page") String page);

    /**
     * The reply is typed as RequestBannerBean.
     */
    @FormUrlEncoded
    @POST("wap/banner_list")
    Observable<BaseData<com.renteren.trafmarket.android.bean.RequestBannerBean>> getBannerList(@Field("uid") String uid);

    /**
     * Reads the sign-in records; signIn below is the call that posts one.
     */
    @FormUrlEncoded
    @POST("wap/sign_record")
    Observable<BaseData<com.renteren.trafmarket.android.bean.SignInRecordBean>> getSignInRecord(@Field("uid") String uid);

    /**
     * The data is a plain string.
     */
    @FormUrlEncoded
    @POST("wap/sign_in")
    Observable<BaseData<String>> signIn(@Field("uid") String uid);

    /**
     * page is sent as text; the BrowsingHistorysBeans reply carries has_next_page beside the
     * page's entries.
     */
    @FormUrlEncoded
    @POST("wap/browsing_history")
    Observable<BaseData<com.renteren.trafmarket.android.bean.BrowsingHistorysBeans>> getBrowsingHistory(@Field("uid") String uid, @Field("page") String page);

    /**
     * All ids to delete travel in the single bids string.
     */
    @FormUrlEncoded
    @POST("wap/del_browsing_history")
    Observable<BaseData<String>> delBrowsingHistory(@Field("uid") String uid, @Field("bids") String bids);

    /**
     * Sends lpid for uid.
     */
    @FormUrlEncoded
    @POST("wap/save_browsing_history")
    Observable<BaseData<String>> saveBrowsingHistory(@Field("uid") String uid, @Field("lpid") String lpid);

    // ---- 账单、日历、资产、财富 ----

    @FormUrlEncoded
    @POST("wap/get_assets")
    Observable<BaseData<com.renteren.trafmarket.android.bean.AssetsBean>> getAssets(@Field("uid") String uid);

    /**
     * The data is a List of BillListBean directly, not a wrapper bean.
     */
    @FormUrlEncoded
    @POST("wap/get_bill_list")
    Observable<BaseData<java.util.List<com.renteren.trafmarket.android.bean.BillListBean>>> getbillLlist(@Field("uid") String uid);

    /**
     * Full form of add_bill, with repayment_type, repayment_day and loan_date; Java picks this
     * overload for nine arguments.
     */
    @FormUrlEncoded
    @POST("wap/add_bill")
    Observable<BaseData<String>> addBill(@Field("uid") String uid, @Field("pid") String pid, @Field("product_name") String product_name,
                                         @Field("repayment_type") String repayment_type, @Field("repayment_amount") String repayment_amount,
                                         @Field("repayment_date") String repayment_date, @Field("repayment_day") String repayment_day,
                                         @Field("bill_nper") String bill_nper, @Field("loan_date") String loan_date);

    /**
     * Short form on the same add_bill path with six arguments. Here repayment_amount comes before
     * bill_nper and repayment_date, so callers must follow this order.
     */
    @FormUrlEncoded
    @POST("wap/add_bill")
    Observable<BaseData<String>> addBill(@Field("uid") String uid, @Field("pid") String pid, @Field("product_name") String product_name,
                                         @Field("repayment_amount") String repayment_amount, @Field("bill_nper") String bill_nper,
                                         @Field("repayment_date") String repayment_date);

    /**
     * year and month go as strings.
     */
    @FormUrlEncoded
    @POST("wap/get_repayment_calendar")
    Observable<BaseData<com.renteren.trafmarket.android.bean.RepymentCalenderBean>> getEepaymentCalendar(@Field("uid") String uid, @Field("year") String year,
            @Field("month") String month);

    /**
     * bid selects the bill whose details come back.
     */
    @FormUrlEncoded
    @POST("wap/get_bill_details")
    Observable<BaseData<com.renteren.trafmarket.android.bean.BillDetalsBean>> getBillDetails(@Field("bid") String bid);

    /**
     * Sends bid and bdid together.
     */
    @FormUrlEncoded
    @POST("wap/repayment")
    Observable<BaseData<String>> getRepayment(@Field("bid") String bid, @Field("bdid") String bdid);

    /**
     * The reply is typed as AssetAnlyBean.
     */
    @FormUrlEncoded
    @POST("wap/get_assets_analysis")
    Observable<BaseData<com.renteren.trafmarket.android.bean.AssetAnlyBean>> getAssetsAnalysis(@Field("uid") String uid);

    /**
     * The int arguments are sent as decimal text; for example, page_num 2 becomes "2".
     */
    @FormUrlEncoded
    @POST("wap/get_wealth_list")
    Observable<BaseData<com.renteren.trafmarket.android.bean.MyWealthBean>> getMyWealthData(@Field("uid") String uid, @Field("asset_type") int asset_type,
            @Field("trade_type") int trade_type, @Field("page_num") int page_num,
            @Field("page_size") int page_size);

    /**
     * Sends only uid.
     */
    @FormUrlEncoded
    @POST("wap/get_wealth_value")
    Observable<BaseData<com.renteren.trafmarket.android.bean.WealthValueBean>> getMyWealthVale(@Field("uid") String uid);

    // ---- 额度与认证 ----

    @FormUrlEncoded
    @POST("wap/query_quota")
    Observable<BaseData<com.renteren.trafmarket.android.bean.CreditBean>> queryQuota(@Field("uid") String uid);

    /**
     * Sends only uid and reads back a BaseInfoAuthBean.
     */
    @FormUrlEncoded
    @POST("wap/query_base_info_auth")
    Observable<BaseData<com.renteren.trafmarket.android.bean.BaseInfoAuthBean>> queryBaseInfoAuth(@Field("uid") String uid);

    /**
     * Fifteen fields; a null argument is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("wap/base_info_auth")
    Observable<BaseData<String>> goBasicInformationAuthentication(@Field("uid") String uid, @Field("uname") String uname,
            @Field("idcard") String idcard, @Field("month_max_repay_amount") String month_max_repay_amount,
            @Field("educational") String educational, @Field("vehicle_state") String vehicle_state,
            @Field("vehicle_state_note") String vehicle_state_note, @Field("house_state") String house_state,
            @Field("house_state_note") String house_state_note, @Field("social_security") String social_security,
            @Field("profession") String profession, @Field("running_income") String running_income,
            @Field("operating_life") String operating_life, @Field("month_income") String month_income,
            @Field("working_life") String working_life);

    /**
     * Sends service_passwd with agreement for uid.
     */
    @FormUrlEncoded
    @POST("wap/operator_auth")
    Observable<BaseData<String>> goOperatorAuth(@Field("uid") String uid, @Field("service_passwd") String service_passwd,
            @Field("agreement") String agreement);

    /**
     * Only the card number is sent; the CardTypeBean reply holds card_no, issuers and card_type.
     */
    @FormUrlEncoded
    @POST("wap/get_card_type")
    Observable<BaseData<com.renteren.trafmarket.android.bean.CardTypeBean>> getCardType(@Field("card_no") String card_no);

    /**
     * issuers and card_type use the same names as the fields in CardTypeBean.
     */
    @FormUrlEncoded
    @POST("wap/bank_card_auth")
    Observable<BaseData<String>> goBankCardAuth(@Field("uid") String uid, @Field("bank_card_no") String bank_card_no,
            @Field("bank_reserved_phone") String bank_reserved_phone, @Field("due_date") String due_date,
            @Field("issuers") String issuers, @Field("card_type") String card_type,
            @Field("verify_code") String verify_code, @Field("uname") String uname);

    // ---- 竞拍、订单、地址、支付 ----

    @FormUrlEncoded
    @POST("wap/auction_home")
    Observable<BaseData<AuctionPageBean>> loadAuctionHomePage(@Field("uid") String uid, @Field("loan_module") String loan_module);

    /**
     * Returns a List of AuctioningBean, like getLikeData below.
     */
    @FormUrlEncoded
    @POST("wap/auction_hot")
    Observable<BaseData<List<AuctioningBean>>> getAuctioning(@Field("uid") String uid, @Field("loan_module") String loan_module);

    /**
     * Same arguments and reply type as getAuctioning, on a different path.
     */
    @FormUrlEncoded
    @POST("wap/auction_like")
    Observable<BaseData<List<AuctioningBean>>> getLikeData(@Field("uid") String uid, @Field("loan_module") String loan_module);

    /** target_type: 110 新手专区, 120 十元专区 */
    @FormUrlEncoded
    @POST("wap/auction_zone")
    Observable<BaseData<List<AuctioningBean>>> getFourData(@Field("uid") String uid, @Field("target_type") String target_type, @Field("loan_module") String loan_module);

    /**
     * tid selects the item; no uid is sent.
     */
    @FormUrlEncoded
    @POST("wap/auction_details")
    Observable<BaseData<AuctionDetailsBean>> getAuctionDetails(@Field("tid") String tid, @Field("loan_module") String loan_module);

    /** coin_num: 本次加价（分）；出价排名经socket推送给关注该商品的用户 */
    @FormUrlEncoded
    @POST("wap/auction_offer")
    Observable<BaseData<TenderOfferBean>> tenderOffer(@Field("tid") String tid, @Field("uid") String uid, @Field("coin_num") String coin_num,
                                                     @Field("nickname") String nickname, @Field("city") String city, @Field("loan_module") String loan_module);

    /**
     * Returns a List of AuctionListBean for uid.
     */
    @FormUrlEncoded
    @POST("wap/auction_orders")
    Observable<BaseData<List<AuctionListBean>>> getAuctionListData(@Field("uid") String uid, @Field("loan_module") String loan_module);

    /**
     * ono selects the order.
     */
    @FormUrlEncoded
    @POST("wap/auction_order_details")
    Observable<BaseData<AuctionOrderDetailBean>> loadAuctionOrderDetails(@Field("ono") String ono, @Field("loan_module") String loan_module);

    /**
     * The only auction call here that sends neither loan_module nor uid.
     */
    @FormUrlEncoded
    @POST("wap/auction_order_receive")
    Observable<BaseData<AuctionOrderReceiveBean>> orderReceive(@Field("ono") String ono);

    /**
     * Sends contact, phone and address parts, and returns the result as ReturnAddress.
     */
    @FormUrlEncoded
    @POST("wap/address_add")
    Observable<BaseData<ReturnAddress>> saveAddress(@Field("uid") String uid, @Field("contact") String contact, @Field("mobile") String mobile, @Field("prov") String prov,
                                                    @Field("city") String city, @Field("area") String area, @Field("addr") String addr, @Field("loan_module") String loan_module);

    /**
     * Links ono and uaid for uid.
     */
    @FormUrlEncoded
    @POST("wap/auction_bind_address")
    Observable<BaseData<BindAddressbean>> bindAddress(@Field("uid") String uid, @Field("ono") String ono, @Field("uaid") String uaid, @Field("loan_module") String loan_module);

    /** 支付下单：返回支付页url，是否已付以订单状态为准 */
    @FormUrlEncoded
    @POST("wap/add_order")
    Observable<BaseData<OrderBean>> addOrder(@Field("uid") String uid, @Field("pay_type") String pay_type, @Field("product_type") String product_type, @Field("amount") String amount,
                                             @Field("order_no") String order_no, @Field("pay_info") String pay_info, @Field("loan_module") String loan_module);

    // ---- 事件 ----

    @FormUrlEncoded
    @POST("wap/event")
    Observable<BaseData<String>> eventRequest(@Field("event_data") String json);
}
