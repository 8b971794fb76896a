/*
 * Sends requests through RequestIntentData and EdbHttpClient to the StubServer and checks what
 * reaches an IResponseHandler. Recorder logs every callback and notes whether it ran on the main
 * looper. Callbacks are expected only after AppTestSupport.idle(), never inside the call that
 * sends the request. The tests cover register, login and an authenticated detail fetch; error
 * codes in the reply body; HTTP and connection failures; cancelling by context; multipart and
 * single uploads; and how the youjia.api system property rewrites the API host. Some tests change
 * that property, so tearDown points it back at the server after each test.
 */
package com.example.youjia.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.example.youjia.AppTestSupport;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.http.builder.OkHttpRequestBuilder;
import com.example.youjia.http.response.IResponseHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.Db;
import stubserver.StubServer;

/** RequestIntentData → EdbHttpClient → builders → stand-in server, replies on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class EdbHttpClientTest {

    /** Records every callback with the thread it ran on. */
    static class Recorder implements IResponseHandler {
        /**
         * Events read "success <reqId> <body>", "failure <reqId> <status> <msg>" or "cancel";
         * tests match them by prefix or parse the JSON out of them.
         */
        final List<String> events = new ArrayList<>();
        boolean onMain = true;

        private void add(String e) {
            // Stays true only while every callback so far came on the main looper; one callback
            // from another thread makes it false for good.
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            events.add(e);
        }

        @Override
        public void onSuccess(int reqId, String body) {
            add("success " + reqId + " " + body);
        }

        @Override
        public void onFailure(int reqId, int status, String msg) {
            add("failure " + reqId + " " + status + " " + msg);
        }

        /**
         * Progress is not recorded, so the upload test sees only success, failure or cancel
         * events.
         */
        @Override
        public void onProgress(int current, long currentBytes, long totalBytes) {
        }

        @Override
        public void onCancel() {
            add("cancel");
        }

        JSONObject json(int i) throws Exception {
            String e = events.get(i);
            // Parses from the first '{': for the event success 1 {"code":1} it yields {"code":1}.
            // An event without '{' makes substring(-1) throw.
            return new JSONObject(e.substring(e.indexOf('{')));
        }
    }

    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final RequestIntentData requests = new RequestIntentData();

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.signOut();
    }

    @After
    public void tearDown() {
        // Two tests point youjia.api elsewhere or clear it; this puts the server's baseUrl back so
        // the next test reaches the server.
        System.setProperty("youjia.api", server.baseUrl());
    }

    @Test
    public void registerThenPasswordLoginAndTheReturnedTokenIsSentNext() throws Exception {
        String mobile = AppTestSupport.newMobile();
        Recorder r = new Recorder();
        requests.requestSendCodeRegister(1, r, context, mobile, "uplus_register");
        // The reply must arrive later on the main looper, not inside requestSendCodeRegister
        // itself.
        assertTrue("never delivered inline", r.events.isEmpty());
        AppTestSupport.idle();
        assertEquals(1, r.json(0).getInt("code"));

        // Uses the code the server stored for this mobile in the previous step, so these requests
        // must run in this order.
        requests.requestRegisterUser(2, r, context, mobile, server.db.codes.get(mobile), "pw123", "", "", "", 0);
        AppTestSupport.idle();
        assertTrue(r.events.get(1).startsWith("success 2 "));
        assertEquals(server.db.userByMobile(mobile).s("uid"), r.json(1).getJSONObject("data").getString("uid"));

        requests.requestlogOnType(3, r, context, mobile, 20, "pw123", "");
        AppTestSupport.idle();
        JSONObject login = r.json(2).getJSONObject("data");
        // The login passes 20, but the reply for the new account carries ident -10; the test pins
        // that value.
        assertEquals(-10, login.getInt("ident"));
        // Storing the token is what lets requestGetUserDetails authenticate; without it the server
        // answers 401, as the next test shows.
        SPEngine.getSPEngine().setToken(login.getString("token"));

        requests.requestGetUserDetails(4, r, context);
        AppTestSupport.idle();
        assertEquals(mobile, r.json(3).getJSONObject("data").getJSONObject("user_info").getString("mobile"));
        // Checked last so that it covers all four callbacks.
        assertTrue(r.onMain);
    }

    @Test
    public void wrongPasswordAnswers104AndUnknownTokenAnswers401() throws Exception {
        Db.Rec u = AppTestSupport.signIn(10);
        Recorder r = new Recorder();
        requests.requestlogOnType(7, r, context, u.s("mobile"), 20, "wrong", "");
        AppTestSupport.idle();
        // A wrong password comes back as code 104 in the reply JSON, read through json(0).
        assertEquals(104, r.json(0).getInt("code"));

        // After clear() the stored token is null: the header is left out and the server asks to log in.
        SPEngine.getSPEngine().getUserInfo().clear();
        assertNull(SPEngine.getSPEngine().getToken());
        requests.requestGetUserDetails(8, r, context);
        AppTestSupport.idle();
        assertEquals(401, r.json(1).getInt("code"));
    }

    @Test
    public void unreachableServerAndHttpErrorsReachOnFailure() throws Exception {
        Recorder r = new Recorder();
        // Request 5 is sent before the property changes, and each later request before the next
        // change, so the test relies on the address being taken when the request is made.
        requests.requestGetCheckVersion(5, r, context);
        System.setProperty("youjia.api", server.baseUrl() + "/nowhere");
        requests.requestGetCheckVersion(6, r, context);
        int closed;
        // Binding port 0 takes a free port. Closing the socket at once leaves a port where nothing
        // listens, so request 9 fails to connect.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("youjia.api", "http://127.0.0.1:" + closed);
        requests.requestGetCheckVersion(9, r, context);
        AppTestSupport.idle();
        // Exactly one callback per request. The three requests run concurrently, so events are
        // found by content, not by position.
        assertEquals(3, r.events.size());
        // A connection failure arrives with status 0 and the message 加载失败 (load failed). The
        // unknown path gets the server's 404 and its message.
        assertTrue(r.events.contains("failure 9 0 加载失败"));
        assertTrue(r.events.toString(), has(r.events, "failure 6 404 no endpoint"));
        assertTrue(r.events.toString(), has(r.events, "success 5 "));
    }

    @Test
    public void cancelByTagReportsOnCancelOnly() throws Exception {
        // arrived counts both requests reaching the handler, and release holds them there, so the
        // cancel happens while both are in flight.
        CountDownLatch arrived = new CountDownLatch(2);
        CountDownLatch release = new CountDownLatch(1);
        server.route("test/slow", req -> {
            arrived.countDown();
            release.await(10, TimeUnit.SECONDS);
            return "late";
        });
        Recorder cancelled = new Recorder();
        Recorder other = new Recorder();
        // A ContextWrapper gives the second request a context distinct from the first, so
        // cancel(screen) can single it out while the request sent with context goes on.
        Context screen = new ContextWrapper(context);
        EdbHttpClient.getInstance().postRequestNormal(1, context,
                "https://api.service.example/client/test/slow", new HashMap<String, String>(), other);
        EdbHttpClient.getInstance().postRequestNormal(2, screen,
                "https://api.service.example/client/test/slow", new HashMap<String, String>(), cancelled);
        assertTrue(arrived.await(10, TimeUnit.SECONDS));
        EdbHttpClient.getInstance().cancel(screen);
        release.countDown();
        AppTestSupport.idle();
        // After release the server answers both requests. Even so, the cancelled handler gets
        // onCancel only, with no success or failure, while the other handler receives the late
        // body.
        assertEquals(Arrays.asList("cancel"), cancelled.events);
        assertTrue(other.events.get(0).contains("late"));
    }

    @Test
    public void multiFileUploadSendsEveryFileAndSingleUploadReturnsItsUrl() throws Exception {
        File a = file("a.jpg", "AAA");
        File b = file("b.jpg", "BBB");
        List<Integer> counts = new ArrayList<>();
        server.route("test/upload", req -> {
            // Records how many files each request to this route carried; the assertion expects one
            // entry, 2, coming from the multipart call alone.
            counts.add(req.fileUrls.size());
            return req.p("directory");
        });
        Recorder r = new Recorder();
        EdbHttpClient.getInstance().postReqyestMultipart(3, context, "https://api.service.example/client/test/upload",
                new HashMap<String, String>(), Arrays.asList(a, b), r);
        requests.requestPostFile(4, r, context, a);
        AppTestSupport.idle();
        assertEquals(Arrays.asList(2), counts);
        // Both replies are in r.events in either order. The one starting with success 4 belongs to
        // the single upload, whose data is the stored file's URL under baseUrl/files/.
        String url = (r.events.get(0).startsWith("success 4") ? r.json(0) : r.json(1)).getString("data");
        assertTrue(url, url.startsWith(server.baseUrl() + "/files/"));
    }

    @Test
    public void apiAddressSettingReplacesOnlyTheApiHost() {
        System.setProperty("youjia.api", "http://127.0.0.1:1");
        // The API host part is replaced by the property value and the path is kept. A URL on
        // another host is returned as given, and with the property cleared the API URL comes back
        // unchanged.
        assertEquals("http://127.0.0.1:1/client/x", OkHttpRequestBuilder.resolveUrl("https://api.service.example/client/x"));
        assertEquals("https://other.example/client/x", OkHttpRequestBuilder.resolveUrl("https://other.example/client/x"));
        System.clearProperty("youjia.api");
        assertEquals("https://api.service.example/client/x", OkHttpRequestBuilder.resolveUrl("https://api.service.example/client/x"));
    }

    /**
     * Prefix match, used where the rest of the event text, such as the body, is not fixed.
     */
    private static boolean has(List<String> events, String prefix) {
        for (String e : events) {
            if (e.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private File file(String name, String text) throws Exception {
        // Writes real bytes into the app cache dir for the uploads to read; an existing file of
        // that name is overwritten.
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes("UTF-8"));
        }
        return f;
    }
}
