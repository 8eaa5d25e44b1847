/*
 * Adapts the banner library's ImageLoader: createImageView supplies a Fresco SimpleDraweeView for
 * each page, and displayImage loads the path into it through ImageLoaddingUtils.
 */
package com.renteren.trafmarket.android.utils;

import android.content.Context;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页轮播图的图片加载：每页是一个SimpleDraweeView
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Both casts rely on the banner being given string paths and on createImageView having
        // made the view; anything else throws ClassCastException.
        ImageLoaddingUtils.loadImage((String) path, (SimpleDraweeView) imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }
}
