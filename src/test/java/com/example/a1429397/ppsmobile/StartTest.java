/*
 * Covers app start and login against the test server. One test follows the splash screen's version
 * check to the login screen, and another sets a mismatched server version and expects the download
 * alert. Three login tests check the outcomes by the started intent, the alert text and the
 * session kept in Common.
 */
package com.example.a1429397.ppsmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tcs.pps.Common;
import com.tcs.pps.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends ServerTest {

    @Test
    public void launcherOpensLoginScreenAfterVersionMatch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Two seconds of main-looper time lets the splash screen's delayed step run before its
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        LoginActivity login = loginScreen();
        // Empty alert text means the version check raised no dialog on the login screen.
        assertEquals("", alertText());
        assertFalse(login.isFinishing());
    }

    @Test
    public void versionMismatchOffersTheDownload() {
        // Any server version other than 2.2 makes the login screen offer the download; finally
        // restores 2.2 because SERVER is shared by later tests.
        SERVER.login.setAppVersion("2.3");
        try {
            loginScreen();
            assertEquals("Press ok to Download", alertText());
        } finally {
            SERVER.login.setAppVersion("2.2");
        }
    }

    @Test
    public void goodLoginOpensTheDrawerWithTheSessionStored() {
        Intent next = login(loginScreen(), "rbkuser", "Rbk@1234");
        assertEquals(NavDrawerMainActivity.class.getName(), next.getComponent().getClassName());
        // The session id the server issued for rbkuser must be the one Common keeps for later
        // requests.
        assertEquals(SERVER.login.session("rbkuser").id, Common.getSessionId());
        assertEquals("44", Common.getUSER_ROLE());
        assertTrue(SERVER.login.isLoggedIn("rbkuser"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() {
        LoginActivity screen = loginScreen();
        // login gives null when no next screen started, which is how a refused login shows.
        assertNull(login(screen, "rbkuser", "wrong"));
        assertEquals("Invalid Username or Password", alertText());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void emptyUsernameIsRefused() {
        assertNull(login(loginScreen(), "", "Rbk@1234"));
        assertEquals("Please Enter Username", alertText());
    }
}
