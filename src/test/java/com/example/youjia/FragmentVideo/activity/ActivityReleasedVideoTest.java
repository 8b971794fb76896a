/*
 * Checks the publish screen for a picked video. A small file written to the app cache stands in as
 * the clip path passed in the intent. The first test shows that an empty title is refused with a
 * toast. It then checks that publishing stores the video under the signed-in user with that title,
 * that the uploaded bytes come back from the stored URL, and that closing the notice popup
 * finishes the screen. The second test publishes while signed out and expects the server's refusal
 * message to be shown as a toast.
 */
package com.example.youjia.FragmentVideo.activity;

import static com.example.youjia.Talents.TalentsFixtures.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;
import com.example.youjia.Talents.TalentsFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityReleasedVideoTest {

    /**
     * The exact clip bytes, compared later with what the stored video URL serves.
     */
    private static final byte[] CLIP = "a short video".getBytes(StandardCharsets.UTF_8);

    private static ActivityReleasedVideo open() throws Exception {
        // The clip is rewritten on every open so each test starts with the same file.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), CLIP);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityReleasedVideo.class)
                .putExtra("path", clip.getAbsolutePath());
        ActivityReleasedVideo screen = Robolectric.buildActivity(ActivityReleasedVideo.class, open).setup().get();
        // The longer wait gives the screen time to load the clip from the path before the tests
        // act.
        TalentsFixtures.waitFor(1500);
        return screen;
    }

    @Test
    public void publishingUploadsTheVideoAndStoresItUnderItsTitle() throws Exception {
        Db.Rec me = AppTestSupport.signIn(10);
        ActivityReleasedVideo screen = open();
        // With no title entered, publishing stops at the title check with a toast and nothing is
        // uploaded.
        click(screen.findViewById(R.id.btn_commit));
        assertEquals("请输入标题内容", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_title)).setText("我的第一个作品");
        click(screen.findViewById(R.id.btn_commit));
        AppTestSupport.idle();
        // The loop keeps the last video whose uid matches the user, so the one just uploaded wins
        // if there are several.
        Db.Rec stored = null;
        for (Db.Rec v : TalentsFixtures.talents().videos) {
            if (v.n("uid") == me.n("uid")) {
                stored = v;
            }
        }
        assertEquals("我的第一个作品", stored.s("video_title"));
        // Fetches the stored URL and compares its content byte for byte with the file that was
        // picked.
        assertArrayEquals(CLIP, read(stored.s("video_url")));

        // After a successful publish a popup is shown, and its button closes the screen.
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(notice.isShowing());
        click(notice.getContentView().findViewById(R.id.btn_zhidao));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedPublishShowsTheServersMessage() throws Exception {
        // Signing out and then starting the server leaves no logged-in user, so the server rejects
        // the upload with "请先登录".
        AppTestSupport.signOut();
        AppTestSupport.server();
        ActivityReleasedVideo screen = open();
        ((EditText) screen.findViewById(R.id.et_title)).setText("游客的作品");
        click(screen.findViewById(R.id.btn_commit));
        AppTestSupport.idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the screen open so the user can retry.
        assertTrue(!screen.isFinishing());
    }

    /**
     * Reads the whole response body from a URL into memory, in chunks of up to 1024 bytes.
     */
    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // InputStream.read returns -1 at end of stream, which ends the loop; with a non-empty
            // buffer it does not return 0.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
