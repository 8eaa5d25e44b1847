/*
 * Shows a QR code for a given text together with three share buttons. Each button draws the QR
 * bitmap over a background image and hands the result to a listener with a type code, then closes
 * the dialog. setQRCode must be called before any button is pressed, because the merge step draws
 * the stored QR bitmap. A static application context, set by every constructor, is shared with the
 * static helpers, so those helpers need at least one ShareDialog to have been built first.
 */
package com.renteren.trafmarket.android.pager.sharePage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renteren.trafmarket.android.R;

public class ShareDialog extends Dialog {
    @InjectView(R.id.share_code_view)
    ImageView shareCodeView;
    @InjectView(R.id.wx_view)
    TextView wxView;
    @InjectView(R.id.circle_view)
    TextView circleView;
    @InjectView(R.id.qq_view)
    TextView qqView;
    @InjectView(R.id.share_layout)
    LinearLayout shareLayout;
    @InjectView(R.id.content_layout)
    LinearLayout contentLayout;

    /**
     * Holds the QR bitmap from the latest setQRCode call and stays null until then; every share
     * button draws it.
     */
    private Bitmap codeBitmap;

    public ShareDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public ShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }


    protected ShareDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * Static, so it is shared by every instance; the most recent construction sets it to the
     * application's context, so no Activity is kept after it is gone.
     */
    private static Context context;

    /**
     * Saves the application context for the static helpers and builds the dialog's content. The
     * layout is inflated without a parent and its fields are bound before it becomes the content
     * view, so every field is usable as soon as a constructor returns.
     */
    private void initView() {
        context = getContext().getApplicationContext();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.share_dialog_layout, null);
        ButterKnife.inject(ShareDialog.this, view);
        setContentView(view);
    }

    /**
     * Receives the finished share image. When it is null, a button still builds the image but
     * nothing is delivered and the dialog stays open.
     */
    private onShareListener mShareListener;

    public void setOnShareListener(onShareListener mShareListener) {
        this.mShareListener = mShareListener;
    }

    /**
     * Asks QRCodeUtil for a 480 by 480 bitmap of the text, shows it in the dialog and keeps it for
     * merging.
     */
    public void setQRCode(String textureUrl) {
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(textureUrl,480,480);
        shareCodeView.setImageBitmap(qrCodeBitmap);
        codeBitmap = qrCodeBitmap;
    }

    @OnClick({R.id.wx_view, R.id.circle_view, R.id.qq_view})
    public void onClick(View view) {
        // Every case decodes a fresh copy of the same background, merges the QR code onto it and
        // reports type 0 for the wx button, 1 for the circle button and 2 for the qq button. The
        // dialog is dismissed only after a listener has received the image.
        switch (view.getId()) {
            case R.id.wx_view:
                Bitmap wxBackground = BitmapFactory.decodeResource(context.getResources(),R.mipmap.share_out_bg);
                Bitmap wxBitmap = mergeThumbnailBitmap(wxBackground,codeBitmap);
                if (mShareListener != null) {
                    mShareListener.onShareTypeListener(0,wxBitmap);
                    dismiss();
                }
                break;
            case R.id.circle_view:
                Bitmap circleBackground = BitmapFactory.decodeResource(context.getResources(),R.mipmap.share_out_bg);
                Bitmap circleBitmap = mergeThumbnailBitmap(circleBackground,codeBitmap);
                if (mShareListener != null) {
                    mShareListener.onShareTypeListener(1, circleBitmap);
                    dismiss();
                }
                break;
            case R.id.qq_view:
                Bitmap qqBackground = BitmapFactory.decodeResource(context.getResources(),R.mipmap.share_out_bg);
                Bitmap qqBitmap = mergeThumbnailBitmap(qqBackground,codeBitmap);
                if (mShareListener != null) {
                    mShareListener.onShareTypeListener(2,qqBitmap);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * shareType is one of the codes 0, 1 or 2 chosen in onClick, and bitmap is the merged
     * background with the QR code.
     */
    public interface onShareListener {
        void onShareTypeListener(int shareType,Bitmap bitmap);
    }

    /**
     * Turns on the view's drawing cache, copies the cached image and flattens the copy onto white.
     * It returns null when the view produces no cache or when any step throws. It reads the static
     * context, so it depends on a ShareDialog having been constructed.
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        final boolean drawingCacheEnabled = true;
        Bitmap drawingCache = null;
        try {
            view.setDrawingCacheEnabled(drawingCacheEnabled);
            drawingCache = view.getDrawingCache();
            if(drawingCache != null) {
                // The copy is needed because the cache bitmap belongs to the view and is released
                // once the cache is turned off two lines later.
                drawingCache = Bitmap.createBitmap(drawingCache);
                drawingCache = drawableBitmapOnWhiteBg(context, drawingCache);
                view.setDrawingCacheEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            drawingCache = null;
        }
        return drawingCache;
    }

    /**
     * Makes an ARGB_8888 bitmap the same size as the input, fills it with white and draws the
     * input at the origin, so transparent pixels come out white.
     */
    public static Bitmap drawableBitmapOnWhiteBg(Context mContext, Bitmap bitmap) {
        Bitmap whiteBgBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whiteBgBitmap);
        canvas.drawColor(mContext.getResources().getColor(android.R.color.white));
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return whiteBgBitmap;
    }

    //合成两张图片
    private Bitmap mergeThumbnailBitmap(Bitmap appIcon, Bitmap thumbnailIcon) {
        Bitmap mergedBitmap = Bitmap.createBitmap(appIcon.getWidth(),
                appIcon.getHeight(), appIcon.getConfig());
        Canvas canvas = new Canvas(mergedBitmap);
        Paint paint = new Paint();
        paint.setAlpha(255);
        canvas.drawBitmap(appIcon, 0, 0, null);
        canvas.drawBitmap(thumbnailIcon, (float) (appIcon.getWidth() * 0.24),
                (float) (appIcon.getHeight() * 0.46), paint);
        return mergedBitmap;
    }
}
