/*
 * Shows the version-update prompt. It uses the static message and force flag, which are not
 * assigned in this class. Closing the prompt without starting a download posts TYPE_GO_NEXT on
 * RxBus and finishes, so the app continues past the check.
 */
package com.renteren.trafmarket.android.checkversion;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.trafmarket.renteren.com.projectlib.utils.RxBus;

import com.allenliu.versionchecklib.core.VersionDialogActivity;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.customizeview.CustomizeVersionDialog;

/**
 * 版本更新提示：显示配置里的更新说明，强制更新时不能关闭；关闭后继续后续流程
 */
public class CustomVersionDialogActivity extends VersionDialogActivity {
    /**
     * Static, so the values persist across instances of this activity until something overwrites
     * them.
     */
    public static String updataMessage;
    public static boolean isForceUpdate;
    public static int customVersionDialogIndex;
    /**
     * Set only by the update-now button, so dismissing the dialog after dealAPK does not post
     * TYPE_GO_NEXT or finish the activity.
     */
    private boolean isDownloading;

    @Override
    protected void showVersionDialog() {
        CustomizeVersionDialog dialog = new CustomizeVersionDialog(this, R.style.MyDialogStyle);
        // A null or empty custom message falls back to the message the library supplies.
        dialog.setContentText(TextUtils.isEmpty(updataMessage) ? getVersionUpdateMsg() : updataMessage);
        // When forced, the close icon is hidden and the dialog is not cancelable, so back and
        // outside taps cannot dismiss it.
        dialog.setCloseVisisble(!isForceUpdate);
        dialog.setCancelable(!isForceUpdate);
        dialog.setExitTrueText(getString(R.string.update_now), new CustomizeVersionDialog.onExitTrueListenter() {
            @Override
            public void onClick() {
                isDownloading = true;
                dealAPK();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!isDownloading) {
                    RxBus.get().post(RxBus.TYPE_GO_NEXT);
                    finish();
                }
            }
        });
        dialog.show();
    }
}
