/*
 * Tests account registration by SMS code against the stub server. A code is sent and a countdown
 * starts, sex is picked from a dialog, and registering creates the user, saves the session and
 * opens the role chooser with the name and sex. The second test checks the local checks, which run
 * in order, and the server's refusals.
 */
package com.example.youjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;
import com.example.youjia.Utils.SPEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;
import stubserver.StubServer;

/** Account registration: code, sex, register, then role choice. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRegisterNumberTest {

    private StubServer server;
    private ActivityRegisterNumber activity;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.signOut();
        // A fresh registration screen is built for each test after the session is cleared.
        activity = Robolectric.buildActivity(ActivityRegisterNumber.class).setup().get();
    }

    private void text(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void registersWithCodeSexAndNameThenChoosesARole() {
        String phone = AppTestSupport.newMobile();
        text(R.id.et_phone, phone);
        AppTestSupport.click(activity.findViewById(R.id.tv_send_code));
        AppTestSupport.idle();
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        TextView send = activity.findViewById(R.id.tv_send_code);
        assertFalse(send.isEnabled());
        // While counting down, the send button shows the remaining seconds followed by 秒.
        assertTrue(send.getText().toString().matches("\\d+秒"));

        AppTestSupport.click(activity.findViewById(R.id.tv_sex));
        AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("女", ((TextView) activity.findViewById(R.id.tv_sex)).getText().toString());

        text(R.id.et_name, "李四");
        // The code is the one the stub server stored for this phone when it was sent.
        text(R.id.et_code, server.db.codes.get(phone));
        text(R.id.et_phone_password, "abc123");
        AppTestSupport.click(activity.findViewById(R.id.btn_register));
        AppTestSupport.idle();

        Db.Rec u = server.db.userByMobile(phone);
        assertEquals("abc123", u.s("password"));
        assertEquals("李四", u.s("realname"));
        // Choosing 女 is stored on the server as gender 20.
        assertEquals(20, u.n("gender"));
        // The new user's uid and token are saved locally, so the user is signed in once
        // registration ends.
        assertEquals(u.s("uid"), SPEngine.getSPEngine().getUserInfo().getUid());
        assertEquals(u.s("token"), SPEngine.getSPEngine().getToken());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySelectRole.class.getName(), next.getComponent().getClassName());
        assertEquals("李四", next.getStringExtra("name"));
        // The role chooser gets the name and the sex code, and the registration screen closes.
        assertEquals(20, next.getIntExtra("sex", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checksAndServerRefusals() {
        // Checks run in order, phone, then code, then password, and each stops the send.
        AppTestSupport.click(activity.findViewById(R.id.btn_register));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        Db.Rec existing = AppTestSupport.signIn(10);
        text(R.id.et_phone, existing.s("mobile"));
        AppTestSupport.click(activity.findViewById(R.id.btn_register));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        text(R.id.et_code, "0000");
        AppTestSupport.click(activity.findViewById(R.id.btn_register));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // A number that is already registered gets no code, and the send button is enabled again.
        AppTestSupport.click(activity.findViewById(R.id.tv_send_code));
        AppTestSupport.idle();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.tv_send_code).isEnabled());

        text(R.id.et_phone, AppTestSupport.newMobile());
        text(R.id.et_phone_password, "abc123");
        AppTestSupport.click(activity.findViewById(R.id.btn_register));
        AppTestSupport.idle();
        // A new number with an unsent code 0000 is rejected by the server, and the screen stays
        // open.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
