/*
 * Checks that dashboard entries open the right screens for different logged-in users. dashboard
 * logs in and opens MainDashboard directly, ignoring the intent the login returns. tap waits for a
 * RecyclerView row to be laid out, clicks a view inside it and takes the intent the screen
 * started. Each assertion then names the expected activity, or the URL a report loads.
 */
package com.example.a1429397.ppsmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.tcs.pps.ServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DashboardTest extends ServerTest {

    private static MainDashboard dashboard(String user, String password) {
        login(loginScreen(), user, password);
        return open(MainDashboard.class, new Intent(RuntimeEnvironment.getApplication(), MainDashboard.class));
    }

    /** Taps row `position` of the list `listId` and returns the screen it asks for. */
    private static Intent tap(MainDashboard screen, int listId, int itemId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // Rows exist only after layout, and findViewHolderForAdapterPosition returns null until
        // then.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(itemId).performClick();
        // getNextStartedActivity consumes the intent, so a second call would see the next one.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void vaaDashboardShowsItsModuleCardsAndACardOpensItsScreen() {
        MainDashboard screen = dashboard("vaauser", "Vaa@1234");
        RecyclerView cards = screen.findViewById(R.id.modulesRV);
        // vaauser gets three cards; index 2, the third card, opens the open-market screen.
        assertEquals(3, cards.getAdapter().getItemCount());
        Intent next = tap(screen, R.id.modulesRV, R.id.moduleItem, 2);
        assertEquals(OpenMarketActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tappingTheReportsTabOpensAReportWithItsUrl() {
        MainDashboard screen = dashboard("rbkall", "Rbkall@1234");
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(2).select();
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        Intent next = tap(screen, R.id.reportsRV, R.id.linearReports, 1);
        String url = next.getStringExtra("URL");
        // The URL is passed as the failure message, so a mismatch shows what was loaded.
        assertTrue(url, url.endsWith("/paddy/mobilereports/loadpaddyprocurmentdetailsreport.apcsc"));
        WebViewReportsActivity report = open(WebViewReportsActivity.class, next);
        // The report screen loads exactly the URL handed to it in the "URL" extra.
        assertEquals(url, shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void drawerReportLoadsItsUrl() {
        NavDrawerMainActivity home = open(NavDrawerMainActivity.class, login(loginScreen(), "rbkall", "Rbkall@1234"));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_greviance, 0);
        waitFor(() -> home.findViewById(R.id.webView) != null);
        String url = shadowOf((WebView) home.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/paddy/mobilereports/Grievances.apcsc"));
    }

    @Test
    public void olderHomeGridShowsMillInspectionTileAndOpensIt() {
        login(loginScreen(), "custoff", "Custoff@1234");
        HomeActivity home = open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        GridView grid = home.findViewById(R.id.grid);
        // More than two children must exist before child 2 can be read.
        waitFor(() -> grid.getChildCount() > 2);
        Drawable icon = ((ImageView) grid.getChildAt(2).findViewById(R.id.gridItemImage)).getDrawable();
        assertEquals(R.drawable.mill_inspection, shadowOf(icon).getCreatedFromResId());
        // Clicks position 2 with id 2; no row view is passed.
        grid.performItemClick(null, 2, 2);
        assertEquals(MillInspectionActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
