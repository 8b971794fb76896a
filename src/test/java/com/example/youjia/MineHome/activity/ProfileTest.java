/*
 * Exercises the personal-information screens: avatar upload, the gender picker, the nickname
 * editor, a phone change with an SMS code, and real-name verification. Changes are checked both on
 * screen and in the record returned by user(), which reflects what the server stored. Screens
 * started for a result are driven by hand: the test takes the started intent, opens the child,
 * then hands a result back with receiveResult and idles so the parent can refresh.
 */
package com.example.youjia.MineHome.activity;

import static com.example.youjia.MineHome.MineTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;
import com.example.youjia.Utils.SPEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Db;

/** Profile: avatar, gender, display name, phone number, real-name authentication. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void avatarGenderAndNameAreChanged() throws Exception {
        Db.Rec u = user(20, "0.00");
        ActivityEditPersonalInformation a = open(ActivityEditPersonalInformation.class);
        assertEquals(u.s("realname"), text(a, R.id.tv_user_name));
        assertEquals(u.s("mobile"), text(a, R.id.tv_user_phone));
        // A newly created user is expected to show 男 before any change.
        assertEquals("男", text(a, R.id.tv_user_sex));

        click(a, R.id.iv_head);
        pickPicture(a);
        assertEquals("信息更新成功", toast());
        // The uploaded avatar must be stored as a URL under the server's /files/ path.
        assertTrue(u.s("avatar").startsWith(server().baseUrl() + "/files/"));

        click(a, R.id.tv_user_sex);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's options are clicked by their text. Confirming 女 must store gender 20 and
        // update the label.
        AppTestSupport.clickText(picker.getWindow().getDecorView(), "女");
        AppTestSupport.clickText(picker.getWindow().getDecorView(), "确定");
        AppTestSupport.idle();
        assertEquals(20, u.n("gender"));
        assertEquals("女", text(a, R.id.tv_user_sex));

        click(a, R.id.tv_user_name);
        // The intent started for a result is kept, because receiveResult must be given the same
        // intent.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        ActivityEdiUserName edit = (ActivityEdiUserName) follow(asked);
        assertEquals(u.s("realname"), text(edit, R.id.et_name));
        // A single space is refused with the same prompt as an empty name.
        type(edit, R.id.et_name, " ");
        click(edit, R.id.btn_commit);
        assertEquals("请输入昵称", toast());
        type(edit, R.id.et_name, "小王");
        click(edit, R.id.btn_commit);
        // The editor finishes with result code 12, and its result intent is passed on unchanged to
        // the profile screen.
        assertEquals(12, shadowOf(edit).getResultCode());
        shadowOf(a).receiveResult(asked, 12, shadowOf(edit).getResultIntent());
        AppTestSupport.idle();
        assertEquals("小王", u.s("realname"));
        assertEquals("小王", text(a, R.id.tv_user_name));
    }

    @Test
    public void phoneNumberIsChangedWithAnSmsCode() {
        Db.Rec u = user(10, "0.00");
        ActivityEditPersonalInformation info = open(ActivityEditPersonalInformation.class);
        click(info, R.id.tv_user_phone);
        Intent i = next(info);
        assertEquals(u.s("mobile"), i.getStringExtra("mobile"));
        ActivityEdiPhoneNumber a = open(ActivityEdiPhoneNumber.class, i);
        assertEquals(u.s("mobile"), text(a, R.id.tv_user_phone));

        // The validation order is an empty number, then a malformed one such as 1234, then a
        // missing code on submit.
        click(a, R.id.tv_send_code);
        assertEquals("请输入手机号码", toast());
        type(a, R.id.et_phone, "1234");
        click(a, R.id.tv_send_code);
        assertEquals("请输入正确的手机号码", toast());
        String mobile = AppTestSupport.newMobile();
        type(a, R.id.et_phone, mobile);
        click(a, R.id.btn_commit);
        assertEquals("请输入验证码", toast());
        click(a, R.id.tv_send_code);
        assertEquals("验证码发送成功", toast());
        // After a successful send, the send button stays disabled while its countdown runs.
        assertFalse(a.findViewById(R.id.tv_send_code).isEnabled());

        type(a, R.id.et_code, "0000");
        click(a, R.id.btn_commit);
        assertEquals("验证码错误", toast());
        // The right code is the one the server recorded for this number in db.codes.
        type(a, R.id.et_code, server().db.codes.get(mobile));
        click(a, R.id.btn_commit);
        assertEquals("手机号修改成功", toast());
        assertEquals(mobile, u.s("mobile"));
        // The new number must also reach the user info kept by SPEngine, not only the server
        // record.
        assertEquals(mobile, SPEngine.getSPEngine().getUserInfo().getMobile());
        assertTrue(a.isFinishing());
    }

    @Test
    public void realNameIsAuthenticatedWithBothIdPhotos() throws Exception {
        Db.Rec u = user(10, "0.00");
        // With is_auth -10 the form opens as not yet verified, with the state label hidden.
        ActivityRealNameAuthentication a = open(ActivityRealNameAuthentication.class, new Intent().putExtra("is_auth", -10));
        assertEquals(View.GONE, a.findViewById(R.id.tv_state).getVisibility());
        // Each row holds a name, an ID number and the toast expected. The 10-character number
        // fails the format check while the 18-character one ending in X passes. Photos are only
        // asked for once both texts pass.
        String[][] steps = {{"", "", "请输入真实姓名"}, {"张三", "", "请输入身份证号码"},
                {"张三", "1101011990", "请输入正确的身份证号码"}, {"张三", "11010119900101123X", "请上传身份证正面照片"}};
        for (String[] s : steps) {
            type(a, R.id.et_name, s[0]);
            type(a, R.id.et_user_number, s[1]);
            click(a, R.id.btn_commit);
            assertEquals(s[2], toast());
        }
        click(a, R.id.iv_zhengmian);
        pickPicture(a);
        click(a, R.id.btn_commit);
        assertEquals("请上传身份证反面照片", toast());
        click(a, R.id.iv_beimian);
        pickPicture(a);
        click(a, R.id.btn_commit);
        assertEquals("认证成功", toast());
        // Success sets is_auth to 10, saves the number and both picture URLs, and turns the form
        // read-only with the submit button hidden.
        assertEquals(10, u.n("is_auth"));
        assertEquals("11010119900101123X", u.s("id_number"));
        assertEquals(2, ((java.util.List<?>) u.get("id_card_pic")).size());
        assertEquals("已认证", text(a, R.id.tv_state));
        assertEquals(View.GONE, a.findViewById(R.id.btn_commit).getVisibility());
    }

    @Test
    public void authenticatedStateIsShownReadOnly() {
        user(10, "0.00");
        // Passing is_auth 10 with a saved name, number and two pictures opens the form as already
        // verified.
        Intent i = new Intent().putExtra("is_auth", 10).putExtra("id_name", "李四").putExtra("id_number", "110101199001011234")
                .putExtra("id_card_pic", new ArrayList<>(Arrays.asList("http://x/a.png", "http://x/b.png")));
        ActivityRealNameAuthentication a = open(ActivityRealNameAuthentication.class, i);
        assertEquals("已认证", text(a, R.id.tv_state));
        assertEquals("李四", text(a, R.id.et_name));
        assertFalse(a.findViewById(R.id.et_name).isEnabled());
        // In this state, tapping a photo starts no picker.
        click(a, R.id.iv_zhengmian);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }
}
