/*
 * Checks DatesAdapter in a bare horizontal RecyclerView. It covers how a yyyy-MM-dd string is
 * split over the day-letter, day, month and year texts, and how a tap colors the card and tells
 * the listener. The listener hears each newly chosen date once, not on a repeated tap of the same
 * row, and selectLastItem moves the highlight to the last date without calling the listener.
 */
package com.lornenor.supertipsbet.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornenor.supertipsbet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatesAdapterTest {

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int cardColor(RecyclerView list, int position) {
        // The card's background color is read as its default color, which is enough to tell the
        // selected and default colors apart.
        return ((CardView) row(list, position).findViewById(R.id.layoutParent)).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void showsDatesAndSelectsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.setContentView(list);
        DatesAdapter adapter = new DatesAdapter(activity, new ArrayList<>(List.of("2024-03-06", "2024-03-07")), list);
        final List<String> told = new ArrayList<>();
        adapter.setOnItemListener(told::add);
        list.setAdapter(adapter);
        // Idling the main looper lays out the rows, so findViewHolderForAdapterPosition returns
        // holders.
        shadowOf(getMainLooper()).idle();

        View row = row(list, 1);
        // 2024-03-07 is a Thursday, so the day letter is "T"; the day keeps its leading zero, as
        // "07".
        assertEquals("T", text(row, R.id.txtDayLetter));
        assertEquals("07", text(row, R.id.txtDay));
        // Index 2 is March in the zero-based month names, taken from the default locale, so the
        // test follows the JVM's locale.
        assertEquals(new DateFormatSymbols().getShortMonths()[2], text(row, R.id.txtMonth));
        assertEquals("2024", text(row, R.id.txtYear));

        int selected = activity.getColor(R.color.second_color);
        int other = activity.getColor(R.color.default_color);
        assertEquals(other, cardColor(list, 1));
        row.performClick();
        shadowOf(getMainLooper()).idle();
        // The second tap looks up the row again, since the first tap may rebind the holder.
        row(list, 1).performClick();
        shadowOf(getMainLooper()).idle();
        // Two taps on the same row told the listener only once.
        assertEquals(List.of("2024-03-07"), told);
        assertEquals(selected, cardColor(list, 1));
        assertEquals(other, cardColor(list, 0));

        row(list, 0).performClick();
        shadowOf(getMainLooper()).idle();
        adapter.selectLastItem(list);
        shadowOf(getMainLooper()).idle();
        // Tapping row 0 added its date, but selectLastItem added nothing while moving the
        // highlight back to row 1.
        assertEquals(List.of("2024-03-07", "2024-03-06"), told);
        assertEquals(selected, cardColor(list, 1));
        assertEquals(other, cardColor(list, 0));
    }
}
