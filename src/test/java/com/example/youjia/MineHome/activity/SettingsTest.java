/*
 * Tests the settings screen's links, update check and logout, plus the payment-password flows:
 * setting one, changing it after the old one, and resetting it after an SMS code. Password screens
 * are driven with pin() on the window's decor view. Each step asks for an entry and then a
 * confirmation, so two pin() calls make one attempt. The update test publishes a release through
 * CoreApi and removes it in finally, because the check compares against the releases the server
 * lists.
 */
package com.example.youjia.MineHome.activity;

import static com.example.youjia.MineHome.MineTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.View.PasswordView;
import com.example.youjia.activity.ActivityForgetThePassword;
import com.example.youjia.activity.ActivityRegister;
import com.example.youjia.activity.ActivityWedView;
import com.example.youjia.service.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import stubserver.CoreApi;
import stubserver.Db;

/** Settings (agreements, password, update, log out) and the payment password: set, change, forgotten. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void entriesUpdateAndLogOut() throws Exception {
        user(10, "0.00");
        ActivitySet a = open(ActivitySet.class);
        click(a, R.id.tv_Agreement);
        Intent i = next(a);
        assertEquals(ActivityWedView.class.getName(), i.getComponent().getClassName());
        // The agreement link opens the web view with type 0, and the password link opens the
        // forgot-password screen with type 1.
        assertEquals(0, i.getIntExtra("type", -1));
        click(a, R.id.tv_amend);
        i = next(a);
        assertEquals(ActivityForgetThePassword.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("type", 0));
        click(a, R.id.tv_complaint);
        // The complaint entry reuses the feedback screen.
        assertEquals(ActivityFeedbackAndSuggestions.class.getName(), nextName(a));

        click(a, R.id.tv_check_update);
        // With no newer release listed, the check only shows a toast.
        assertEquals("已是最新版本", toast());
        CoreApi core = server().area(CoreApi.class);
        // Publishing version 2.0.0 with a small package body makes the next check open a dialog
        // titled with that version.
        Db.Rec release = core.publish("2.0.0", 2, "修复问题", "00", new byte[]{'P', 'K'});
        try {
            click(a, R.id.tv_check_update);
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("2.0.0更新说明", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
            ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A connected Wi-Fi network is set before tapping update, and the test then expects
            // DownloadService to start with the release URL as its url extra.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            d.findViewById(R.id.btnUpdate).performClick();
            AppTestSupport.idle();
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
            assertEquals(release.s("url"), service.getStringExtra("url"));
        } finally {
            // Removing the release in finally keeps other tests from seeing a newer version.
            core.releases.remove(release);
        }

        // Logging out resets the saved ident to -10 and the token to an empty string, opens
        // registration and finishes settings.
        click(a, R.id.tv_log_out);
        assertEquals(ActivityRegister.class.getName(), nextName(a));
        assertEquals(-10, SPEngine.getSPEngine().getUserInfo().getIdent());
        assertEquals("", SPEngine.getSPEngine().getToken());
        assertTrue(a.isFinishing());
    }

    @Test
    public void paymentPasswordIsSetThenChangedAfterTheOldOne() throws Exception {
        Db.Rec u = user(20, "0.00");
        ActivityPay pay = open(ActivityPay.class);
        assertEquals("设置支付密码", text(pay, R.id.tv_set_password));
        // The row reads as set while the user has no payment password, and as change once one is
        // stored.
        click(pay, R.id.ll_set_password);
        ActivitySetPayPassword set = (ActivitySetPayPassword) follow(next(pay));
        // The first six digits are followed by a toast asking for them again. A different second
        // entry is then rejected.
        pin(set.getWindow().getDecorView(), "123456");
        assertEquals("在输入一遍支付密码", toast());
        pin(set.getWindow().getDecorView(), "654321");
        assertEquals("两次密码不一样，请重新输入", toast());
        // the wrong confirmation is deleted and typed again: it is still checked against the first entry
        PasswordView view = find(set.getWindow().getDecorView(), PasswordView.class);
        // Six delete presses clear the six-digit confirmation before it is typed again.
        for (int i = 0; i < 6; i++) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        pin(set.getWindow().getDecorView(), "123456");
        assertEquals("设置成功", toast());
        // Result code 33 is what this screen returns after a password is set.
        assertEquals(33, shadowOf(set).getResultCode());
        assertEquals("123456", u.s("pay_password"));

        pay = open(ActivityPay.class);
        assertEquals("修改支付密码", text(pay, R.id.tv_set_password));
        click(pay, R.id.ll_set_password);
        ActivitySetPayPassword old = (ActivitySetPayPassword) follow(next(pay));
        assertEquals("输入旧密码", text(old, R.id.tv_state));
        // The change flow first checks the old password. A wrong one is refused with a toast, and
        // the right one finishes this screen and opens a new one for the new password.
        pin(old.getWindow().getDecorView(), "000000");
        assertEquals("支付密码错误", toast());
        pin(old.getWindow().getDecorView(), "123456");
        ActivitySetPayPassword renew = (ActivitySetPayPassword) follow(next(old));
        assertTrue(old.isFinishing());
        assertEquals("设置新密码", text(renew, R.id.tv_state));
        pin(renew.getWindow().getDecorView(), "222222");
        // In this step a wrong confirmation needs no manual deletes before the right one is typed.
        pin(renew.getWindow().getDecorView(), "999999");
        assertEquals("两次密码不一样，请重新输入", toast());
        // the wrong confirmation was cleared: the right one is typed straight away
        pin(renew.getWindow().getDecorView(), "222222");
        assertEquals("设置成功", toast());
        assertEquals("222222", u.s("pay_password"));

        // Opening the new-password step directly with type 2 skips both the old-password and SMS
        // checks, so it must be refused and the password must stay 222222.
        renew = open(ActivitySetPayPassword.class, new Intent().putExtra("type", 2));
        pin(renew.getWindow().getDecorView(), "333333");
        pin(renew.getWindow().getDecorView(), "333333");
        assertEquals("请先验证身份", toast());
        assertEquals("222222", u.s("pay_password"));
    }

    @Test
    public void forgottenPaymentPasswordIsResetWithAnSmsCode() throws Exception {
        Db.Rec u = user(10, "0.00");
        // A password already exists here, so the reset replaces it rather than setting the first
        // one.
        u.put("pay_password", "111111");
        ActivityPay pay = open(ActivityPay.class);
        click(pay, R.id.ll_forget_password);
        ActivityForgetPaymentPassword a = (ActivityForgetPaymentPassword) follow(next(pay));
        assertEquals(u.s("mobile"), text(a, R.id.tv_user_phone));
        click(a, R.id.btn_commit);
        assertEquals("请输入验证码", toast());
        // The send button's colour is recorded so the test can check it comes back after the
        // countdown.
        int colour = ((TextView) a.findViewById(R.id.tv_send_code)).getCurrentTextColor();
        click(a, R.id.tv_send_code);
        assertEquals("验证码发送成功", toast());
        // Advancing the main looper by 61 seconds lets the countdown finish and the label change
        // to 重新获取.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", text(a, R.id.tv_send_code));
        assertEquals(colour, ((TextView) a.findViewById(R.id.tv_send_code)).getCurrentTextColor());
        type(a, R.id.et_code, "0000");
        click(a, R.id.btn_commit);
        assertEquals("验证码错误", toast());
        type(a, R.id.et_code, server().db.codes.get(u.s("mobile")));
        click(a, R.id.btn_commit);
        // A right code opens the set-password step directly, with no old password asked for.
        assertEquals("身份验证成功，请重新设置密码", toast());
        ActivitySetPayPassword renew = (ActivitySetPayPassword) follow(next(a));
        pin(renew.getWindow().getDecorView(), "444444");
        pin(renew.getWindow().getDecorView(), "444444");
        assertEquals("设置成功", toast());
        assertEquals("444444", u.s("pay_password"));
    }
}
