/*
 * Checks the agreement page screen: the type extra picks the title and the url extra is loaded as
 * given into the WebView. One intent is reused with only its type changed, showing that type 1 and
 * type 0 give different titles for the same url.
 */
package com.example.youjia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class ActivityWedViewTest {

    @Test
    public void showsThePageOfTheUrlWithTheTitleOfTheType() {
        // Starts the stub server before the screen is built, as the other screen tests do.
        AppTestSupport.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWedView.class)
                .putExtra("type", 1).putExtra("url", "https://api.service.example/index/index/user");
        ActivityWedView a = Robolectric.buildActivity(ActivityWedView.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) a.findViewById(R.id.tv_title_name)).getText().toString());
        // The URL from the extra is loaded unchanged.
        assertEquals("https://api.service.example/index/index/user", shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());

        ActivityWedView b = Robolectric.buildActivity(ActivityWedView.class,
                new Intent(intent).putExtra("type", 0)).setup().get();
        // Type 0 gives the "隐私政策" (privacy policy) title, where type 1 gave "用户协议" (user
        // agreement).
        assertEquals("隐私政策", ((TextView) b.findViewById(R.id.tv_title_name)).getText().toString());
    }
}
