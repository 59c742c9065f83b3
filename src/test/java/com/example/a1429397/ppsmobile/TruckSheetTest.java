/*
 * Exercises truck-sheet generation end to end against the test server, plus vehicle registration.
 * procured seeds a procurement, openTsg signs in and fills the first screen, and next and
 * finalSheet carry its intent through the farmer list to the final sheet. generate fills bags,
 * weights and a located truck photo, then waits for the success alert. Other tests check refusals:
 * six farmers, a malformed truck number, zero load capacity and a bag count the server rejects.
 * The helpers are static and not private; seq persists across tests so every procurement gets
 * distinct ids.
 */
package com.example.a1429397.ppsmobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.view.View;

import androidx.core.content.FileProvider;

import com.karumi.dexter.DexterActivity;
import com.tcs.pps.Common;
import com.tcs.pps.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.time.Duration;

import ppsserver.ProcurementApi.Procurement;
import ppsserver.TruckApi;

public class TruckSheetTest extends ServerTest {
    /**
     * Incremented by each procured call and never reset here, so ids, aadhaar numbers and farmer
     * ids differ between tests in one run.
     */
    private static int seq;

    @Test
    public void agencyTruckSheetIsGeneratedAndLowersTheRemainingBags() throws Exception {
        Procurement p = procured("P04010101", "Grade A", 30);
        TruckSheetGeneration tsg = openTsg("rbkuser", "Rbk@1234", "Sri Balaji Transport");
        ((AutoCompleteTextView) tsg.findViewById(R.id.truckNumberSpinner)).setText("AP16TC4521");
        FinalTruckSheet fts = finalSheet(next(tsg), p);
        generate(fts, "12");
        // 30 procured minus 12 loaded leaves 18 bags.
        assertEquals(18, p.bags() - p.transportedBags);
        TruckApi.TruckSheet s = SERVER.trucks.truckSheets.get(SERVER.trucks.truckSheets.size() - 1);
        // A is the provide-by value sent for a transport agency; the bridge name is read from the
        // TopInfo the first screen passed along.
        assertEquals("AP16TC4521 A Bridge 1", s.vehicle + " " + s.provideBy + " " + ((TopInfo) fts.getIntent().getSerializableExtra("topInfo")).getWeighBridge());
    }

    @Test
    public void farmerAgencyTakesTheTypedTruckOfTheTickedFarmer() throws Exception {
        Procurement p = procured("P04020101", "Common", 20);
        TruckSheetGeneration tsg = openTsg("rbkall", "Rbkall@1234", "Farmer");
        type(tsg, R.id.truckNumber, "AP16TF1234");
        FinalTruckSheet fts = finalSheet(next(tsg), p);
        // Ticking farmer_transport makes the farmer the vehicle provider, so the server records F
        // and that farmer's aadhaar.
        row(fts).findViewById(R.id.farmer_transport).performClick();
        generate(fts, "20");
        TruckApi.TruckSheet s = SERVER.trucks.truckSheets.get(SERVER.trucks.truckSheets.size() - 1);
        assertEquals("AP16TF1234 F " + p.aadhaar, s.vehicle + " " + s.provideBy + " " + s.vehicleProvidedBy);
        // All 20 bags loaded leaves 0.
        assertEquals(0, p.bags() - p.transportedBags);
    }

    @Test
    public void sheetRefusedByTheServerIsSentAgainOnceCorrected() throws Exception {
        Procurement p = procured("P04010101", "Grade A", 30);
        TruckSheetGeneration tsg = openTsg("rbkuser", "Rbk@1234", "Sri Balaji Transport");
        ((AutoCompleteTextView) tsg.findViewById(R.id.truckNumberSpinner)).setText("AP16TC4521");
        FinalTruckSheet fts = finalSheet(next(tsg), p);
        p.transportedBags = 25; // another sheet took 25 bags meanwhile; the screen still shows 30
        fillAndPhotograph(fts, "12");
        fts.findViewById(R.id.generate_btn).performClick();
        // The server counts against its own figure: 30 minus 25 leaves 5, so 12 is refused.
        await(() -> alertText().endsWith("must be between 1 and the 5 bags remaining"));
        ((EditText) row(fts).findViewById(R.id.to_be_loaded)).setText("5");
        fts.findViewById(R.id.generate_btn).performClick();
        // The latest dialog can be null while the second request is in flight, hence the null
        // check before reading its message.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Trucksheet generated Successfully".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // 25 taken earlier plus the corrected 5 makes 30 transported.
        assertEquals(30, p.transportedBags);
    }

    @Test
    public void moreThanFiveFarmersAreRefused() {
        Procurement[] six = new Procurement[6];
        // Six farmers at one PPC, one more than the five a sheet allows.
        for (int i = 0; i < 6; i++) six[i] = procured("P04010101", "Grade A", 10);
        TruckSheetGeneration tsg = openTsg("rbkuser", "Rbk@1234", "Sri Balaji Transport");
        ((AutoCompleteTextView) tsg.findViewById(R.id.truckNumberSpinner)).setText("AP16TC4521");
        TruckSheetGenerationListActivity list = open(TruckSheetGenerationListActivity.class, next(tsg));
        for (Procurement p : six) tick(list, p);
        list.findViewById(R.id.proceed_btn).performClick();
        assertEquals("You cannot add more than 5 Farmers in Single truck-sheet", alertText());
    }

    @Test
    public void truckNumberNotInTheRtoFormIsRefused() {
        TruckSheetGeneration tsg = openTsg("rbkuser", "Rbk@1234", "Sri Balaji Transport");
        ((AutoCompleteTextView) tsg.findViewById(R.id.truckNumberSpinner)).setText("AP16-TC-4521");
        tsg.findViewById(R.id.next).performClick();
        assertEquals("Please enter a valid truck number", alertText());
    }

    @Test
    public void registeredVehicleIsListedForItsAgency() {
        signIn("rbkuser", "Rbk@1234");
        VehicleRegistrationActivity vra = open(VehicleRegistrationActivity.class, new Intent());
        vra.findViewById(R.id.privateVehicleRB).performClick();
        for (int id : new int[] {R.id.seasonSpinner, R.id.vehicleTypeSpinner, R.id.districtSpinner, R.id.bankNameSpinner, R.id.bankBranchSpinner})
            pick(vra, id, 1);
        fillVehicle(vra, "8");
        vra.findViewById(R.id.submitBtn).performClick();
        await(() -> alertText().contains("registered successfully"));
        TruckSheetGeneration tsg = openTsg("rbkuser", "Rbk@1234", "Other Private Vehicle");
        Adapter trucks = ((AutoCompleteTextView) tsg.findViewById(R.id.truckNumberSpinner)).getAdapter();
        // The number just registered is expected as the last entry in the agency's truck list.
        assertEquals("AP16TE5555", trucks.getItem(trucks.getCount() - 1));
    }

    @Test
    public void zeroLoadCapacityIsRefused() {
        signIn("rbkuser", "Rbk@1234");
        VehicleRegistrationActivity vra = open(VehicleRegistrationActivity.class, new Intent());
        vra.findViewById(R.id.farmerRB).performClick();
        pick(vra, R.id.seasonSpinner, 1);
        pick(vra, R.id.vehicleTypeSpinner, 1);
        // 00 is not blank yet is zero in value, and must still be refused.
        fillVehicle(vra, "00");
        vra.findViewById(R.id.submitBtn).performClick();
        assertEquals("Load capacity(MT) cannot be 0", alertText());
    }

    /**
     * Fills the vehicle form's text fields; only capacity varies, so one test can send zero.
     */
    private static void fillVehicle(Activity vra, String capacity) {
        type(vra, R.id.vehicleRegNum, "AP16TE5555");
        type(vra, R.id.loadCapacity, capacity);
        type(vra, R.id.chasisNumber, "MAT448123K5P12345");
        type(vra, R.id.vehicleOwnerName, "B RAMA RAO");
        type(vra, R.id.ownerMobileNum, "9848022222");
        type(vra, R.id.aadhaarId, "234567890124");
        type(vra, R.id.ownerAddress, "Gudivada");
        type(vra, R.id.accountName, "B RAMA RAO");
        type(vra, R.id.accountNumber, "30012345678");
    }

    /** Bags procured at a PPC by a farmer of its own (as the procurement screens store them). */
    static Procurement procured(String ppc, String grade, int bags) {
        Procurement p = new Procurement();
        // The id joins PRT, the PPC code and seq; aadhaar is 5 followed by seq padded to 11
        // digits, so seq 3 gives 500000000003.
        p.id = "PRT" + ppc + (++seq);
        p.aadhaar = String.format("5%011d", seq);
        p.farmerId = "F" + seq;
        p.farmerName = "FARMER " + seq;
        p.ppcCode = ppc;
        // grade keeps only the first letter of the name, G for Grade A.
        p.grade = grade.substring(0, 1);
        p.gradeName = grade;
        p.date = "17/12/2026";
        p.newBags = bags;
        // 0.4 per bag, so 30 bags give 12.0.
        p.quantity = bags * 0.4;
        SERVER.procurement.add(p);
        return p;
    }

    /** The first screen with its lists and mill target loaded, a provider, bridge 1, the agency and a driver picked. */
    private static TruckSheetGeneration openTsg(String user, String password, String agency) {
        signIn(user, password);
        TruckSheetGeneration tsg = open(TruckSheetGeneration.class, new Intent());
        // bank_surity filling in shows the screen's first replies have arrived; picking before
        // that could meet empty spinners.
        await(() -> ((EditText) tsg.findViewById(R.id.bank_surity)).length() > 0);
        pick(tsg, R.id.providedBySpinner, 1);
        pick(tsg, R.id.weighBridgeSpinner, 1);
        Spinner agencies = tsg.findViewById(R.id.transportAgencySpinner);
        // The agency is matched by its label; with no match nothing is picked and the spinner
        // keeps its default.
        for (int i = 0; i < agencies.getCount(); i++) if (agencies.getItemAtPosition(i).equals(agency)) pick(tsg, agencies.getId(), i);
        AutoCompleteTextView trucks = tsg.findViewById(R.id.truckNumberSpinner);
        // Other agencies load a truck list, awaited to hold more than one entry; Farmer uses the
        // typed truckNumber field instead.
        if (!agency.equals("Farmer")) await(() -> trucks.getAdapter() != null && trucks.getAdapter().getCount() > 1);
        type(tsg, R.id.driverName, "RAVI KUMAR");
        type(tsg, R.id.licenseNo, "AP1620190012345");
        type(tsg, R.id.driverContactNo, "9876543210");
        return tsg;
    }

    /**
     * Returns the intent Next started, or null if validation stopped it.
     */
    private static Intent next(Activity tsg) {
        tsg.findViewById(R.id.next).performClick();
        return shadowOf(tsg).getNextStartedActivity();
    }

    /** Ticks the farmer's row, proceeds and opens the final sheet. */
    private static FinalTruckSheet finalSheet(Intent listIntent, Procurement p) {
        TruckSheetGenerationListActivity list = open(TruckSheetGenerationListActivity.class, listIntent);
        tick(list, p);
        list.findViewById(R.id.proceed_btn).performClick();
        return open(FinalTruckSheet.class, shadowOf(list).getNextStartedActivity());
    }

    private static void tick(Activity list, Procurement p) {
        ListView lv = list.findViewById(R.id.farmerDetailsLv);
        // Row i of the ListView is assumed to be farmer i of Common.getFarmers(); getView builds
        // that row and setChecked fires its listener as a tap would.
        for (int i = 0; i < Common.getFarmers().size(); i++)
            if (Common.getFarmers().get(i).getPsrTransactionID().equals(p.id))
                ((CheckBox) lv.getAdapter().getView(i, null, lv).findViewById(R.id.chkBox)).setChecked(true);
    }

    private static View row(FinalTruckSheet fts) {
        ListView lv = fts.findViewById(R.id.farmerDetailsLvFinal);
        // Only the first row is used; every test here sends a single farmer to the final sheet.
        return lv.getAdapter().getView(0, null, lv);
    }

    /** Bags to load, weights, the located truck photo, then Generate until the server's answer shows. */
    private static void generate(FinalTruckSheet fts, String bags) throws Exception {
        fillAndPhotograph(fts, bags);
        fts.findViewById(R.id.generate_btn).performClick();
        await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // The latest dialog must be showing and carry the success message, not merely exist.
            return d != null && d.isShowing() && "Trucksheet generated Successfully".equals(String.valueOf(shadowOf(d).getMessage()));
        });
    }

    /** Bags to load, weights and the located truck photo, ready for Generate. */
    private static void fillAndPhotograph(FinalTruckSheet fts, String bags) throws Exception {
        View row = row(fts);
        ((EditText) row.findViewById(R.id.to_be_loaded)).setText(bags);
        ((EditText) row.findViewById(R.id.quantityV)).setText("1");
        // Tare 5000 plus net 800 equals gross 5800, keeping the three weights consistent.
        type(fts, R.id.truckTareQty, "5000");
        type(fts, R.id.truckNetQty, "800");
        type(fts, R.id.truckGrossQty, "5800");
        // Location permission, an enabled GPS provider and mounted storage with free space let the
        // photo tap go on to the location and camera steps.
        shadowOf(fts.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) fts.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the first test's storage roots in a static cache; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        fts.findViewById(R.id.truckimage).performClick();
        // The photo tap starts Dexter's permission screen; building it runs the request so the
        // grant is reported back.
        ActivityController<DexterActivity> permission = Robolectric.buildActivity(DexterActivity.class, shadowOf(fts).getNextStartedActivity()).setup();
        // Each poll feeds a fresh GPS fix with the current time and 12 m accuracy until
        // locationDialog is showing.
        await(() -> {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(16.43);
            l.setLongitude(80.99);
            l.setAccuracy(12f);
            l.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(l);
            return fts.locationDialog.isShowing();
        });
        permission.destroy(); // Dexter takes a new request (the next login's) only once its screen is gone
        // The negative button goes on to the camera, as the next wait for a started-for-result
        // intent confirms.
        fts.locationDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> shadowOf(fts).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(fts).getNextStartedActivityForResult().intent;
        // The file the screen made for the camera is taken as the most recently modified one in
        // its pictures directory; ties go to the later entry since >= is used.
        File newest = null;
        for (File f : fts.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles())
            if (newest == null || f.lastModified() >= newest.lastModified()) newest = f;
        try (FileOutputStream out = new FileOutputStream(newest)) {
            // A 300 by 400 JPEG is written into that file so the screen finds an image when the
            // result arrives.
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK for the camera request with no data; the screen reads the picture
        // from the file.
        shadowOf(fts).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** waitFor with three times its patience, for replies that come in a chain on a busy machine. */
    static void await(BooleanSupplier condition) {
        // Up to two rounds whose timeouts are swallowed, each ending as soon as the condition
        // holds, then a last round whose failure is reported; a condition already true costs no
        // wait.
        for (int i = 0; i < 2 && !condition.getAsBoolean(); i++) {
            try {
                waitFor(condition);
            } catch (AssertionError slow) {
                // one more round
            }
        }
        waitFor(condition);
    }

    /** Logs in through the login screen (its permissions granted) and waits for the screen it opens. */
    static void signIn(String user, String password) {
        // Both permissions are granted on the application before the login screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        LoginActivity screen = loginScreen();
        type(screen, R.id.user, user);
        type(screen, R.id.key, password);
        screen.findViewById(R.id.login).performClick();
        Intent[] next = new Intent[1];
        // The array keeps the first started intent, because getNextStartedActivity removes it from
        // the queue and a later poll would see null.
        await(() -> next[0] != null || (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
    }

    /** Picks row pos once the spinner's list is there, again if a late reply replaced the list. */
    static void pick(Activity a, int id, int pos) {
        Spinner s = a.findViewById(id);
        // Up to three rounds: wait for the row to exist, select it, then run 300 ms of looper time
        // in 10 ms steps; a reply that swaps the list resets the position and triggers another
        // round.
        for (int round = 0; round < 3 && s.getSelectedItemPosition() != pos; round++) {
            await(() -> s.getAdapter() != null && s.getCount() > pos);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            s.setSelection(pos);
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                pause();
            }
        }
        // Fails if after three rounds the selection is still not pos.
        assertEquals(pos, s.getSelectedItemPosition());
    }

    /**
     * Sets the text directly; the view must be an EditText or the cast throws.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
