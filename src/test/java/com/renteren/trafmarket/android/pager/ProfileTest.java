package com.renteren.trafmarket.android.pager;

import static com.renteren.trafmarket.android.pager.AccountSteps.*;
import static org.junit.Assert.*;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.customizeview.MyEditText;
import android.widget.TextView;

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
        Store.User user = Store.addUser("13944440001", "");
        user.nname = "老名字";
        loggedIn("13944440001", "");
        EditNickNameActivity edit = open(EditNickNameActivity.class);
        assertEquals("老名字", ((MyEditText) edit.findViewById(R.id.et_nick_name)).getTexts());
        type(edit, R.id.et_nick_name, "新名字");
        tap(edit, R.id.tv_save);
        waitFor(edit::isFinishing);
        assertEquals("新名字", user.nname);
        assertEquals("新名字", saved().getNname());
    }

    /** Job 8: real-name certification, the ID number typed on the identity keyboard. */
    @Test
    public void realName() throws Exception {
        Store.User user = loggedIn("13944440002", "pw1234");
        RealNameActivity real = open(RealNameActivity.class);
        type(real, R.id.et_real_name, "张三");
        real.findViewById(R.id.et_people_numebr).requestFocus();
        idle();
        assertTrue(KeyboardUtils.mCustomKeyboard.isShowing());
        for (char c : "11010119900307123X".toCharArray()) {
            KeyboardUtils.mCustomKeyboard.onKey(c, null);
        }
        assertEquals("11010119900307123X", ((TextView) real.findViewById(R.id.et_people_numebr)).getText().toString());
        tap(real, R.id.tv_go_certification);
        waitFor(real::isFinishing);
        assertEquals("1", user.real_name);
        assertEquals("张三", user.uname);
        assertEquals("1", saved().getReal_name());
        assertEquals("张三", saved().getUname());
    }
}
