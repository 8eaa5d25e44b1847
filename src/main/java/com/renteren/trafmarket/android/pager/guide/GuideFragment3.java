/*
 * Shows one page of the guide pager. After the layout is inflated and bound, onResume fills the
 * image, title and content from the guide entry. It also downloads the same image on a background
 * task, only to measure it, and sets the image view's height so it keeps the picture's aspect
 * ratio at full screen width. It then shows or hides the start button, and a click on that button
 * hands control to the hosting GuidePagesActivity through goIndex.
 */
package com.renteren.trafmarket.android.pager.guide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.trafmarket.renteren.com.projectlib.utils.ScreenUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.GuideList;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One page of the guide pager. setGuideData and setVisible must be called before the page resumes,
 * because onResume reads both.
 */
public class GuideFragment3 extends Fragment {

    /**
     * Guide entry for this page; onResume reads its img_path, title and show_status_label.
     */
    private GuideList guideData;

    @InjectView(R.id.now_start)
    TextView mNowStart;
    @InjectView(R.id.img_grudie_photo)
    SimpleDraweeView mImageView;
    @InjectView(R.id.tv_guide_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_guide_content)
    TextView mTvContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent; the fragment manager adds the returned view to the pager's
        // container.
        View view = View.inflate(getContext(), R.layout.fragment_guide_3, null);
        // Binds the four annotated fields and the start button's click; onDestroyView undoes this.
        ButterKnife.inject(this, view);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


        // If guideData was never set, the NullPointerException is caught here and the page stays
        // blank instead of crashing.
        try {
            ImageLoaddingUtils.loadImage(guideData.img_path,mImageView);
            // The image is fetched a second time here only to read its size for the view height.
            getBitmap(guideData.img_path);
            // Title and label are parsed as HTML, so markup in the config text is rendered rather
            // than shown literally.
            mTvTitle.setText(Html.fromHtml(guideData.title));
            mTvContext.setText(Html.fromHtml(guideData.show_status_label));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept in its own try, so a failure while filling the content above still lets the button
        // visibility be set.
        try {
            if (visible) {
                mNowStart.setVisibility(View.VISIBLE);
            } else mNowStart.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.now_start)
    public void onClick() {
        FragmentActivity activity = getActivity();
        // Assumes the host is GuidePagesActivity; any other host makes this cast throw
        // ClassCastException.
        GuidePagesActivity pagesActivity = (GuidePagesActivity) activity;
        pagesActivity.goIndex();
    }

    public void setGuideData(GuideList guideData) {
        this.guideData = guideData;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Set by the adapter, which passes true only for the last page, so only that page shows the
     * start button.
     */
    private boolean visible;


    /**
     * Returns an open response stream, or null when the path is empty, the response code is not
     * 200, or any exception occurs; the caller must close a returned stream.
     */
    private InputStream getInputStream(String path) {
        InputStream inPutStream = null;
        try {
            if (!TextUtils.isEmpty(path)) {
                URL url = new URL(path);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Only connecting is bounded, at 5000 ms; reading has no timeout set here.
                connection.setConnectTimeout(5000);
                connection.setDoInput(true);
                connection.setRequestMethod("GET");

                if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                    inPutStream = connection.getInputStream();
                } else {
                    connection.disconnect();
                    final FragmentActivity activity = getActivity();
                    // This runs on the AsyncTask's worker thread, so the toast has to be posted to
                    // the UI thread; if the fragment is detached, getActivity gives null and the
                    // exception is caught below.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inPutStream;
    }


    /**
     * Starts a one-off task that downloads the image in doInBackground and, on the UI thread in
     * onPostExecute, resizes mImageView from the bitmap's proportions.
     */
    public void getBitmap(final String url) {
        new AsyncTask<Void, Void, Bitmap>() {


            @Override
            protected Bitmap doInBackground(Void... voids) {
                System.out.println("url : " + url);
                InputStream input = getInputStream(url);
                Bitmap bitmap = null;
                if (input != null) {
                    // decodeStream returns null for data it cannot decode, which leads to the same
                    // fallback as a failed download.
                    bitmap = BitmapFactory.decodeStream(input);
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return bitmap;

            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // If the download failed, the launcher icon is used so the height ratio below
                // still has a bitmap to read (while the page is still attached).
                if (bitmap == null && isAdded())
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                try {
                    ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
                    // The 1.0 forces floating-point division; integer division would give 0 for
                    // any image wider than tall. For a 1080 px screen and an 800×400 bitmap:
                    // 400/800.0 = 0.5, so the height is 540.
                    layoutParams.height = (int) (ScreenUtil.getScreenWidth(getContext().getApplicationContext()) * (bitmap.getHeight() / (bitmap.getWidth() * 1.0)));
                    mImageView.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                super.onPostExecute(bitmap);
            }
        }.execute();

    }


}
