/*
 * Runs DownloadService under Robolectric against a file served by the StubServer and records every
 * DownLoadInterface callback as a string. download() registers the static listener, starts the
 * service with the url extra, and polls the main looper until a suc or fail event arrives or ten
 * seconds pass. tearDown unregisters the listener so nothing reports into a finished test. One
 * test checks the progress events, the saved bytes and the installer intent. The other checks a
 * failed download and that InstallReceiver starts the service again with the given url.
 */
package com.example.youjia.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Utils.DownLoadInterface;
import com.example.youjia.Utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.CoreApi;
import stubserver.Db;
import stubserver.StubServer;

/** The update download: progress to the listener, install intent on success, retry on failure. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * Synchronized so the service's reports and the test's reads cannot race, whichever thread the
     * service reports from.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private final DownLoadInterface listener = new DownLoadInterface() {
        @Override
        public void beforeDownLoad() {
            events.add("before");
        }

        @Override
        public void downLoadProgress(long percent) {
            events.add("progress " + percent);
        }

        @Override
        public void downLoading(String text) {
            events.add("loading " + text);
        }

        @Override
        public void downLoadSuc() {
            events.add("suc");
        }

        @Override
        public void downLoadFail() {
            events.add("fail");
        }
    };

    @After
    public void tearDown() {
        DownloadService.setOnDownLoadListener(null);
    }

    /** Starts the service on this url and runs the main looper until it reports the outcome. */
    private void download(String url) throws Exception {
        DownloadService.setOnDownLoadListener(listener);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class).putExtra("url", url);
        // create() and then startCommand with flags 0 and startId 1 run the service as the system
        // would for one start request.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 10_000;
        // Sleeping gives the service's work time to proceed, and idling runs whatever it posted to
        // the main looper. After ten seconds the loop simply ends and the test's own assertions
        // fail.
        while (!events.contains("suc") && !events.contains("fail") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void downloadsTheApkWithProgressAndOpensTheInstaller() throws Exception {
        StubServer server = AppTestSupport.server();
        byte[] apk = new byte[5000];
        // The cast wraps i, giving 5000 bytes of a repeating pattern, so a truncated or reordered
        // download fails the array comparison.
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        Db.Rec release = server.area(CoreApi.class).publish("9.9.9", 99, "新版本", "00", apk);
        server.area(CoreApi.class).releases.remove(release); // only its file is wanted: no update is offered to later tests
        download(release.s("url"));
        assertEquals("before", events.get(0));
        // Both the text and the numeric progress must reach 100; events.toString() serves as the
        // failure message.
        assertTrue(events.toString(), events.contains("loading 100%") && events.contains("progress 100"));
        assertEquals("suc", events.get(events.size() - 1));
        Application app = RuntimeEnvironment.getApplication();
        // The file at the app's APK download path must hold exactly the served bytes.
        assertArrayEquals(apk, Files.readAllBytes(Utils.getApkDownloadPathFile(app).toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer intent must open the APK through a content URI of the youjia.FileProvider
        // authority, with the APK MIME type.
        assertEquals("youjia.FileProvider", install.getData().getAuthority());
    }

    @Test
    public void missingFileReportsFailureAndTheRetryBroadcastRestartsIt() throws Exception {
        StubServer server = AppTestSupport.server();
        download(server.baseUrl() + "/files/none.apk");
        assertEquals("fail", events.get(events.size() - 1));

        Application app = RuntimeEnvironment.getApplication();
        // The receiver is called directly, not through a broadcast; it must turn the retry action
        // and its url extra into a new DownloadService start.
        new InstallReceiver().onReceive(app, new Intent("com.installapk.re").putExtra("url", "http://x/a.apk"));
        Intent retry = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), retry.getComponent().getClassName());
        assertEquals("http://x/a.apk", retry.getStringExtra("url"));
    }
}
