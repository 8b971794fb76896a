/*
 * Tests the SMS password reset against the stub server. A code is requested for a registered
 * number and read back from the stub's code map, and the form checks the code and then the new
 * password before submitting. Opened with type 1, from settings, the screen changes its title and
 * fills in the signed-in user's number.
 */
package com.example.youjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;
import stubserver.StubServer;

/** Resetting the login password by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ActivityForgetThePasswordTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.signOut();
    }

    private static void set(ActivityForgetThePassword a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        // A registered user with a known password, so the change can be seen on the server record.
        Db.Rec u = server.db.addUser(AppTestSupport.newMobile(), "old");
        ActivityForgetThePassword a = Robolectric.buildActivity(ActivityForgetThePassword.class).setup().get();
        assertEquals("忘记密码", ((TextView) a.findViewById(R.id.tv_title_name)).getText().toString());
        set(a, R.id.et_phone, u.s("mobile"));
        AppTestSupport.click(a.findViewById(R.id.tv_send_code));
        AppTestSupport.idle();
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // After a code is sent, the send button stays disabled while its countdown runs.
        assertFalse(a.findViewById(R.id.tv_send_code).isEnabled());
        AppTestSupport.click(a.findViewById(R.id.btn_commit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        set(a, R.id.et_code, server.db.codes.get(u.s("mobile")));
        AppTestSupport.click(a.findViewById(R.id.btn_commit));
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        set(a, R.id.et_password, "new123");
        AppTestSupport.click(a.findViewById(R.id.btn_commit));
        AppTestSupport.idle();
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The new password is written to the server record, and the screen closes.
        assertEquals("new123", u.s("password"));
    }

    @Test
    public void unknownNumberAndWrongCodeAreRefused() {
        ActivityForgetThePassword a = Robolectric.buildActivity(ActivityForgetThePassword.class).setup().get();
        set(a, R.id.et_phone, AppTestSupport.newMobile());
        AppTestSupport.click(a.findViewById(R.id.tv_send_code));
        AppTestSupport.idle();
        // An unregistered number is refused by the server, and the send button is enabled again.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.tv_send_code).isEnabled());

        Db.Rec u = AppTestSupport.signIn(10);
        // Type 1 means the screen was opened from settings, so the phone field is filled from the
        // signed-in user.
        Intent fromSettings = new Intent(RuntimeEnvironment.getApplication(), ActivityForgetThePassword.class).putExtra("type", 1);
        ActivityForgetThePassword b = Robolectric.buildActivity(ActivityForgetThePassword.class, fromSettings).setup().get();
        assertEquals("修改登录密码", ((TextView) b.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals(u.s("mobile"), ((TextView) b.findViewById(R.id.et_phone)).getText().toString());
        set(b, R.id.et_code, "0");
        set(b, R.id.et_password, "x");
        AppTestSupport.click(b.findViewById(R.id.btn_commit));
        AppTestSupport.idle();
        // A wrong code is rejected by the server. The password stays at the signed-in user's
        // original 123456.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", u.s("password"));
    }
}
