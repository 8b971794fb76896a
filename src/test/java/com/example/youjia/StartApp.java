/*
 * Registers two talents through the server's own HTTP endpoints, then resolves and builds the
 * app's launcher activity, lets pending work run, renders its window to a PNG and lists the text
 * it shows. Each talent takes three posts: send a code, register with the code read back from the
 * server's records, then register as a teacher with the token from that reply. Rendering and text
 * listing share one 1080 by 1920 frame: the window is measured and laid out at that size, and the
 * listing skips views outside it.
 */
package com.example.youjia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import stubserver.StubServer;

/**
 * The README's start command (mvn -B test -Pstart): starts the stand-in server, launches the manifest's
 * MAIN/LAUNCHER activity under Robolectric (the app's host) as the host would, lets the first replies
 * arrive, writes the screen to target/start/screen.png and prints the texts visible on it. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server must be up before any post, since post builds every request URL from its base
        // URL.
        StubServer server = AppTestSupport.server();
        // Two talents sign up first, through the stand-in server's own endpoints, so the talents tab has data.
        signUpTalent(server, "13800000001", "李美发", "1", "剪发烫染", "168");
        signUpTalent(server, "13800000002", "王美容", "2", "面部护理", "299");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first matching activity is launched; an empty list would throw here.
        String name = found.get(0).activityInfo.name;
        System.out.println("Launching " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // setup takes the activity through create, start and resume, so its first requests go out
        // here.
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        // Idling three times lets work queued during an earlier round run as well.
        for (int i = 0; i < 3; i++) {
            AppTestSupport.idle();
        }
        View root = activity.getWindow().getDecorView();
        // Measured and laid out at a fixed 1080 by 1920, so the drawing has a size and the views
        // have the positions that printTexts tests against.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start/screen.png");
        out.getParentFile().mkdirs();
        // The quality argument has no effect for PNG, which is lossless.
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screen written to " + out.getAbsolutePath());
        System.out.println("Texts on screen:");
        printTexts(root);
    }

    private static void signUpTalent(StubServer server, String mobile, String name, String typeId, String project,
                                     String price) throws Exception {
        // Asks for a code first; the server keeps it in db.codes, where the registration below
        // reads it back.
        post(server, null, "common.SendMessage/sendMobileCode", "mobile=" + mobile);
        String reply = post(server, null, "customer.Customer/registerUser", "mobile=" + mobile
                + "&mobile_code=" + server.db.codes.get(mobile) + "&password=123456&realname=" + enc(name) + "&gender=10");
        // The registerUser reply carries data.token, which authorises the teacher registration
        // that follows.
        String token = new JSONObject(reply).getJSONObject("data").getString("token");
        // The teacher form carries one project as a JSON array in the porject field, built from
        // the type, name and price given; every free-text value is URL-encoded.
        post(server, token, "customer.Customer/registerTeacher", "realname=" + enc(name) + "&gender=10&service_type_id="
                + typeId + "&profiels=" + enc(name + "，十年从业经验") + "&porject=" + enc("[{\"service_type_id\":" + typeId
                + ",\"project_name\":\"" + project + "\",\"price\":\"" + price + "\",\"describe\":\"到店服务\"}]"));
    }

    private static String enc(String s) throws Exception {
        // Form encoding with UTF-8, so the Chinese names survive the request; spaces become plus
        // signs.
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String post(StubServer server, String token, String path, String form) throws Exception {
        // Every endpoint lives under /client/ on the server's base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/client/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            // The token is sent as is, with no scheme before it, and only once a user exists.
            c.setRequestProperty("Authorization", token);
        }
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes the whole body a single token, and an empty body returns an empty
        // string.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    private static void printTexts(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Skips hidden or zero-width views and those lying right of, left of or below the frame,
        // together with all their children.
        if (!view.isShown() || view.getWidth() == 0 || at[0] >= 1080 || at[0] + view.getWidth() <= 0 || at[1] >= 1920) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out; the rest are printed trimmed, in depth-first order.
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
