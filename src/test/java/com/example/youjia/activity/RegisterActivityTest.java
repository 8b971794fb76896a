/*
 * Drives the SMS-code login through Robolectric. RegisterActivity takes the phone number and
 * starts ActivityCodeLogIn; the tests read the code back from the StubServer database and type it
 * key by key. setUp gives each test the shared server and a signed-out session from
 * AppTestSupport, so any stored uid or token comes from the login under test. Outcomes are checked
 * through the next started activity, the latest toast, and SPEngine's stored user info and token.
 * For a wrong code they are also checked through PasswordView's private lineState, read by
 * reflection, and the resend button's countdown.
 */
package com.example.youjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.MainActivity;
import com.example.youjia.R;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.View.PasswordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.Db;
import stubserver.StubServer;

/** SMS-code login: RegisterActivity (phone) then ActivityCodeLogIn (code). */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Signs out before every test so the session the tests later read from SPEngine can only
        // come from their own login.
        server = AppTestSupport.server();
        AppTestSupport.signOut();
    }

    /** Asks for a code on RegisterActivity and opens the code screen it starts. */
    private ActivityCodeLogIn askForCode(String phone) {
        // The agreement box must be ticked and the number filled in before the click;
        // phoneStepChecksAndOtherEntries shows the toasts given when either is missing.
        RegisterActivity first = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((CheckBox) first.findViewById(R.id.checkbox)).setChecked(true);
        ((EditText) first.findViewById(R.id.et_phone)).setText(phone);
        AppTestSupport.click(first.findViewById(R.id.btn_register));
        AppTestSupport.idle();
        // The intent the click started is reused to build ActivityCodeLogIn, so the code screen
        // gets the same phone extra it would get in the app.
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(ActivityCodeLogIn.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phone"));
        return Robolectric.buildActivity(ActivityCodeLogIn.class, next).setup().get();
    }

    private static void type(View view, String digits) {
        for (char c : digits.toCharArray()) {
            // Digit key codes are consecutive, so '7' gives KEYCODE_0 + 7, which is KEYCODE_7.
            // Only digits are meant; any other character lands on an unrelated key code.
            int key = KeyEvent.KEYCODE_0 + (c - '0');
            view.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        // Idles once after the last key so the work the typing posted has run before the caller
        // asserts.
        AppTestSupport.idle();
    }

    @Test
    public void newNumberLogsInByCodeAndGoesToRoleChoiceWithItsSession() {
        String phone = AppTestSupport.newMobile();
        ActivityCodeLogIn code = askForCode(phone);
        assertEquals("验证码已发送到 " + phone, ((TextView) code.findViewById(R.id.tv_2)).getText().toString());
        // server.db.codes holds the code the server issued for this number; typing all of it, with
        // no button press, is expected to submit it.
        type(code.findViewById(R.id.et_code), server.db.codes.get(phone));
        // The number had no account before askForCode, so a non-null record means the code login
        // created one.
        Db.Rec u = server.db.userByMobile(phone);
        assertNotNull(u);
        assertEquals(ActivitySelectRole.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());
        SPEngine sp = SPEngine.getSPEngine();
        // The stored session must match the server record field by field: uid, token and mobile.
        assertEquals(u.s("uid"), sp.getUserInfo().getUid());
        assertEquals(u.s("token"), sp.getToken());
        assertEquals(phone, sp.getUserInfo().getMobile());
    }

    @Test
    public void knownBossLogsInByCodeToTheMainScreen() {
        Db.Rec u = server.db.addUser(AppTestSupport.newMobile(), "pw");
        // ident is set on the record before the login so that the server reports 20 and the app
        // stores it, as asserted below.
        u.put("ident", 20);
        ActivityCodeLogIn code = askForCode(u.s("mobile"));
        type(code.findViewById(R.id.et_code), server.db.codes.get(u.s("mobile")));
        assertEquals(MainActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(20, SPEngine.getSPEngine().getUserInfo().getIdent());
        assertEquals(u.s("token"), SPEngine.getSPEngine().getToken());
        assertTrue(code.isFinishing());
    }

    @Test
    public void wrongCodeMarksTheCellsThenCountdownAndResend() throws Exception {
        String phone = AppTestSupport.newMobile();
        ActivityCodeLogIn code = askForCode(phone);
        String sent = server.db.codes.get(phone);
        // Types a code that differs from the one sent: if the server sent 1111 the test types
        // 2222, otherwise it types 1111.
        type(code.findViewById(R.id.et_code), sent.equals("1111") ? "2222" : "1111");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        PasswordView cells = code.findViewById(R.id.et_code);
        // lineState is private, so reflection reads it to check that the cells were switched to
        // PasswordView.LINE_ERROR.
        Field state = PasswordView.class.getDeclaredField("lineState");
        state.setAccessible(true);
        assertEquals(PasswordView.LINE_ERROR, state.getInt(cells));
        assertFalse(code.isFinishing());

        TextView send = code.findViewById(R.id.tv_send);
        assertFalse(send.isEnabled());
        // Moves the main looper's clock 61 seconds ahead so the resend countdown, started with the
        // code request, has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("重新获取", send.getText().toString());
        AppTestSupport.click(send);
        AppTestSupport.idle();
        // Clicking resend requests another code and disables the button again for a new countdown.
        assertFalse(send.isEnabled());
        assertNotNull(server.db.codes.get(phone));
    }

    @Test
    public void phoneStepChecksAndOtherEntries() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        AppTestSupport.click(activity.findViewById(R.id.btn_register));
        // The checks come in this order: the agreement tick (please tick the user agreement and
        // privacy policy), then an empty number, then the format. 1381234567 has only ten digits,
        // so it fails the format check.
        assertEquals("请勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        AppTestSupport.click(activity.findViewById(R.id.btn_register));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("1381234567");
        AppTestSupport.click(activity.findViewById(R.id.btn_register));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        AppTestSupport.click(activity.findViewById(R.id.tv_visitor));
        // getNextStartedActivity removes the intent it returns, so each following check sees only
        // the intent started by the click just before it.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The visitor entry stores ident -10 in SPEngine before it opens MainActivity.
        assertEquals(-10, SPEngine.getSPEngine().getUserInfo().getIdent());
        AppTestSupport.click(activity.findViewById(R.id.tv_user));
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("/index/index/user"));
        AppTestSupport.click(activity.findViewById(R.id.tv_register));
        assertEquals(ActivityRegisterNumber.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.click(activity.findViewById(R.id.tv_passWord_login));
        // The password-login entry is checked only by the activity finishing, not by a started
        // screen.
        assertTrue(activity.isFinishing());
    }
}
