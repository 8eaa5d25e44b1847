/*
 * Loads an image path into a Fresco SimpleDraweeView; both methods hand the path straight to
 * setImageURI and behave identically.
 */
package android.trafmarket.renteren.com.projectlib.utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageLoaddingUtils {
    public static void loadImage(String path, SimpleDraweeView imageView) {
        imageView.setImageURI(path);
    }

    public static void loadUserImage(String path, SimpleDraweeView imageView) {
        imageView.setImageURI(path);
    }
}
