package com.tcs.pps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.a1429397.ppsmobile.LoginActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import ppsserver.PpsServer;

/** Base of the app's tests: one stub server per JVM, found by the app through pps.server_url. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static final PpsServer SERVER = startServer();

    private static PpsServer startServer() {
        try {
            PpsServer server = PpsServer.start(0);
            System.setProperty("pps.server_url", server.url());
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (20 s at most), giving background replies time to
     * arrive. The condition is asked again after it holds, so it must not consume anything.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached; showing \"" + alertText() + "\"", condition.getAsBoolean());
    }

    /** 10 ms for background replies to arrive. */
    protected static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The message of the newest AlertBox dialog, or "" when none is showing. */
    protected static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.textMsg);
        return message == null ? "" : message.getText().toString();
    }

    /** The login screen after its version check has answered. */
    protected static LoginActivity loginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()
                || !alertText().isEmpty());
        return login;
    }

    /** Types the user and password, taps login and returns the screen it opened (or null). */
    protected static Intent login(LoginActivity screen, String user, String password) {
        ((EditText) screen.findViewById(R.id.user)).setText(user);
        ((EditText) screen.findViewById(R.id.key)).setText(password);
        screen.findViewById(R.id.login).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getPackageName().equals(screen.getPackageName())) {
                    next[0] = i; // the app's own screen, not the system's permission request
                }
            }
            return next[0] != null || !alertText().isEmpty();
        });
        return next[0];
    }

    /** Starts the activity an intent names, as the system would. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
