/*
 * Tests the password login screen against the stub server. Users are seeded with a chosen ident,
 * and the tests check where login leads: a talent goes to the main screen, and a user with no role
 * goes to the role chooser. They also cover wrong passwords, the order of local checks, the
 * password-eye toggle, tourist entry, the links, and the back key closing every open screen.
 */
package com.example.youjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.youjia.AppTestSupport;
import com.example.youjia.MainActivity;
import com.example.youjia.R;
import com.example.youjia.Utils.SPEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;
import stubserver.StubServer;

/** Password login screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRegisterTest {

    private StubServer server;
    private ActivityRegister activity;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.signOut();
        activity = Robolectric.buildActivity(ActivityRegister.class).setup().get();
    }

    /**
     * Ticks the agreement box first, because without it login stops at the agreement check.
     */
    private void login(String phone, String password) {
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_phone_password)).setText(password);
        AppTestSupport.click(activity.findViewById(R.id.btn_register));
        AppTestSupport.idle();
    }

    /**
     * Seeds a user with password secret1 and the given ident, along with a name and gender that
     * the role chooser receives.
     */
    private Db.Rec user(int ident) {
        Db.Rec u = server.db.addUser(AppTestSupport.newMobile(), "secret1");
        u.with("ident", ident).with("realname", "张三").with("gender", 20);
        return u;
    }

    @Test
    public void talentLogsInWithPasswordAndOpensTheMainScreen() {
        Db.Rec u = user(10);
        login(u.s("mobile"), "secret1");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        SPEngine sp = SPEngine.getSPEngine();
        assertEquals(u.s("token"), sp.getToken());
        assertEquals(u.s("uid"), sp.getUserInfo().getUid());
        assertEquals(10, sp.getUserInfo().getIdent());
        // Ident 10 is saved as user type 1.
        assertEquals(1, sp.getUserInfo().getUserType());
    }

    @Test
    public void newUserWithoutRoleGoesToRoleChoiceWithNameAndSex() {
        // Ident -10 means no role is chosen yet. The token is still saved, but the login screen
        // stays open behind the role chooser.
        Db.Rec u = user(-10);
        login(u.s("mobile"), "secret1");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySelectRole.class.getName(), next.getComponent().getClassName());
        assertEquals("张三", next.getStringExtra("name"));
        assertEquals(20, next.getIntExtra("sex", 0));
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());
        assertEquals(u.s("token"), SPEngine.getSPEngine().getToken());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongPasswordClearsThePasswordAndUnknownNumberShowsTheMessage() {
        Db.Rec u = user(10);
        login(u.s("mobile"), "nope");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password empties the password field.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_phone_password)).getText().toString());

        login(AppTestSupport.newMobile(), "nope");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // An unknown number shows the server message and leaves the typed password in place.
        assertEquals("nope", ((EditText) activity.findViewById(R.id.et_phone_password)).getText().toString());
    }

    @Test
    public void checksRunInOrderBeforeAnythingIsSent() {
        AppTestSupport.click(activity.findViewById(R.id.btn_register));
        assertEquals("请勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        AppTestSupport.click(activity.findViewById(R.id.btn_register));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("10012345678");
        AppTestSupport.click(activity.findViewById(R.id.btn_register));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phone_password)).setText("x");
        AppTestSupport.click(activity.findViewById(R.id.btn_register));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eyeTogglesThePasswordVisibility() {
        EditText password = activity.findViewById(R.id.et_phone_password);
        ((CheckBox) activity.findViewById(R.id.cb_eye)).setChecked(true);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        ((CheckBox) activity.findViewById(R.id.cb_eye)).setChecked(false);
        // Unticking the eye puts back a text password input type.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT, password.getInputType());
    }

    @Test
    public void touristAgreementsOtherEntriesAndBackExits() {
        // Tourist entry replaces any existing session with ident -10 and an empty token, even
        // though a user was signed in.
        AppTestSupport.signIn(10);
        AppTestSupport.click(activity.findViewById(R.id.tv_tourist));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-10, SPEngine.getSPEngine().getUserInfo().getIdent());
        assertEquals("", SPEngine.getSPEngine().getToken());

        AppTestSupport.click(activity.findViewById(R.id.tv_zhengce));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWedView.class.getName(), web.getComponent().getClassName());
        // The privacy link opens the web screen with type 0 and a URL ending in ujiaprivacy. The
        // user agreement opens it with type 1.
        assertEquals(0, web.getIntExtra("type", -1));
        assertTrue(web.getStringExtra("url").endsWith("ujiaprivacy"));
        AppTestSupport.click(activity.findViewById(R.id.tv_user));
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));

        AppTestSupport.click(activity.findViewById(R.id.tv_code));
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.click(activity.findViewById(R.id.tv_register));
        assertEquals(ActivityRegisterNumber.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.click(activity.findViewById(R.id.tv_forget_the_password));
        assertEquals(ActivityForgetThePassword.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back leaves the app: every open screen closes.
        ActivitySelectRole earlier = Robolectric.buildActivity(ActivitySelectRole.class).setup().get();
        // Back on this screen finishes every activity the app has open, including the role screen
        // opened earlier.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(earlier.isFinishing());
        assertTrue(activity.isFinishing());
    }
}
