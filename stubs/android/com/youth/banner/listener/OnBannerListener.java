// Stand-in for com.youth.banner.listener.OnBannerListener (youth banner library, not served by any registry).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index of the clicked image in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
