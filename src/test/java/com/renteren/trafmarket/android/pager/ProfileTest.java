package com.renteren.trafmarket.android.pager;

import static com.renteren.trafmarket.android.pager.AccountSteps.*;
import static org.junit.Assert.*;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.customizeview.MyEditText;
import com.renteren.trafmarket.android.pager.editnickname.EditNickNameActivity;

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
}
