/*
 * A bottom pop-up menu built from a list of item texts. showPopupWindow inflates a layout that
 * already holds a cancel row, inserts one row per item ahead of it, and shows the window at the
 * bottom of the activity. Tapping an item passes its index to the listener and closes the window.
 * Tapping cancel calls the onCancel hook, which subclasses can override, and then closes it.
 */
package android.trafmarket.renteren.com.projectlib.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.trafmarket.renteren.com.projectlib.R;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 底部弹出的选项列表，最后一项是“取消”
 */
public class BottomPopupOption {
    protected final Context mContext;
    private String[] mItems = new String[0];
    private onPopupWindowItemClickListener mItemClickListener;
    protected PopupWindow mPopupWindow;

    public interface onPopupWindowItemClickListener {
        void onItemClick(int position);
    }

    public BottomPopupOption(Context context) {
        mContext = context;
    }

    public void setItemText(String... items) {
        mItems = items;
    }

    public void setItemClickListener(onPopupWindowItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void showPopupWindow() {
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popup_bottom_option, null);
        for (int i = 0; i < mItems.length; i++) {
            final int position = i;
            // The row is inflated against root without attaching it, so it gets its parent's
            // layout params and is added once, below.
            TextView item = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_popup_option, root, false);
            item.setText(mItems[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(position);
                    }
                    dismiss();
                }
            });
            // Adding at index i keeps the items in order and places them ahead of the layout's own
            // children.
            root.addView(item, i);
        }
        root.findViewById(R.id.tv_option_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
                dismiss();
            }
        });
        // The window is focusable, so it takes key events such as back and closes on a touch
        // outside it. Its background is fully transparent.
        mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // mContext must be an Activity, because any other Context makes this cast throw
        // ClassCastException.
        mPopupWindow.showAtLocation(((android.app.Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    protected void onCancel() {
    }

    /**
     * Does nothing until showPopupWindow has created the window.
     */
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
