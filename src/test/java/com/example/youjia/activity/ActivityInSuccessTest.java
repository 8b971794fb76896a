/*
 * Tests the confirmation screen shown after submitting a role. Its button starts MainActivity and
 * finishes the onboarding screens beneath it, including the role chooser.
 */
package com.example.youjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.MainActivity;
import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The submitted confirmation, on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivityInSuccessTest {

    @Test
    public void bossConfirmationLeadsToTheMainScreenClosingOnboarding() {
        AppTestSupport.server();
        // The role screen is opened first so that the test can check it is closed along with the
        // confirmation.
        ActivitySelectRole role = Robolectric.buildActivity(ActivitySelectRole.class).setup().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInSuccess.class).putExtra("type", 1);
        ActivityInSuccess a = Robolectric.buildActivity(ActivityInSuccess.class, intent).setup().get();
        // With type 1 the message is about a store (门店).
        assertTrue(((TextView) a.findViewById(R.id.tv_content)).getText().toString().contains("门店"));
        AppTestSupport.click(a.findViewById(R.id.btn_commit));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(role.isFinishing());
    }
}
