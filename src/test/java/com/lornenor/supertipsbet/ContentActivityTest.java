/*
 * Robolectric tests that open ContentActivity against the TipsServer started once for the class,
 * and check what it shows for a menu id. They cover coupon and match rows, the header, footer and
 * notification, switching between today's and older tips, and an empty screen for an unknown sport
 * or an unreachable server. The Retrofit answer arrives on another thread and is delivered through
 * the main looper, so each step waits until the progress dialog closes.
 */
package com.lornenor.supertipsbet;

import static com.lornenor.supertipsbet.TipsServerSupport.texts;
import static com.lornenor.supertipsbet.TipsServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornenor.supertipsbet.entity.MenuItem;
import com.lornenor.supertipsbet.entity.SportItem;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TipsServerSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        TipsServerSupport.stop();
    }

    /**
     * SportList is static and other test classes clear it, so each test refills it;
     * ContentActivity is opened with these menu ids, and the title check shows that id 1 resolves
     * to Football.
     */
    @Before
    public void fillSportList() {
        MenuItem.SportList.clear();
        MenuItem.SportList.add(new SportItem("Football", "", false, 1));
        MenuItem.SportList.add(new SportItem("Tennis", "", false, 2));
        MenuItem.SportList.add(new SportItem("Basketball", "", false, 3));
    }

    private static ContentActivity open(int selectedIndex) throws InterruptedException {
        Intent intent = new Intent().putExtra("selectedIndex", selectedIndex);
        final ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        // waitFor gives up after 250 rounds of 20 ms, about 5 seconds, without failing, so an
        // answer that never arrives shows up as a failed assertion afterwards.
        waitFor(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    private static List<String> rows(ContentActivity activity) {
        // The texts of all laid-out rows are flattened in layout order, so indexes count
        // TextViews, not rows: three for a coupon (name, date, information), then five for each of
        // its matches.
        return texts(activity.findViewById(R.id.recyclerView), new ArrayList<String>());
    }

    @Test
    public void showsTodaysCouponsWithHeaderAndOldTips() throws Exception {
        ContentActivity activity = open(1);
        assertEquals("Football", activity.getTitle().toString());

        List<String> rows = rows(activity);
        // The date is compared as today's ISO date, which shows that Coupon hands back the
        // decrypted text rather than what the server sent.
        assertEquals(List.of("Banker Coupon", LocalDate.now().toString(), "Total odds 3.10",
                "Arsenal", "Chelsea", "1", "1.85", "-"), rows.subList(0, 8));
        assertTrue(rows.contains("Milan"));
        assertFalse(rows.contains("Weekend Coupon"));

        Button header = activity.findViewById(R.id.btnHeader);
        assertEquals(View.VISIBLE, header.getVisibility());
        // The trim means leading and trailing whitespace in the button text is not checked.
        assertEquals("Join our channel\nFree tips every day", header.getText().toString().trim());
        assertEquals(View.GONE, activity.findViewById(R.id.btnFooter).getVisibility());
        assertEquals("Tips are updated every morning.", ((TextView) activity.findViewById(R.id.txtNotification)).getText().toString());

        header.performClick();
        // Robolectric records the intent the header click started without running it, so the test
        // can read its action and URL.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/channel", opened.getDataString());

        activity.findViewById(R.id.btnOldTips).performClick();
        // Switching to old tips starts another server call, so the test waits for the dialog again
        // before reading rows.
        waitFor(() -> !activity.progressDialog.isShowing());
        rows = rows(activity);
        assertEquals(List.of("Weekend Coupon", LocalDate.now().minusDays(1).toString()), rows.subList(0, 2));
        assertFalse(rows.contains("Banker Coupon"));

        activity.findViewById(R.id.btnTodayTips).performClick();
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals("Banker Coupon", rows(activity).get(0));
    }

    @Test
    public void footerWithoutHeaderOrNotification() throws Exception {
        ContentActivity activity = open(2);
        Button footer = activity.findViewById(R.id.btnFooter);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("Rate us\non the store", footer.getText().toString().trim());
        assertEquals(View.GONE, activity.findViewById(R.id.btnHeader).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtNotification).getVisibility());
        assertEquals("Set Betting", rows(activity).get(0));
    }

    @Test
    public void unknownMenuOrFailedCallLeavesTheScreenEmpty() throws Exception {
        ContentActivity activity = open(3);
        assertFalse(activity.progressDialog.isShowing());
        // No adapter is set when there is nothing to show, and the header stays hidden.
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
        assertEquals(View.GONE, activity.findViewById(R.id.btnHeader).getVisibility());

        String server = System.getProperty("tips.server");
        // Nothing listens on port 1, so the call fails. The property is process-wide and read on
        // every ApiClient.getClient, so the finally block restores it for the tests that follow.
        System.setProperty("tips.server", "http://localhost:1/");
        try {
            activity = open(1);
        } finally {
            System.setProperty("tips.server", server);
        }
        assertFalse(activity.progressDialog.isShowing());
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());

        // Up navigation finishes the activity.
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }
}
