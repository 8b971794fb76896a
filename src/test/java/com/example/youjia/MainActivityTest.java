/*
 * Drives MainActivity through Robolectric against the StubServer from AppTestSupport. It checks
 * which fragment each bottom tab shows for a guest and for signed-in idents, the unread badge, and
 * the session refresh and IM login on launch. It also covers the invitation popups, the update
 * dialog and download flow, the home event, the back-to-exit rule, and how permissions and the
 * chosen tab hold up across recreation. setUp signs out, logs out of V2TIMManager and reports an
 * active Wi-Fi network before each test, so each test begins as a guest on Wi-Fi and calls
 * AppTestSupport.signIn itself before launching. The helpers launch and idle, find the visible
 * fragment, the last showing dialog that holds a given view, or the last DownloadService start.
 */
package com.example.youjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.example.youjia.Bean.HomeBean;
import com.example.youjia.Chitchat.fragment.FragmentChitchatList;
import com.example.youjia.FragmentVideo.FragmentVideo;
import com.example.youjia.MineHome.activity.ActivityShareList;
import com.example.youjia.MineHome.fragment.FragmentBossMine;
import com.example.youjia.MineHome.fragment.FragmentMine;
import com.example.youjia.MineHome.fragment.FragmentTalentsNoLogin;
import com.example.youjia.Project.FragmentProject;
import com.example.youjia.Socket.WebSocketEvent;
import com.example.youjia.Talents.FragmentTalents;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.ZXingUtilsTest;
import com.example.youjia.View.BGABadgeImageView;
import com.example.youjia.service.DownloadService;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.CoreApi;
import stubserver.Db;
import stubserver.StubServer;

/** MainActivity as the launcher starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Server shared with AppTestSupport; tests read its baseUrl and publish releases in its
     * CoreApi area, removing them in finally blocks so later launches see no update dialog.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.signOut();
        // Logs out of V2TIMManager so an IM login left by an earlier test cannot satisfy the
        // login-status assertions; both callbacks ignore the outcome.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Wi-Fi is the default; the update test later switches to mobile data and then to no
        // network to reach the other branches of the update flow.
        network(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Sets the active network on the shadow ConnectivityManager: a ConnectivityManager type
     * constant gives a connected network of that type, and null leaves no active network at all.
     */
    private static void network(Integer type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * setup() runs the activity through create, start, resume and visible; the idle afterwards
     * lets work queued during startup run before the test asserts.
     */
    private static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.idle();
        return c;
    }

    /**
     * Returns the first fragment in R.id.fragment_layout that is not hidden, or null if every
     * fragment there is hidden; a null result fails the callers' instanceof assertions.
     */
    private static Fragment shown(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getId() == R.id.fragment_layout) {
                return f;
            }
        }
        return null;
    }

    /** The dialog showing this view, shown last (other screens' loading dialogs may show after it). */
    private static Dialog showing(int id) {
        // Keeps the last dialog that is still showing and contains the view, so an earlier,
        // dismissed dialog with the same layout (such as the first update dialog after a failed
        // download) is passed over.
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                found = d;
            }
        }
        assertNotNull("no dialog showing", found);
        return found;
    }

    /** The last DownloadService start (other services may have been started before it). */
    private static Intent startedDownload() {
        // getNextStartedService consumes queue entries, so this drains every start so far and
        // keeps the last DownloadService intent; a second call only sees services started after
        // the first.
        Intent found = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (DownloadService.class.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        assertNotNull("DownloadService not started", found);
        return found;
    }

    /**
     * The update dialog is recognised by its btnUpdate view rather than by its class.
     */
    private static Dialog updateDialog() {
        return showing(R.id.btnUpdate);
    }

    /**
     * Tabs are the lin1 to lin5 containers; idling after the click lets the fragment switch finish
     * before shown() is read.
     */
    private static void tab(MainActivity a, int lin) {
        AppTestSupport.click(a.findViewById(lin));
        AppTestSupport.idle();
    }

    @Test
    public void tabsShowTheFragmentOfTheIdent() {
        // A guest gets FragmentTalentsNoLogin on tabs 3 and 4; ident 10 gets the chat list and
        // FragmentMine there, and ident 20 gets FragmentBossMine on tab 4.
        MainActivity guest = launch().get();
        assertTrue(shown(guest) instanceof FragmentTalents);
        tab(guest, R.id.lin2);
        assertTrue(shown(guest) instanceof FragmentProject);
        assertEquals(0xFFFD7D18, ((TextView) guest.findViewById(R.id.tv_sy_oa)).getCurrentTextColor());
        assertEquals(0xFF333333, ((TextView) guest.findViewById(R.id.tv_sy_xiangmu)).getCurrentTextColor());
        tab(guest, R.id.lin3);
        assertTrue(shown(guest) instanceof FragmentTalentsNoLogin);
        tab(guest, R.id.lin4);
        assertTrue(shown(guest) instanceof FragmentTalentsNoLogin);
        tab(guest, R.id.lin5);
        assertTrue(shown(guest) instanceof FragmentVideo);

        // A new activity is launched after each sign-in so that its tabs are built for the new
        // ident; the earlier activities are not asserted on again.
        AppTestSupport.signIn(10);
        MainActivity talent = launch().get();
        tab(talent, R.id.lin3);
        assertTrue(shown(talent) instanceof FragmentChitchatList);
        tab(talent, R.id.lin4);
        assertTrue(shown(talent) instanceof FragmentMine);

        AppTestSupport.signIn(20);
        MainActivity boss = launch().get();
        tab(boss, R.id.lin4);
        assertTrue(shown(boss) instanceof FragmentBossMine);
    }

    @Test
    public void fixedTestNumberHidesTheTalentsTabAndTheInvitation() {
        // The number is written both to the server record and to the user info cached in SPEngine,
        // so the activity sees it from whichever source it reads.
        Db.Rec u = AppTestSupport.signIn(10);
        u.put("mobile", "13800000000");
        SPEngine.getSPEngine().getUserInfo().setMobile("13800000000");
        MainActivity a = launch().get();
        assertEquals(View.GONE, a.findViewById(R.id.lin1).getVisibility());
        assertTrue(shown(a) instanceof FragmentProject);
        PopupWindow popup = AppTestSupport.latestPopup();
        // A null popup also passes: all this requires is that no invitation popup is visible.
        assertTrue(popup == null || !popup.isShowing());
    }

    @Test
    public void unreadBadgeFollowsTheServerAndLiveMessages() {
        Db.Rec u = AppTestSupport.signIn(10);
        // Server totals of 3 chat and 2 platform messages give the first badge, 3 + 2 = 5.
        u.with("chat_msg_total", 3).with("platform_smg_total", 2);
        ActivityController<MainActivity> c = launch();
        BGABadgeImageView badge = c.get().findViewById(R.id.biv_sy_zuzhi);
        assertEquals("5", badge.getBadgeViewHelper().getBadgeText());
        // A say_text WebSocket event posted on the EventBus adds one to the badge, giving 6.
        EventBus.getDefault().post(new WebSocketEvent("{\"type\":\"say_text\"}"));
        AppTestSupport.idle();
        assertEquals("6", badge.getBadgeViewHelper().getBadgeText());

        // pause/resume makes the activity read the totals again: 150 + 2 = 152 is shown capped as
        // 99+, and 0 + 0 hides the badge instead of showing 0.
        u.put("chat_msg_total", 150);
        c.pause().resume();
        AppTestSupport.idle();
        assertEquals("99+", badge.getBadgeViewHelper().getBadgeText());
        u.put("chat_msg_total", 0);
        u.put("platform_smg_total", 0);
        c.pause().resume();
        AppTestSupport.idle();
        assertFalse(badge.getBadgeViewHelper().isShowBadge());
    }

    @Test
    public void resumeRefreshesTheSessionAndLogsIntoImOnce() {
        Db.Rec u = AppTestSupport.signIn(10);
        u.put("avatar", server.baseUrl() + "/files/none.jpg");
        // Launch alone has to refresh the cached user: avatar and user_sig come from the server
        // record, whose signature is "sig-" plus the uid, and V2TIMManager ends up logged in as
        // that uid.
        launch();
        assertEquals(u.s("avatar"), SPEngine.getSPEngine().getUserInfo().getAvatar());
        assertEquals("sig-" + u.s("uid"), SPEngine.getSPEngine().getUserInfo().getUser_sig());
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().getLoginStatus());
        assertEquals(u.s("uid"), V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void invitationPopupLeadsToThePosterOrTheQrCode() throws Exception {
        Db.Rec u = AppTestSupport.signIn(10);
        MainActivity a = launch().get();
        PopupWindow invitation = AppTestSupport.latestPopup();
        // A signed-in talent sees the invitation popup as soon as the activity launches.
        assertTrue(invitation.isShowing());
        // No avatar (""): the plain QR code of the invitation link is shown at once.
        ImageView code = invitation.getContentView().findViewById(R.id.iv_share_code);
        // The QR bitmap is decoded back to text and must equal the server's invite URL, with INV
        // followed by the uid as the code.
        assertEquals(server.baseUrl() + "/invite?code=INV" + u.s("uid"), ZXingUtilsTest.decode(((BitmapDrawable) code.getDrawable()).getBitmap()));
        // btn_code closes the invitation and opens a separate QR popup; closing that popup must
        // leave a show time above 0 in the cached user info.
        AppTestSupport.click(invitation.getContentView().findViewById(R.id.btn_code));
        assertFalse(invitation.isShowing());
        PopupWindow qr = AppTestSupport.latestPopup();
        assertNotSame(invitation, qr);
        assertTrue(qr.isShowing());
        AppTestSupport.click(qr.getContentView().findViewById(R.id.iv_close));
        assertFalse(qr.isShowing());
        assertTrue(SPEngine.getSPEngine().getUserInfo().getShowTtime() > 0);

        MainActivity b = launch().get();
        // The popup of the second activity offers btn_poster, which must start ActivityShareList
        // from that activity and dismiss the popup.
        AppTestSupport.click(AppTestSupport.latestPopup().getContentView().findViewById(R.id.btn_poster));
        assertEquals(ActivityShareList.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppTestSupport.latestPopup().isShowing());
    }

    @Test
    public void forcedUpdateDialogDownloadsWithProgress() throws Exception {
        // This release gives a dialog without btnCancel that survives Back; the release in the
        // next test, published with other arguments, leaves btnCancel visible.
        Db.Rec release = server.area(CoreApi.class).publish("2.0.0", 50, "修复问题", "10", new byte[3000]);
        try {
            MainActivity a = launch().get();
            Dialog dialog = updateDialog();
            View content = dialog.getWindow().getDecorView();
            assertEquals("2.0.0更新说明", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("修复问题", ((TextView) content.findViewById(R.id.tv_content)).getText().toString());
            assertEquals(View.GONE, content.findViewById(R.id.btnCancel).getVisibility());
            // Back is sent as a down and up pair because a dialog acts on Back at key up; the
            // dialog must still be showing after both.
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(dialog.isShowing());

            // On Wi-Fi, btnUpdate swaps the dialog for the tv_proress progress dialog and starts
            // DownloadService with the release URL in its "url" extra.
            AppTestSupport.click(content.findViewById(R.id.btnUpdate));
            assertFalse(dialog.isShowing());
            Dialog progress = showing(R.id.tv_proress);
            assertTrue(progress.isShowing());
            Intent service = startedDownload();
            assertEquals(release.s("url"), service.getStringExtra("url"));
            // Robolectric only records started services, so the captured intent is given to a
            // service built here; startCommand(0, 1) passes flags 0 and startId 1.
            Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
            // The download finishes asynchronously, so the test sleeps 10 ms and idles in turn
            // until the progress dialog closes or 10 seconds pass; on a timeout the assertions
            // below fail on the toast or the open dialog.
            long end = System.currentTimeMillis() + 10_000;
            while (progress.isShowing() && System.currentTimeMillis() < end) {
                Thread.sleep(10);
                AppTestSupport.idle();
            }
            assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
            assertFalse(progress.isShowing());
            // The progress text can still be read after dismissal and must have reached 100%.
            assertEquals("100%", ((TextView) progress.findViewById(R.id.tv_proress)).getText().toString());
        } finally {
            server.area(CoreApi.class).releases.remove(release);
        }
    }

    @Test
    public void updateAsksOffWifiOffersSettingsOfflineAndReopensAfterAFailure() throws Exception {
        Db.Rec release = server.area(CoreApi.class).publish("2.1.0", 51, "新功能", "00", new byte[10]);
        try {
            MainActivity a = launch().get();
            View content = updateDialog().getWindow().getDecorView();
            assertEquals(View.VISIBLE, content.findViewById(R.id.btnCancel).getVisibility());

            // On mobile data, btnUpdate first asks for confirmation in an AlertDialog; its
            // positive button then starts the download with the release URL.
            network(ConnectivityManager.TYPE_MOBILE);
            AppTestSupport.click(content.findViewById(R.id.btnUpdate));
            AlertDialog ask = (AlertDialog) showing(android.R.id.message);
            assertNotNull(AppTestSupport.findText(ask.getWindow().getDecorView(), "您当前处于非WiFi环境,是否继续更新?"));
            AppTestSupport.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(release.s("url"), startedDownload().getStringExtra("url"));

            // downLoadFail is called directly instead of running the service; it must toast and
            // show a fresh update dialog for the same 2.1.0 release.
            a.downLoadFail();
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
            Dialog again = updateDialog();
            assertTrue(again.isShowing());
            assertEquals("2.1.0更新说明", ((TextView) again.findViewById(R.id.tv_title)).getText().toString());

            // With no active network, btnUpdate offers to open the wireless settings instead of
            // downloading.
            network(null);
            AppTestSupport.click(again.findViewById(R.id.btnUpdate));
            AlertDialog offline = (AlertDialog) showing(android.R.id.message);
            assertNotNull(AppTestSupport.findText(offline.getWindow().getDecorView(), "当前没有网络,是否前往设置网络?"));
            AppTestSupport.click(offline.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        } finally {
            server.area(CoreApi.class).releases.remove(release);
        }
    }

    @Test
    public void homeEventOpensTheProjectTabAndBackTwiceExits() {
        MainActivity a = launch().get();
        // HomeBean(1) on the EventBus must switch to FragmentProject and pass index 1 in its
        // arguments.
        EventBus.getDefault().post(new HomeBean(1));
        AppTestSupport.idle();
        Fragment project = shown(a);
        assertTrue(project instanceof FragmentProject);
        assertEquals(1, project.getArguments().getInt("index"));

        // onKeyDown is called twice back to back: the first Back only toasts and leaves the
        // activity running, the second one finishes it.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void permissionsAskedOnceAndTheSavedTabSurvivesRecreation() {
        ActivityController<MainActivity> c = launch();
        MainActivity a = c.get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // MainActivity asks for its permissions with request code 11, which is also the code the
        // denial is reported under.
        assertEquals(11, asked.requestCode);
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission is denied; after pause/resume the last request must be the
        // very same object, so resuming does not ask again.
        a.onRequestPermissionsResult(11, asked.requestedPermissions, denied);
        c.pause().resume();
        assertSame(asked, shadowOf(a).getLastRequestedPermission());

        tab(a, R.id.lin5);
        // recreate() rebuilds the activity from saved state; the video tab chosen on lin5 must
        // still be shown with its label coloured, and lin1 must still switch tabs afterwards.
        c.recreate();
        AppTestSupport.idle();
        MainActivity again = c.get();
        assertTrue(shown(again) instanceof FragmentVideo);
        assertEquals(0xFFFD7D18, ((TextView) again.findViewById(R.id.tv_zb)).getCurrentTextColor());
        tab(again, R.id.lin1);
        assertTrue(shown(again) instanceof FragmentTalents);
    }
}
