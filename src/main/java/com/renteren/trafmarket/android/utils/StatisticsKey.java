package com.renteren.trafmarket.android.utils;

/**
 * Statistics event IDs. The string values are what get recorded, not the constant names.
 */
public class StatisticsKey {
    /**
     * Values do not follow the constant names: KEY_INDEX is "RenteRen_Home" and KEY_COLLECTION is
     * "RenteRen_keep". Match events by value, not by name.
     */
    public static final String KEY_INDEX = "RenteRen_Home";
    public static final String KEY_COLLECTION = "RenteRen_keep";
    public static final String KEY_ACCOUNT = "RenteRen_Account";
    public static final String KEY_CALENDAR = "RenteRen_Calendar";
    public static final String KEY_LOAN = "RenteRen_Loan";
    public static final String KEY_ASSETANALYSIS = "RenteRen_AssetAnalysis";
    public static final String KEY_RECORD = "RenteRen_Record";
    public static final String KEY_ASCENDINGLINE = "RenteRen_Ascendingline";
    public static final String KEY_ABOUTUS = "RenteRen_AboutUs";
    /**
     * ************ 统计 ************
     */
    /**
     * 点击按钮统计
     */
    // 首页banner管理
    public static final String BANNER = "banner";
    // 首页通知管理
    public static final String ANNOUNCEMENT = "announcement";
    // 设置-个人中心
    public static final String RENTEREN_SETTING = "RenteRen_Setting";
    // 登录或注册
    public static final String RENTEREN_LOGIN_OR_REGISTER = "RenteRen_Login_Or_Register";
    // 退出登录
    public static final String RENTEREN_LOGIN_OUT = "RenteRen_Login_Out";
    // 完善资料
    public static final String RENTEREN_UPDATE_BASIC_INFO_STAY = "RenteRen_Update_Basic_Info_Stay";
    // 信用详情
    public static final String RENTEREN_QUOTA_DESCRIPTION = "Quota_Description";
    // 记一笔（生活记账）
    public static final String RENTEREN_REMEMBER_A_PEN = "RenteRen_Remember_A_Pen";
    // 导入账单
    public static final String RENTEREN_IMPORT_BILLS = "RenteRen_Import_Bills";
    // 产品详情
    public static final String RENTEREN_PRODUCT_STAY = "RenteRen_Product_Stay";
    // 去评估
    public static final String RENTEREN_TO_EVALUATE = "To_Evaluate";
    // 清除缓存
    public static final String RENTEREN_CLEAR_CACHE = "Clear_Cache";
    // 升级
    public static final String RENTEREN_UPGRADE = "RenteRen_Upgrade";
    /**
     * 点击无效区域统计
     */
    // 首页头部无效区域点击事件
    public static final String RENTEREN_HOME_HEAD_IS_INVALID = "Home_Head_Is_Invalid";
    // 首页提额弹册 无效区域点击事件
    public static final String RENTEREN_INCREASE_AMOUNT_IS_INVALID = "Increase_Amount_Is_Invalid";
    // 资产分析 无效区域 点击事件
    public static final String RENTEREN_ASSET_ANALYSIS_IS_INVALID = "Asset_Analysis_Is_Invalid";
    // 资产日历 底部列表 无效区域 点击事件
    public static final String RENTEREN_ASSET_CALENDAR_LIST_IS_INVALID = "Asset_Calendar_List_Is_Invalid";
    // 资产日历 底部按钮栏 无效区域 点击事件
    public static final String RENTEREN_ASSET_CALENDAR_BUTTOM_BTN_IS_INVALID = "Asset_Calendar_Buttom_Btn";

}
