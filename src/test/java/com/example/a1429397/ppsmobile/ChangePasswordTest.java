/*
 * Drives the change-password flow against the test server. newuser logs in, is routed to the
 * change password form and submits it. The server's stored hash then decides which password later
 * logins accept.
 */
package com.example.a1429397.ppsmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tcs.pps.ServerTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ppsserver.LoginApi;

public class ChangePasswordTest extends ServerTest {

    /**
     * Runs after each test, so newuser again has the starting password and must change it,
     * whichever test changed it.
     */
    @After
    public void restoreNewUser() {
        SERVER.login.setPasswordHash("newuser", LoginApi.sha512("Welcome@1234"));
        SERVER.login.user("newuser").mustChangePassword = true;
    }

    /** Logs newuser in (answer 04), fills the change password screen and submits it. */
    private static void change(String current, String fresh) {
        Intent next = login(loginScreen(), "newuser", "Welcome@1234");
        assertEquals("04", next.getStringExtra("LoginCode"));
        NavDrawerMainActivity screen = open(NavDrawerMainActivity.class, next);
        // The form appears after the screen starts, so the test waits for it before typing.
        waitFor(() -> screen.findViewById(R.id.currentPassword) != null);
        ((EditText) screen.findViewById(R.id.currentPassword)).setText(current);
        ((EditText) screen.findViewById(R.id.newPassword)).setText(fresh);
        ((EditText) screen.findViewById(R.id.confirmPassword)).setText(fresh);
        screen.findViewById(R.id.submit).performClick();
        // Submitting ends in an alert whose text is the result each test checks.
        waitFor(() -> !alertText().isEmpty());
    }

    @Test
    public void changedPasswordLogsInWithTheNewOne() {
        change("Welcome@1234", "Fresh@5678");
        assertEquals("Password changed successfully. Please login again", alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // The new password logs in with answer "01" rather than "04".
        assertEquals("01", login(loginScreen(), "newuser", "Fresh@5678").getStringExtra("LoginCode"));
    }

    @Test
    public void wrongCurrentPasswordIsRefused() {
        change("Wrong@1234", "Fresh@5678");
        assertEquals("Current Password is incorrect", alertText());
        // A refused change leaves the old hash on the server.
        assertTrue(SERVER.login.checkPassword("newuser", LoginApi.sha512("Welcome@1234")));
    }
}
