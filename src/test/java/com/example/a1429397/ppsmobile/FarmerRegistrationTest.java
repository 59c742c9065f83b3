package com.example.a1429397.ppsmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.tcs.pps.Common;
import com.tcs.pps.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.OutputStream;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

public class FarmerRegistrationTest extends ServerTest {

    @Before
    public void locationAndStorage() {
        grantLocation();
    }

    /** Fine location granted, GPS on, and room on the external storage for the camera's file. */
    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        try { // FileProvider keeps the storage roots of the first test that used it; each test has its own
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static AlertDialog aadhaarDialog;

    /** waitFor with three times its bound, for uploads (photos) on a busy machine. */
    static void slowly(BooleanSupplier condition) {
        for (int i = 0; i < 2 && !condition.getAsBoolean(); i++) {
            try {
                waitFor(condition);
            } catch (AssertionError notYet) {
                // try again
            }
        }
        waitFor(condition);
    }

    /** Logs rbkuser in, opens the home screen and enters the Aadhaar in the dialog its button opens. */
    static NavDrawerMainActivity homeAadhaar(String uid) {
        NavDrawerMainActivity home = open(NavDrawerMainActivity.class, login(loginScreen(), "rbkuser", "Rbk@1234"));
        home.findViewById(R.id.farmerRegistrationBtn).performClick();
        AlertDialog dialog = aadhaarDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_aadhar)).setText(uid);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Waits for a new AlertDialog holding the view id, fills it and presses OK. */
    static void answer(AlertDialog before, int field, String text) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().findViewById(field) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Home button → Aadhaar (unknown: 208) → mobile → OTP; returns the home screen after the OTP is sent back. */
    static NavDrawerMainActivity toOtp(String uid, String mobile) {
        NavDrawerMainActivity home = homeAadhaar(uid);
        answer(aadhaarDialog, R.id.et_dialog_mobile, mobile);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_dialog_otp) != null);
        return home;
    }

    /** Picks the row, and again while a late reply replaces the list (the cascade may ask twice). */
    static void select(Spinner spinner, int position) {
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        for (int quiet = 0; quiet < 25; ) {
            Object adapter = spinner.getAdapter();
            if (spinner.getSelectedItemPosition() != position && spinner.getCount() > position) {
                spinner.setSelection(position);
                View root = spinner.getRootView(); // laid out now, so onItemSelected follows the choice at once
                root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
                root.layout(0, 0, 480, 800);
            }
            shadowOf(Looper.getMainLooper()).idle();
            pause();
            quiet = adapter == spinner.getAdapter() && spinner.getSelectedItemPosition() == position ? quiet + 1 : 0;
        }
    }

    /** select for a list whose choice loads nothing: its listener is told at once, whether or not a frame has come. */
    static void pick(Spinner spinner, int position) {
        select(spinner, position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), position, position);
    }

    /** The registration form as the home screen opens it, with its master lists loaded. */
    static FarmerRegistration form(String uid, String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarmerRegistration.class);
        intent.putExtra("AadharNo", uid);
        intent.putExtra("mobileNo", mobile);
        FarmerRegistration screen = open(FarmerRegistration.class, intent);
        waitFor(() -> ((Spinner) screen.findViewById(R.id.account_type_spinner)).getAdapter() != null);
        return screen;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Fills every field (village Bhushanagulla, SBI Gudivada) and takes the passbook photo at a fix. */
    static void fill(FarmerRegistration s, String yob, String account) {
        type(s, R.id.reg_farmer_name, "RAVI KUMAR");
        type(s, R.id.reg_father_name, "SUBBAIAH");
        type(s, R.id.reg_surname, "GADDE");
        type(s, R.id.reg_year_of_birth, yob);
        s.findViewById(R.id.edit_maleRb).performClick();
        pick(s.findViewById(R.id.reg_community_spinner), 3);
        type(s, R.id.reg_address, "3-45, CHURCH STREET, BHUSHANAGULLA");
        select(s.findViewById(R.id.reg_mandal_spinner), 1);
        select(s.findViewById(R.id.reg_panchayat_spinner), 1);
        pick(s.findViewById(R.id.reg_habitation_spinner), 1);
        type(s, R.id.reg_pincode, "521301");
        type(s, R.id.reg_name_as_per_bank, "GADDE RAVI KUMAR");
        select(s.findViewById(R.id.reg_bank_name_spinner), 1);
        pick(s.findViewById(R.id.reg_branch_name_spinner), 1);
        type(s, R.id.reg_account_number, account);
        type(s, R.id.reg_conf_account_number, account);
        pick(s.findViewById(R.id.account_type_spinner), 1);
        photo(s, R.id.passbookIv);
    }

    /** Taps the photo view, grants the position and returns a photo from the camera. */
    static void photo(Activity s, int view) {
        s.findViewById(view).performClick();
        fix(s);
        Intent camera = shadowOf(s).getNextStartedActivityForResult().intent;
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) camera = shadowOf(s).getNextStartedActivityForResult().intent;
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes the file the FileProvider URI names (under the app's Pictures files dir).
        try (OutputStream os = new java.io.FileOutputStream(new java.io.File(s.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment()))) {
            Bitmap.createBitmap(60, 84, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(s).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** After a tap that asks for the position (granted): sends a GPS fix of 8 m and captures it. */
    static void fix(Activity s) {
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(16.4392);
        fix.setLongitude(80.9903);
        fix.setAccuracy(8f);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) s.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Accuracy has reached 8.0"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // Capture
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeButtonRegistersANewFarmer() {
        String uid = "678901234560", mobile = "9701234567";
        NavDrawerMainActivity home = toOtp(uid, mobile);
        answer(null, R.id.et_dialog_otp, SERVER.farmer.lastOtp(mobile));
        FarmerRegistration screen = EditFarmerDetailsTest.started(home, FarmerRegistration.class);
        waitFor(() -> ((Spinner) screen.findViewById(R.id.account_type_spinner)).getAdapter() != null);
        fill(screen, "1985", "31234567890");
        screen.findViewById(R.id.reg_registerBtn).performClick();
        slowly(() -> alertText().startsWith("FARMER REGISTERED SUCCESSFULLY"));
        JsonObject farmer = SERVER.farmer.farmers.get(uid);
        assertEquals(mobile, farmer.get("CONTACT_NUM").getAsString());
        assertEquals("04010101", farmer.get("VILLAGE_ID").getAsString());
        assertEquals("SBIN0000821", farmer.get("IFSC_CODE").getAsString());
        assertEquals("16.439200", farmer.get("LATITUDE").getAsString());
        assertEquals(0, farmer.getAsJsonArray("LANDS").size());
        NavDrawerMainActivity again = homeAadhaar(uid); // now registered: the access check opens the edit screen
        assertEquals(uid, EditFarmerDetailsTest.started(again, EditFarmerDetails.class).getIntent().getStringExtra("AadharNo"));
    }

    @Test
    public void aadhaarFailingVerhoeffIsRefused() {
        homeAadhaar("678901234561");
        assertEquals("Please enter valid aadhar number", alertText());
    }

    @Test
    public void wrongOtpIsRefusedByTheServer() {
        String mobile = "9701234568";
        toOtp("789012345674", mobile);
        String otp = SERVER.farmer.lastOtp(mobile);
        answer(null, R.id.et_dialog_otp, otp.equals("111111") ? "222222" : "111111");
        waitFor(() -> alertText().equals("INVALID OTP"));
        assertEquals(otp, SERVER.farmer.lastOtp(mobile));
    }

    @Test
    public void farmerUnder18IsRefusedByTheForm() {
        Common.setRegisteredBy("F");
        login(loginScreen(), "rbkuser", "Rbk@1234");
        FarmerRegistration screen = form("876543210988", "9701234569");
        type(screen, R.id.reg_farmer_name, "RAVI");
        type(screen, R.id.reg_father_name, "SUBBAIAH");
        type(screen, R.id.reg_year_of_birth, String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 16));
        screen.findViewById(R.id.reg_registerBtn).performClick();
        assertEquals("Please enter age 18 yrs or above", alertText());
    }

    @Test
    public void mobileTaggedToAnotherFarmerIsRefusedByTheServer() {
        Common.setRegisteredBy("F");
        login(loginScreen(), "rbkuser", "Rbk@1234");
        FarmerRegistration screen = form("998877665548", "9848012345");
        fill(screen, "1979", "31234500001");
        screen.findViewById(R.id.reg_registerBtn).performClick();
        slowly(() -> alertText().startsWith("Given Mobile No. is already tagged to VENKATA RAO KOLLI"));
        assertFalse(SERVER.farmer.farmers.containsKey("998877665548"));
    }
}
