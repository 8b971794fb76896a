/*
 * Covers the refund flow from both sides. The boss's test applies with a chosen reason, a remark
 * and a gallery picture, then modifies the same refund, then withdraws it. The talent's test
 * refuses one refund, agrees to the next and checks that the screen then reports the refund as
 * handled. refundScreen and submit are shared by both tests. Each opening of the details screen
 * reflects the project's current refund, so the calls must run in this order.
 */
package com.example.youjia.Project.activity;

import static com.example.youjia.Project.ProjectFixtures.answer;
import static com.example.youjia.Project.ProjectFixtures.assertShows;
import static com.example.youjia.Project.ProjectFixtures.open;
import static com.example.youjia.Project.ProjectFixtures.post;
import static com.example.youjia.Project.ProjectFixtures.row;
import static com.example.youjia.Project.ProjectFixtures.serving;
import static com.example.youjia.Project.ProjectFixtures.shown;
import static com.example.youjia.Project.ProjectFixtures.signInAs;
import static com.example.youjia.Project.ProjectFixtures.tap;
import static com.example.youjia.Project.ProjectFixtures.text;
import static com.example.youjia.Project.ProjectFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityApplicationForDrawbackTest {

    /**
     * The project details' commit button leads to the refund form for the signed-in boss; the
     * intent it starts is opened directly as the form.
     */
    private static ActivityApplicationForDrawback refundScreen(Db.Rec p) {
        ActivityProjectDetails d = open(ActivityProjectDetails.class, new Intent().putExtra("store_project_id", p.s("store_project_id")));
        tap(d.findViewById(R.id.btn_commit));
        return open(ActivityApplicationForDrawback.class, shadowOf(d).getNextStartedActivity());
    }

    /**
     * Submitting raises a confirmation whose text must start with the refund notice; answer(true)
     * accepts it before the toast is read.
     */
    private static String submit(ActivityApplicationForDrawback a) {
        tap(a.findViewById(R.id.btn_commit));
        assertTrue(answer(true).startsWith("1、提交退款申请后，需老师确认后方可生效"));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bossAppliesWithAPictureThenModifiesAndWithdrawsTheRefund() throws Exception {
        Db.Rec[] s = serving("退款申请");
        Db.Rec boss = s[0], p = s[2], o = s[3];
        signInAs(boss);
        ActivityApplicationForDrawback a = refundScreen(p);
        // The refund amount shown is the whole order amount, 1000.00.
        assertShows(a, "退款申请", o.s("order_number"), "¥1000.00");
        // With no refund saved yet, the withdraw button is hidden; it shows once a refund exists,
        // as checked when the screen is reopened.
        assertFalse(shown(a, R.id.btn_browse));
        tap(a.findViewById(R.id.btn_commit));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // The reason at row 2 is the one saved below as the refund reason; row 0, picked when
        // modifying, gives the other reason.
        tap(row(a.findViewById(R.id.rv_data), 2));
        ((EditText) a.findViewById(R.id.et_remark)).setText("迟到两次");
        // The counter shows the remark length over the 200-character limit: the remark has 4
        // characters, so 4/200.
        assertEquals("4/200", text(a, R.id.tv_size));

        // A photo picked in the gallery is uploaded and shown.
        tap(a.iv_pic);
        // The tap on the picture starts the gallery; its intent is answered with a one-item result
        // built by PictureSelector from a small temporary file.
        Intent gallery = shadowOf(a).getNextStartedActivity();
        File photo = File.createTempFile("proof", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        // Gives the asynchronous handling of the result time to run before the picture list is
        // counted.
        waitFor(100);
        RecyclerView pics = a.findViewById(R.id.rv_pic);
        assertEquals(1, pics.getAdapter().getItemCount());

        assertEquals("退款申请提交成功，请等待对方确认", submit(a));
        assertTrue(a.isFinishing());
        Db.Rec refund = (Db.Rec) p.get("refund");
        // A new refund is saved in state 10 with the whole price and one picture, and the
        // project's after-sales state becomes 20.
        assertEquals(10, refund.n("state"));
        assertEquals("老师服务态度差", refund.s("refund_reason"));
        assertEquals("迟到两次", refund.s("describe"));
        assertEquals("1000.00", refund.s("refund_price"));
        assertEquals(1, ((List<?>) refund.get("picture")).size());
        assertEquals(20, p.n("after_state"));

        // Modify: the saved reason, remark and picture come back; the picture is removed, the reason changed.
        a = refundScreen(p);
        assertEquals("迟到两次", text(a, R.id.et_remark));
        assertTrue(shown(a, R.id.btn_browse));
        pics = a.findViewById(R.id.rv_pic);
        tap(row(pics, 0).findViewById(R.id.iv_delete));
        assertEquals(0, pics.getAdapter().getItemCount());
        tap(row(a.findViewById(R.id.rv_data), 0));
        assertEquals("退款申请提交成功，请等待对方确认", submit(a));
        // The refund id is unchanged, so modifying updates the existing refund rather than adding
        // one; the earlier reference therefore shows the new reason and an empty picture list.
        assertEquals(refund.s("refund_id"), ((Db.Rec) p.get("refund")).s("refund_id"));
        assertEquals("老师未按约定时间到店", refund.s("refund_reason"));
        assertEquals(0, ((List<?>) refund.get("picture")).size());

        // The withdraw button asks for confirmation; accepting removes the refund and sets the
        // after-sales state back to 0.
        a = refundScreen(p);
        tap(a.findViewById(R.id.btn_browse));
        assertEquals("你确定要撤销该退款申请吗", answer(true));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertNull(p.get("refund"));
        assertEquals(0, p.n("after_state"));
    }

    @Test
    public void talentRefusesARefundThenAgreesToTheNextOne() {
        Db.Rec[] s = serving("处理退款");
        Db.Rec boss = s[0], teacher = s[1], p = s[2], o = s[3];
        // The boss's application is posted directly, with no served days and the full 1000.00, so
        // the talent's screen has a refund to handle.
        post(boss, "payment.OrderManage/reFundApply", "order_id", o.s("order_id"), "has_service_days", "0",
                "refund_price", "1000.00", "refund_reason", "其他原因", "describe", "不需要了");
        signInAs(teacher);
        ActivityProjectDetails d = open(ActivityProjectDetails.class, new Intent().putExtra("store_project_id", p.s("store_project_id")));
        tap(d.findViewById(R.id.btn_commit));
        ActivityDealWithARefund a = open(ActivityDealWithARefund.class, shadowOf(d).getNextStartedActivity());
        // The reason and the description are shown joined by a line break, along with the refund
        // number.
        assertShows(a, "退款处理", "¥1000.00", "其他原因\n不需要了", ((Db.Rec) p.get("refund")).s("refund_number"));
        // For the talent, the browse button refuses; afterwards the refund is in state 30 and the
        // project in state 50.
        tap(a.findViewById(R.id.btn_browse));
        assertEquals("你确定要拒绝退款", answer(true));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(30, ((Db.Rec) p.get("refund")).n("state"));
        assertEquals(50, p.n("state"));

        // The boss asks again (a rejected refund is applied for anew); this time the talent agrees.
        signInAs(boss);
        // After a refusal the boss can apply again through the same form, which creates the refund
        // the talent then accepts.
        ActivityApplicationForDrawback again = refundScreen(p);
        assertEquals("退款申请提交成功，请等待对方确认", submit(again));
        signInAs(teacher);
        d = open(ActivityProjectDetails.class, new Intent().putExtra("store_project_id", p.s("store_project_id")));
        tap(d.findViewById(R.id.btn_commit));
        a = open(ActivityDealWithARefund.class, shadowOf(d).getNextStartedActivity());
        // The commit button agrees; the project ends in state 99 and the boss's balance gets the
        // 1000.00 back.
        tap(a.findViewById(R.id.btn_commit));
        assertEquals("同意退款后项目将结束，你确定要同意退款吗？", answer(true));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(99, p.n("state"));
        assertEquals("1000.00", boss.s("money"));
        // Reopened from the same intent after the refund is handled, a second agreement is refused
        // with the already-handled message.
        a = open(ActivityDealWithARefund.class, a.getIntent());
        tap(a.findViewById(R.id.btn_commit));
        answer(true);
        assertEquals("退款申请已处理", ShadowToast.getTextOfLatestToast());
    }
}
