/*
 * A bottom option menu whose cancel row also calls a registered listener. It exposes the window
 * made by showPopupWindow, which is null before the first show.
 */
package android.trafmarket.renteren.com.projectlib.view;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * 网页选择文件用的底部选项：取消时要通知网页（回传空结果）
 */
public class BottomPopupOptionWebView extends BottomPopupOption {
    private onPopupWindowCannelLister mCannelListener;

    public interface onPopupWindowCannelLister {
        void cannel();
    }

    public BottomPopupOptionWebView(Context context) {
        super(context);
    }

    public void setItemCannelListener(onPopupWindowCannelLister listener) {
        mCannelListener = listener;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    @Override
    protected void onCancel() {
        // With no listener set, cancel only closes the window.
        if (mCannelListener != null) {
            mCannelListener.cannel();
        }
    }
}
