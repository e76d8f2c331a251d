/*
 * Checks MainActivity against the TipsServer. The list shows only the free sports, each row as its
 * upper-cased name followed by an empty text, and tapping a row starts ContentActivity with that
 * sport's menu id.
 */
package com.lornenor.supertipsbet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TipsServerSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        TipsServerSupport.stop();
    }

    @Test
    public void listsTheFreeSportsAndOpensTheTappedOne() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // onResponse sets the adapter only after a good answer, so the test waits until one is
        // present.
        TipsServerSupport.waitFor(() -> list.getAdapter() != null);

        List<String> rows = TipsServerSupport.texts(list, new ArrayList<String>());
        // Each row gives two TextViews, the upper-cased name and an empty description.
        assertEquals(List.of("FOOTBALL", "", "TENNIS", ""), rows);

        list.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), opened.getComponent().getClassName());
        // The expected value is the tapped sport's menu id, 2, not its row position 1.
        assertEquals(2, opened.getIntExtra("selectedIndex", -1));
    }
}
