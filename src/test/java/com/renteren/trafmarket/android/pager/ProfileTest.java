/*
 * Robolectric tests for the profile screens. They cover nickname editing, including after the
 * screen is recreated, real-name certification with the ID number typed on the custom keyboard,
 * and changing the avatar through album, camera and uCrop cropping. Each test puts a user into the
 * stub server's Store, logs in as that user and drives the screen with the AccountSteps helpers.
 * It then waits for the screen to finish or for the upload to land. Last, it checks that the Store
 * user and the local login from saved() carry the same new value.
 */
package com.renteren.trafmarket.android.pager;

import static com.renteren.trafmarket.android.pager.AccountSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.customizeview.MyEditText;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteren.trafmarket.android.pager.userinfo.UserInfoActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;

import com.draravan.customkeyboard.KeyboardUtils;
import com.renteren.trafmarket.android.pager.editnickname.EditNickNameActivity;
import com.renteren.trafmarket.android.pager.realname.RealNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Job 8: the nickname, prefilled from the saved user, edited and saved on the server and here. */
    @Test
    public void editNickname() throws Exception {
        // The user is added and given a nickname before logging in, so the field's prefill can be
        // checked against that nickname.
        Store.User user = Store.addUser("13944440001", "");
        user.nname = "老名字";
        loggedIn("13944440001", "");
        EditNickNameActivity edit = open(EditNickNameActivity.class);
        // MyEditText returns its content through getTexts().
        assertEquals("老名字", ((MyEditText) edit.findViewById(R.id.et_nick_name)).getTexts());
        type(edit, R.id.et_nick_name, "新名字");
        tap(edit, R.id.tv_save);
        waitFor(edit::isFinishing);
        assertEquals("新名字", user.nname);
        assertEquals("新名字", saved().getNname());
    }

    /** Job 8: the nickname screen recreated (a rotation): one view fragment, which still saves through its presenter. */
    @Test
    public void editNicknameAfterRecreation() throws Exception {
        Store.User user = Store.addUser("13944440004", "");
        loggedIn("13944440004", "");
        // The activity is built by hand so it can be recreated right after setup, the way a
        // rotation would recreate it.
        EditNickNameActivity edit = org.robolectric.Robolectric.buildActivity(EditNickNameActivity.class, new Intent()).setup().recreate().get();
        idle();
        int frame = android.trafmarket.renteren.com.projectlib.R.id.content_frame;
        // Counts the fragments whose container id is the library's content_frame. Exactly one must
        // remain after recreation.
        assertEquals(1, edit.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == frame).count());
        // Saving from the recreated screen must still reach the server and change the Store
        // nickname.
        type(edit, R.id.et_nick_name, "转屏后");
        tap(edit, R.id.tv_save);
        waitFor(edit::isFinishing);
        assertEquals("转屏后", user.nname);
    }

    /** Job 8: real-name certification, the ID number typed on the identity keyboard. */
    @Test
    public void realName() throws Exception {
        Store.User user = loggedIn("13944440002", "pw1234");
        RealNameActivity real = open(RealNameActivity.class);
        type(real, R.id.et_real_name, "张三");
        // Focusing the ID field is what shows the custom keyboard, so the test focuses it and
        // idles before checking that the keyboard is showing.
        real.findViewById(R.id.et_people_numebr).requestFocus();
        idle();
        assertTrue(KeyboardUtils.mCustomKeyboard.isShowing());
        // Each character goes to the keyboard's onKey with its char value as the key code, and the
        // trailing X is typed the same way.
        for (char c : "11010119900307123X".toCharArray()) {
            KeyboardUtils.mCustomKeyboard.onKey(c, null);
        }
        assertEquals("11010119900307123X", ((TextView) real.findViewById(R.id.et_people_numebr)).getText().toString());
        tap(real, R.id.tv_go_certification);
        waitFor(real::isFinishing);
        // After certification the Store marks real_name as "1" and keeps the typed name as uname,
        // and the saved login must match both.
        assertEquals("1", user.real_name);
        assertEquals("张三", user.uname);
        assertEquals("1", saved().getReal_name());
        assertEquals("张三", saved().getUname());
    }

    /** Job 8: the avatar: album or camera (through the FileProvider; a cancelled photo is not cropped), cropped by uCrop, uploaded, shown. */
    @Test
    public void avatarFromCameraCroppedAndUploaded() throws Exception {
        Store.User user = loggedIn("13944440003", "pw1234");
        UserInfoActivity info = open(UserInfoActivity.class);
        assertEquals("13944440003", ((TextView) info.findViewById(R.id.tv_phone_number)).getText().toString());
        // Tapping the avatar row opens a popup whose child 0 is the album option and child 1 the
        // camera option.
        tap(info, R.id.rl_account_image);
        ViewGroup options = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.getChildAt(0).performClick(); // 从相册选择
        // The album choice starts an ACTION_PICK intent. Reading it consumes it, so the camera
        // steps below start from an empty queue.
        assertEquals(Intent.ACTION_PICK, shadowOf(info).getNextStartedActivity().getAction());

        // The camera path is taken with external storage mounted and the camera and storage
        // permissions granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device with storage
        forgetFileProviderRoots();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(info, R.id.rl_account_image);
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick(); // 拍照, cancelled
        // The camera intent is answered with RESULT_CANCELED; after idling, no crop screen may
        // have been started.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle();
        assertNull("no photo taken, nothing to crop", shadowOf(info).getNextStartedActivity());
        tap(info, R.id.rl_account_image);
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick(); // 拍照
        Intent camera = shadowOf(info).getNextStartedActivity();
        // The camera gets its output Uri from the app's FileProvider, whose authority is the
        // package name plus ".fileprovider".
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".fileprovider", photo.getAuthority());
        // An OK camera result makes the screen start UCropActivity with an output Uri for the
        // cropped file.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        idle();

        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // A small file is written at the crop output path before the OK result is delivered, so
        // the screen has a file to upload.
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}); // what uCrop would write
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload is asynchronous, so the wait ends once the Store holds a non-empty portrait
        // path that the saved login also shows.
        waitFor(() -> !user.portait.isEmpty() && user.portait.equals(saved().getPortait()));
        assertTrue(user.portait.contains("/files/portait/"));
        assertEquals(user.portait, saved().getPortait());
    }
}
