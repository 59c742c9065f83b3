/*
 * Logs in as different roles through ServerTest's helpers and checks the home screen each one
 * gets: the number of grid tiles, whether the navigation drawer shows, where a tile leads, and
 * that logging out from the drawer or with back ends the session on the server. home opens
 * whatever screen login started and waits for its grid; confirmLogout answers the logout dialog
 * and returns the screen the app starts next.
 */
package com.example.a1429397.ppsmobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.example.a1429397.ppsmobile.LoginActivity;
import com.example.a1429397.ppsmobile.NavDrawerMainActivity;
import com.example.a1429397.ppsmobile.R;
import com.example.a1429397.ppsmobile.ScheduleProcurementActivity;
import com.google.android.material.navigation.NavigationView;
import com.tcs.pps.ServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends ServerTest {

    private static NavDrawerMainActivity home(String user, String password) {
        NavDrawerMainActivity home = open(NavDrawerMainActivity.class, login(loginScreen(), user, password));
        // The grid may be added after setup, so this waits until it exists.
        waitFor(() -> home.findViewById(R.id.grid) != null);
        return home;
    }

    private static int tiles(NavDrawerMainActivity home) {
        // Counting the adapter's items rather than child views works even when the grid has not
        // been laid out.
        return ((GridView) home.findViewById(R.id.grid)).getAdapter().getCount();
    }

    /** Confirms the newest "Do you want to logout ?" dialog and returns the screen it opens. */
    static Intent confirmLogout() {
        // The dialog text is asserted first, so a different dialog fails here instead of at the
        // button lookup.
        assertEquals("Do you want to logout ?", alertText());
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btnOk_two)).performClick();
        // Uses the application-wide record of started activities; peeking leaves the intent in
        // place for getNextStartedActivity to return.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void rbkHomeShowsSevenTilesWithoutDrawerAndATileOpensItsScreen() {
        NavDrawerMainActivity home = home("rbkuser", "Rbk@1234");
        assertEquals(7, tiles(home));
        // The RBK user gets no drawer at all.
        assertEquals(View.GONE, home.findViewById(R.id.nav_view).getVisibility());
        GridView grid = home.findViewById(R.id.grid);
        // Tapping position 1 must start the schedule procurement screen for this role.
        grid.performItemClick(null, 1, 1);
        assertEquals(ScheduleProcurementActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void custodianHomeShowsFiveTiles() {
        assertEquals(5, tiles(home("custoff", "Custoff@1234")));
    }

    @Test
    public void rbkAllGetsTheDrawerAndLogsOutFromIt() {
        NavDrawerMainActivity home = home("rbkall", "Rbkall@1234");
        // The rbkall role gets 11 tiles and the drawer, whose header shows the user name.
        assertEquals(11, tiles(home));
        NavigationView drawer = home.findViewById(R.id.nav_view);
        assertEquals(View.VISIBLE, home.findViewById(R.id.toolbar).getVisibility());
        assertEquals("rbkall", ((TextView) drawer.getHeaderView(0).findViewById(R.id.userName)).getText().toString());
        // Fires the logout menu item as if it were chosen from the drawer.
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertEquals(LoginActivity.class.getName(), confirmLogout().getComponent().getClassName());
        // The session must also be ended on the server, not only on screen.
        assertFalse(SERVER.login.isLoggedIn("rbkall"));
    }

    @Test
    public void backAtHomeLogsOutToTheLoginScreen() {
        NavDrawerMainActivity home = home("rbkuser", "Rbk@1234");
        // Back on the home screen asks to log out instead of simply closing.
        home.onBackPressed();
        assertEquals(LoginActivity.class.getName(), confirmLogout().getComponent().getClassName());
        assertFalse(SERVER.login.isLoggedIn("rbkuser"));
    }
}
