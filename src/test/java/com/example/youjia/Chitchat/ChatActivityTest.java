/*
 * Drives ChatActivity under Robolectric against the stub server's users, messages, cards and
 * projects. Each test signs in through AppTestSupport.signIn, seeds peers and history through
 * ChatFixtures, opens the screen with openChat, and then reads results two ways: from the rendered
 * view tree (screen, row, texts) and from the server's message list (lastMessage). The ident given
 * to signIn and user makes the signed-in user a talent (10) or a boss (20), and that role decides
 * what tv_income offers. Tests that need live push frames start WebSocketService first and destroy
 * it in a finally block.
 */
package com.example.youjia.Chitchat;

import static com.example.youjia.Chitchat.ChatFixtures.answerDialog;
import static com.example.youjia.Chitchat.ChatFixtures.chat;
import static com.example.youjia.Chitchat.ChatFixtures.lastMessage;
import static com.example.youjia.Chitchat.ChatFixtures.screen;
import static com.example.youjia.Chitchat.ChatFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Bean.PayBean;
import com.example.youjia.Chitchat.activity.ActivityChatSet;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.Chitchat.bean.TalentResume;
import com.example.youjia.Chitchat.widget.KJChatKeyboard;
import com.example.youjia.MineHome.activity.ActivityBuyChatAboutTheCard;
import com.example.youjia.MineHome.activity.ActivityRealNameAuthentication;
import com.example.youjia.Project.activity.ActivityAddProject;
import com.example.youjia.Project.activity.ActivityApplyForOrders;
import com.example.youjia.Project.bean.MyProjectListEntity;
import com.example.youjia.R;
import com.example.youjia.Socket.WebSocketService;
import com.example.youjia.addpic.PlusImageActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * A project card body as sent in say_project messages. The store_project_id 555 is what the
     * apply intent must carry later in the file. The is_invite value of 0 is what the
     * accepted-order test expects to become 1.
     */
    private static final String PROJECT = "{\"store_project_id\":\"555\",\"project_name\":\"门店开业\",\"province\":\"浙江\","
            + "\"city\":\"杭州\",\"store_brand\":\"品牌\",\"service_title\":\"美发\",\"budget_price\":\"3000\",\"is_invite\":0}";

    @Test
    public void openingAChatShowsTheLatestPageAndPullingLoadsOlderOnes() {
        // Signs in with ident 20, so the signed-in user is the boss side.
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "历史老师");
        // Builds twenty alternating messages: odd i goes from peer to me, and even i goes from me
        // to peer.
        for (int i = 1; i <= 20; i++) {
            ChatFixtures.said(i % 2 == 0 ? me : peer, i % 2 == 0 ? peer : me, "消息" + i);
            // Only messages 19 and 20 are pushed 500 s ahead, so the single large gap falls
            // between 18 and 19.
            if (i >= 19) {
                lastMessage().put("create_time", System.currentTimeMillis() / 1000 + 500);
            }
        }
        ChatActivity a = ChatFixtures.openChat(peer);
        RecyclerView list = a.findViewById(R.id.rv_data);
        assertEquals("历史老师", ((android.widget.TextView) a.findViewById(R.id.tv_title_name)).getText().toString());
        // The first page holds 15 rows, so of the 20 messages only the newest fifteen (6 to 20)
        // are loaded on open.
        assertEquals(15, list.getAdapter().getItemCount());
        assertTrue(screen(a).contains("消息20"));
        // 消息19 came 500 s after 消息18: the time is shown above 消息19, not above 消息18.
        View root = a.getWindow().getDecorView();
        assertEquals(View.GONE, ChatFixtures.row(root, "消息18").findViewById(R.id.chat_item_date).getVisibility());
        assertEquals(View.VISIBLE, ChatFixtures.row(root, "消息19").findViewById(R.id.chat_item_date).getVisibility());

        ((SmartRefreshLayout) a.findViewById(R.id.mRefreshLayout)).autoRefresh();
        // The refresh runs on delayed UI work, so the looper is idled a full 3 s before counting.
        // Afterwards all 20 rows are loaded.
        waitFor(3000);
        assertEquals(20, list.getAdapter().getItemCount());
        // screen() only collects views that are laid out and visible, so the top row has to be
        // scrolled into view before its text can be found.
        list.scrollToPosition(0);
        waitFor(100);
        assertTrue(screen(a).contains("消息1"));
    }

    @Test
    public void sendingTextSavesItShowsItClearsTheBoxAndReachesThePeer() {
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "收信老师");
        // A prior message from the peer means said() has already paid a card for this pair, so
        // sending is not blocked by the card check.
        ChatFixtures.said(peer, me, "在吗");
        // Sending goes through the IM session, which only exists after this login.
        ChatFixtures.imLogin();
        ChatActivity a = ChatFixtures.openChat(peer);

        EditText box = a.findViewById(R.id.chat_edit_text);
        box.setText("你好，老师");
        a.findViewById(R.id.chat_btn_send).performClick();
        waitFor(100);

        assertEquals("", box.getText().toString());
        assertTrue(screen(a).contains("你好，老师"));
        assertEquals("你好，老师", lastMessage().s("content"));
        assertEquals(me.n("uid"), lastMessage().n("fromid"));
        // The peer's chat_msg_total counter going to 1 is how the server shows the message reached
        // them.
        assertEquals(1, peer.n("chat_msg_total"));

        // The box was cleared by the first send, so this second click has empty input and only
        // produces a toast.
        a.findViewById(R.id.chat_btn_send).performClick();
        waitFor(100);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emojiPanelInsertsEmojiBackspaceRemovesWholeEmojiAndBackClosesThePanel() {
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "表情老师");
        ChatFixtures.said(peer, me, "在吗");
        ChatActivity a = ChatFixtures.openChat(peer);
        KJChatKeyboard box = a.findViewById(R.id.chat_msg_input_box);
        EditText edit = box.getEditTextBox();
        edit.setText("好");
        // Puts the cursor after the single character, so the emoji is inserted at the end of the
        // text.
        edit.setSelection(1);

        a.findViewById(R.id.chat_btn_emoji).performClick();
        assertTrue(box.isShow());
        GridView grid = a.findViewById(R.id.chat_emoji_grid);
        // Cell 0 inserts a two-char surrogate pair, giving three chars in all.
        grid.performItemClick(null, 0, 0);
        assertEquals("好\uD83D\uDE0A", edit.getText().toString());
        // The last cell acts as backspace and removes both chars of the surrogate pair in one
        // step, leaving "好".
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        assertEquals("好", edit.getText().toString());

        // A true return means the back key was consumed to close the panel rather than leave the
        // screen.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(box.isShow());
    }

    @Test
    public void aPictureFromTheGalleryIsUploadedSentAndOpensFullScreen() throws Exception {
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "看图老师");
        ChatFixtures.said(peer, me, "发张图");
        ChatFixtures.imLogin();
        ChatActivity a = ChatFixtures.openChat(peer);

        a.findViewById(R.id.chat_btn_more).performClick();
        a.findViewById(R.id.chat_function_pic).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // The gallery picker is started for a result with request code 188. The result below has
        // to be delivered against that same intent.
        assertEquals(188, picker.requestCode);
        // Three bytes are enough for the file to be uploaded as image content.
        File f = File.createTempFile("shot", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        // PictureSelector.putIntentResult packs the chosen media the same way the picker's own
        // result intent does.
        Intent result = PictureSelector.putIntentResult(Collections.singletonList(
                new LocalMedia(f.getPath(), 0, PictureMimeType.ofImage(), "image/jpeg")));
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, result);
        // Gives the upload and the follow-up say_img send time to finish.
        waitFor(200);

        assertEquals("say_img", lastMessage().s("type"));
        String url = lastMessage().s("content");
        // The message body is the uploaded file's server URL, not the local path.
        assertTrue(url.startsWith(AppTestSupport.server().baseUrl() + "/files/"));
        RecyclerView list = a.findViewById(R.id.rv_data);
        // findViewByPosition only returns rows that are laid out. The newest row is the picture
        // just sent.
        View row = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        row.findViewById(R.id.chat_item_content_image).performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(PlusImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Collections.singletonList(url), viewer.getSerializableExtra("img_list"));

        // The camera entry is started for a result under the same request code 188.
        a.findViewById(R.id.chat_function_camera).performClick();
        assertEquals(188, shadowOf(a).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void everyMessageTypeHasItsRowAndLiveFramesOfUnknownTypesAreIgnored() {
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "全类型老师");
        // Messages here are written with chat().save rather than said(), so the peer's card is
        // added by hand to match what said() does for a new contact.
        ChatFixtures.cards(peer, 1);
        // The intro contains quotes, to check that they survive JSON and are displayed unescaped.
        String resume = new Gson().toJson(new TalentResume(peer.s("uid"), "简历上的名字", "", "女", "", "已认证", "5",
                "人才", "简介 \"好\"", "剪发", "300", Collections.<TalentResume.LabeTitleEntity>emptyList()));
        // Swaps the name for one holding JSON-escaped quotes, so the card should show "新"店开业.
        String project = PROJECT.replace("门店开业", "\\\"新\\\"店开业");
        // Both directions get four types each, giving 8 rows. Positions 0-3 come from the peer and
        // 4-7 from me.
        for (Db.Rec[] fromTo : new Db.Rec[][]{{peer, me}, {me, peer}}) {
            int from = fromTo[0].n("uid"), to = fromTo[1].n("uid");
            chat().save(from, to, "say_text", "文字" + from);
            chat().save(from, to, "say_img", AppTestSupport.server().baseUrl() + "/files/none.jpg");
            chat().save(from, to, "say_project", project);
            chat().save(from, to, "say_resume", resume);
        }
        WebSocketService socket = ChatFixtures.startSocket(me);
        try {
            ChatActivity a = ChatFixtures.openChat(peer);
            RecyclerView list = a.findViewById(R.id.rv_data);
            assertEquals(8, list.getAdapter().getItemCount());
            // Position 3 is the peer's resume card.
            list.scrollToPosition(3);
            waitFor(100);
            assertTrue(screen(a), screen(a).contains("简历上的名字") && screen(a).contains("简介 \"好\""));
            // Positions 2 and 6 are the project cards from each side.
            for (int position : new int[]{2, 6}) {
                list.scrollToPosition(position);
                waitFor(100);
                assertTrue(screen(a), screen(a).contains("\"新\"店开业"));
            }

            // say_video is pushed before a text frame. A row count of exactly 9 afterwards shows
            // that the video frame added nothing and only the text did.
            chat().push(me.n("uid"), "{\"type\":\"say_video\",\"data\":\"x\",\"fromid\":\"" + peer.s("uid") + "\"}");
            chat().push(me.n("uid"), "{\"type\":\"say_text\",\"data\":\"之后\",\"fromid\":\"" + peer.s("uid") + "\"}");
            ChatFixtures.waitUntil(() -> list.getAdapter().getItemCount() == 9);
            list.scrollToPosition(8);
            waitFor(100);
            assertTrue(screen(a).contains("之后"));
        } finally {
            // Stops the push service started for this test, whatever the outcome.
            socket.onDestroy();
        }
    }

    @Test
    public void aTalentSendsTheResumeOnlyWithACompleteProfile() {
        // Ident 10 makes the signed-in user a talent, so tv_income offers sending the resume.
        Db.Rec me = AppTestSupport.signIn(10);
        Db.Rec boss = ChatFixtures.user(20, "看简历老板");
        ChatFixtures.said(boss, me, "发份简历");
        ChatFixtures.imLogin();
        ChatActivity a = ChatFixtures.openChat(boss);
        assertTrue(screen(a).contains("个人简历"));

        // Sending the resume asks for confirmation first. answerDialog confirms it and returns the
        // dialog text.
        a.findViewById(R.id.tv_income).performClick();
        assertEquals("确定要发送简历吗", answerDialog(true));
        waitFor(100);
        assertEquals("say_resume", lastMessage().s("type"));
        assertTrue(lastMessage().s("content").contains(me.s("realname")));
        assertTrue(screen(a).contains(me.s("realname")));

        // With the name cleared, a freshly opened chat refuses to send and shows a toast instead
        // of the dialog.
        me.put("realname", "");
        ChatActivity b = ChatFixtures.openChat(boss);
        b.findViewById(R.id.tv_income).performClick();
        assertEquals("请先完善个人信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBossInvitesToOneOfTheProjectsOrIsOfferedToAddOne() {
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "受邀老师");
        ChatFixtures.said(peer, me, "有项目吗");
        ChatFixtures.imLogin();
        // This boss has no projects yet. The invite popup then shows an empty state with a link to
        // add a project.
        ChatActivity empty = ChatFixtures.openChat(peer);
        empty.findViewById(R.id.tv_income).performClick();
        View pop = popup().getContentView();
        assertTrue(ChatFixtures.texts(pop).contains("暂无项目"));
        AppTestSupport.clickText(pop, "添加项目");
        assertEquals(ActivityAddProject.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

        ChatFixtures.project(me, "新店开业");
        ChatActivity a = ChatFixtures.openChat(peer);
        a.findViewById(R.id.tv_income).performClick();
        // The popup is captured right after the click. Its list fills in only after the wait that
        // follows.
        PopupWindow window = popup();
        waitFor(100);
        assertTrue(ChatFixtures.texts(window.getContentView()).contains("新店开业"));
        // Inviting sends a say_project message and dismisses the popup.
        AppTestSupport.clickText(window.getContentView(), "邀请");
        waitFor(100);
        assertFalse(window.isShowing());
        assertEquals("say_project", lastMessage().s("type"));
        assertTrue(lastMessage().s("content").contains("新店开业"));
        // The leading space is part of the displayed text and must match exactly.
        assertTrue(screen(a).contains(" 已发送项目邀请,等待对方接受"));
    }

    @Test
    public void cooperationProjectsShowTheProjectsBothWorkedOn() {
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "合作老师");
        ChatFixtures.said(peer, me, "你好");
        ChatActivity a = ChatFixtures.openChat(peer);
        a.findViewById(R.id.tv_project).performClick();
        waitFor(100);
        View pop = popup().getContentView();
        assertTrue(ChatFixtures.texts(pop).contains("暂无合作项目"));
        // Closed so that the next click builds a fresh popup with reloaded data.
        popup().dismiss();

        Db.Rec p = ChatFixtures.project(me, "合作过的项目");
        // An order naming the peer as apply_uid and me as boss_uid, with pay_state 20, links the
        // project to both users. That is what makes it appear in the cooperation list.
        AppTestSupport.server().area(stubserver.ProjectApi.class).orders.add(new Db.Rec().with("order_id", p.s("store_project_id"))
                .with("order_number", "XM" + p.s("store_project_id")).with("store_project_id", p.s("store_project_id")).with("apply_uid", peer.n("uid"))
                .with("boss_uid", me.n("uid")).with("pay_state", 20).with("days", 3).with("total_price", "900.00"));
        a.findViewById(R.id.tv_project).performClick();
        waitFor(100);
        pop = popup().getContentView();
        assertTrue(ChatFixtures.texts(pop).contains("合作过的项目"));
    }

    @Test
    public void aTalentActsOnAProjectCardAfterTheRealNameCheck() {
        Db.Rec me = AppTestSupport.signIn(10);
        Db.Rec boss = ChatFixtures.user(20, "发项目老板");
        // Same hand-added card as in the all-types test, because the card is saved directly.
        ChatFixtures.cards(boss, 1);
        chat().save(boss.n("uid"), me.n("uid"), "say_project", PROJECT);
        ChatFixtures.imLogin();
        ChatActivity a = ChatFixtures.openChat(boss);
        AppTestSupport.clickText(a.getWindow().getDecorView(), " 对方发出了项目邀请，点击查看并接单");
        // Without real-name status the talent is asked to verify first. Confirming opens the
        // verification screen instead of the order form.
        assertEquals("您还未实名认证,请先实名认证后接单", answerDialog(true));
        Intent auth = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityRealNameAuthentication.class.getName(), auth.getComponent().getClassName());

        // Sets is_auth to 10 and opens a new chat, which passes the check and goes straight to
        // ActivityApplyForOrders.
        me.put("is_auth", 10);
        ChatActivity b = ChatFixtures.openChat(boss);
        AppTestSupport.clickText(b.getWindow().getDecorView(), " 对方发出了项目邀请，点击查看并接单");
        ShadowActivity.IntentForResult apply = shadowOf(b).getNextStartedActivityForResult();
        assertEquals(ActivityApplyForOrders.class.getName(), apply.intent.getComponent().getClassName());
        assertEquals("555", apply.intent.getStringExtra("store_project_id"));
        // Result code 102 with order extras makes the activity resend the card. In it is_invite
        // becomes 1, order_id becomes 77, and budget_price takes the total_price 1200.00.
        shadowOf(b).receiveResult(apply.intent, 102, new Intent().putExtra("order_id", "77")
                .putExtra("order_number", "XM77").putExtra("total_price", "1200.00"));
        waitFor(100);
        MyProjectListEntity.DataBean.ListBean sent = new Gson().fromJson(lastMessage().s("content"),
                MyProjectListEntity.DataBean.ListBean.class);
        assertEquals(1, sent.getIs_invite());
        assertEquals("77", sent.getOrder_id());
        assertEquals("1200.00", sent.getBudget_price());
    }

    @Test
    public void withoutChatCardUsesEverySendIsBlockedUntilACardIsBought() {
        // No said() call here, so this pair has never chatted and neither side holds a card.
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "新认识老师");
        ChatFixtures.imLogin();
        ChatActivity a = ChatFixtures.openChat(peer);
        int before = chat().messages.size();
        ((EditText) a.findViewById(R.id.chat_edit_text)).setText("你好");
        a.findViewById(R.id.chat_btn_send).performClick();
        waitFor(100);
        assertEquals("畅聊卡剩余次数不足，请购买畅聊卡", ShadowToast.getTextOfLatestToast());
        // The message count is unchanged, proving the blocked send never reached the server.
        assertEquals(before, chat().messages.size());

        // The same text is also offered in a dialog. Confirming it opens the card purchase screen.
        assertEquals("畅聊卡剩余次数不足，请购买畅聊卡", answerDialog(true));
        assertEquals(ActivityBuyChatAboutTheCard.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After five uses are added, the PayBean event must make the activity pick up the new
        // balance, so the next send goes through. The balance goes 5 → 4.
        ChatFixtures.cards(me, 5);
        EventBus.getDefault().post(new PayBean("111"));
        ((EditText) a.findViewById(R.id.chat_edit_text)).setText("买好卡了");
        a.findViewById(R.id.chat_btn_send).performClick();
        waitFor(100);
        assertEquals("买好卡了", lastMessage().s("content"));
        assertEquals(4, me.n("surp_number"));
    }

    @Test
    public void aNewContactAsksBeforeUsingACardAndSendsTheInvitedProjectOnConfirm() {
        Db.Rec me = AppTestSupport.signIn(20);
        ChatFixtures.cards(me, 2);
        Db.Rec peer = ChatFixtures.user(10, "被邀请老师");
        ChatFixtures.imLogin();
        // The listBean extra carries a project to send as soon as the new conversation is
        // accepted. The type extra is 1.
        Intent intent = new Intent().putExtra("uid", peer.s("uid")).putExtra("realname", peer.s("realname"))
                .putExtra("avatar", "").putExtra("type", 1)
                .putExtra("listBean", new Gson().fromJson(PROJECT, MyProjectListEntity.DataBean.ListBean.class));
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor(100);
        // The prompt names the remaining uses (2). Confirming spends one, leaving 1, and sends the
        // project to the peer.
        assertTrue(answerDialog(true).contains("剩余2次"));
        waitFor(100);
        assertEquals("say_project", lastMessage().s("type"));
        assertEquals(peer.n("uid"), lastMessage().n("touid"));
        assertEquals(1, me.n("surp_number"));

        // Another new contact still triggers the prompt, since one use is left. Cancelling it
        // closes the chat.
        ChatActivity other = ChatFixtures.openChat(ChatFixtures.user(10, "不聊了老师"));
        answerDialog(false);
        assertTrue(other.isFinishing());
    }

    @Test
    public void liveFramesFromTheOpenPeerShowOthersAndTipsDoNotAndWarningsDo() {
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "实时老师");
        Db.Rec other = ChatFixtures.user(10, "路人老师");
        ChatFixtures.said(peer, me, "第一条");
        WebSocketService socket = ChatFixtures.startSocket(me);
        try {
            ChatActivity a = ChatFixtures.openChat(peer);
            RecyclerView list = a.findViewById(R.id.rv_data);
            // Messages from a third user and a tips frame both arrive over the socket while this
            // chat is open. Neither should add a row here.
            ChatFixtures.said(other, me, "别人的消息");
            chat().push(me.n("uid"), "{\"type\":\"tips\",\"data\":\"提示\",\"fromid\":\"0\"}");
            ChatFixtures.said(peer, me, "实时到达");
            ChatFixtures.waitUntil(() -> screen(a).contains("实时到达"));
            // Only the seeded message and the live one from the open peer are in the list.
            assertEquals(2, list.getAdapter().getItemCount());
            assertFalse(screen(a).contains("别人的消息"));
            assertFalse(screen(a).contains("提示"));

            // Unlike tips, a warning frame is shown in the chat, and tapping it opens the card
            // purchase screen.
            chat().push(me.n("uid"), "{\"type\":\"warning\",\"data\":\"畅聊卡次数不足\",\"fromid\":\"0\"}");
            ChatFixtures.waitUntil(() -> screen(a).contains("畅聊卡次数不足"));
            AppTestSupport.clickText(a.getWindow().getDecorView(), "畅聊卡次数不足");
            assertEquals(ActivityBuyChatAboutTheCard.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        } finally {
            socket.onDestroy();
        }
    }

    @Test
    public void chatSettingsOpenForThePeerAndADeletedContactClosesTheChat() {
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "设置老师");
        ChatFixtures.said(peer, me, "你好");
        ChatActivity a = ChatFixtures.openChat(peer);
        a.findViewById(R.id.tv_title_right).performClick();
        ShadowActivity.IntentForResult set = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ActivityChatSet.class.getName(), set.intent.getComponent().getClassName());
        assertEquals(peer.s("uid"), set.intent.getStringExtra("uid"));
        // Result code 123 from the settings screen makes the chat finish. Null data is enough.
        shadowOf(a).receiveResult(set.intent, 123, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void tappingAFaceInTheFacePanelSendsItsPath() throws Exception {
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "斗图老师");
        ChatFixtures.said(peer, me, "来张表情");
        ChatFixtures.imLogin();
        ChatActivity a = ChatFixtures.openChat(peer);
        File face = File.createTempFile("face", ".png");
        Files.write(face.toPath(), new byte[]{1, 2, 3});
        KJChatKeyboard box = a.findViewById(R.id.chat_msg_input_box);
        // Replaces the face panel's contents with one local file, so cell 0 is that file.
        box.setFaceData(Collections.singletonList(face.getPath()));

        a.findViewById(R.id.chat_btn_emoji).performClick();
        waitFor(100);
        GridView faces = a.findViewById(R.id.chat_face_grid);
        assertTrue(faces.isShown());
        View cell = faces.getChildAt(0);
        // Passes the real cell, its position and its id, so the grid's click listener gets the
        // same arguments as a tap.
        faces.performItemClick(cell, faces.getPositionForView(cell), faces.getItemIdAtPosition(0));
        waitFor(100);

        assertEquals("say_text", lastMessage().s("type"));
        // A face is sent as a say_text message whose body is the file path.
        assertEquals(face.getPath(), lastMessage().s("content"));
        assertEquals(me.n("uid"), lastMessage().n("fromid"));
        // The open panel leaves no room for the list; tapping the input box closes it.
        a.findViewById(R.id.chat_edit_text).performClick();
        waitFor(100);
        assertTrue(screen(a).contains(face.getPath()));
    }

    /**
     * The most recently shown popup in the application. Callers read it right after the click that
     * opens one.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
