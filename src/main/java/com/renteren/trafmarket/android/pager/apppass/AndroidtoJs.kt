package com.renteren.trafmarket.android.pager.apppass

import android.content.Context

/**
 * 网页的JavaScript桥（名为"android"）；应用代码里没有调用它的成员
 */
class AndroidtoJs(val mContext: Context)
