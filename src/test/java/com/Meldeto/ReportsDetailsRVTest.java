/*
 * Checks that a ReportsDetailsRV row holder reused across positions has the visibility of its
 * `view` set again on each bind.
 */
package com.Meldeto;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.tcs.pps.ServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class ReportsDetailsRVTest extends ServerTest {

    @Test
    public void recycledRowGetsItsDividerBack() {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        rows.add(new ArrayList<>(Arrays.asList("Bags", "120")));
        rows.add(new ArrayList<>(Arrays.asList("Quantity", "48")));
        ReportsDetailsRV adapter = new ReportsDetailsRV(RuntimeEnvironment.getApplication(), rows);
        ReportsDetailsRV.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Position 1, the last of two rows, leaves `view` hidden.
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.view.getVisibility());
        // Rebinding the same holder, as RecyclerView does when it recycles, must make `view`
        // visible again.
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.view.getVisibility());
    }
}
