/*
 * Lets the banner library show images in drawee views: createImageView supplies SimpleDraweeView
 * instances, and displayImage loads each path through ImageLoaddingUtils. The casts need String
 * paths and views made by createImageView.
 */
package com.renteren.trafmarket.android.pager.hyauctiondetails;

import android.content.Context;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

public class HyGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, final Object path, ImageView imageView) {
        ImageLoaddingUtils.loadImage((String) path, (SimpleDraweeView) imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }
}
