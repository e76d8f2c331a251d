/*
 * Checks MenuAdapter rows and paging. Names are shown upper case, the description is wrapped in "(
 * ... )" and hidden when empty, and a null item shows a progress row. Load-more fires once while
 * the list is short and fires again only after setLoaded. add and remove change the caller's list
 * itself.
 */
package com.lornenor.supertipsbet.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornenor.supertipsbet.R;
import com.lornenor.supertipsbet.entity.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuAdapterTest {

    @Test
    public void rowsLoadingRowLoadMoreAndRemove() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        MenuItem gold = new MenuItem("Gold package", 830, "", "All Vip Packages");
        List<MenuItem> items = new ArrayList<>();
        items.add(gold);
        items.add(new MenuItem("Football", 1, "", ""));
        items.add(null);
        MenuAdapter adapter = new MenuAdapter(activity, items, list);
        final int[] loads = {0};
        adapter.setOnLoadMoreListener(() -> loads[0]++);
        list.setAdapter(adapter);
        shadowOf(getMainLooper()).idle();

        View goldRow = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("GOLD PACKAGE", ((TextView) goldRow.findViewById(R.id.txtMenu)).getText().toString());
        TextView description = goldRow.findViewById(R.id.txtDescription);
        assertEquals("( All Vip Packages )", description.getText().toString());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtDescription).getVisibility());
        assertNotNull(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.progressBar));
        // With three items the end is already in view, so the first layout raised one load-more.
        assertEquals(1, loads[0]);

        adapter.add(2, new MenuItem("Tennis", 2, "", ""));
        shadowOf(getMainLooper()).idle();
        // Adding a row raises nothing more until setLoaded clears the loading state.
        assertEquals(1, loads[0]);
        adapter.setLoaded();
        adapter.add(3, new MenuItem("Boxing", 3, "", ""));
        shadowOf(getMainLooper()).idle();
        assertEquals(2, loads[0]);

        adapter.remove(gold);
        // The list went gold, Football, null; then Tennis was added at 2 and Boxing at 3, giving
        // five items. Removing gold leaves 4.
        assertEquals(4, adapter.getItemCount());
        // remove acts on the list passed to the constructor, not on a copy.
        assertFalse(items.contains(gold));
    }
}
