/*
 * Checks the shared activity stack that screens register with. removeCurrent finishes only the
 * most recently added activity, and removeAll finishes the ones that remain.
 */
package com.example.youjia.Utils;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {

    @Test
    public void removeCurrentFinishesLastAndRemoveAllFinishesEvery() {
        ActivityManager manager = ActivityManager.getInstance();
        // The manager is a singleton that other tests also fill, so it is emptied before this test
        // adds its own three activities.
        manager.removeAll();
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        Activity third = Robolectric.buildActivity(Activity.class).create().get();
        manager.add(first);
        manager.add(second);
        manager.add(third);

        // Only the last added activity is finished; the one below it stays open.
        manager.removeCurrent();
        assertTrue(third.isFinishing());
        assertFalse(second.isFinishing());

        manager.removeAll();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
