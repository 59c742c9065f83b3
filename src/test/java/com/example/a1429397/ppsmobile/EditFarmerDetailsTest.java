/*
 * Drives the farmer edit screen end to end against the test server. The tests cover personal and
 * bank edits confirmed by OTP, input checks, the locked contact number, adding a land through
 * AddLandDetails and RegisterLandDetails, and opening a land's map. Each test logs in as rbkuser
 * first, opens EditFarmerDetails with the extras the home screen uses, and waits for the farmer to
 * load. Results are checked on screen, through alerts, toasts and lists, and in
 * SERVER.farmer.farmers, the server's stored records, which some tests also change.
 */
package com.example.a1429397.ppsmobile;

import static com.example.a1429397.ppsmobile.FarmerRegistrationTest.answer;
import static com.example.a1429397.ppsmobile.FarmerRegistrationTest.fix;
import static com.example.a1429397.ppsmobile.FarmerRegistrationTest.grantLocation;
import static com.example.a1429397.ppsmobile.FarmerRegistrationTest.photo;
import static com.example.a1429397.ppsmobile.FarmerRegistrationTest.pick;
import static com.example.a1429397.ppsmobile.FarmerRegistrationTest.select;
import static com.example.a1429397.ppsmobile.FarmerRegistrationTest.slowly;
import static com.example.a1429397.ppsmobile.FarmerRegistrationTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tcs.pps.Common;
import com.tcs.pps.ServerTest;
import com.tcs.pps.ShowLandMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EditFarmerDetailsTest extends ServerTest {

    /**
     * UID is a registered farmer whose OTPs go to MOBILE; the tests that edit UID read the OTP
     * sent there.
     */
    static final String UID = "234567890124", MOBILE = "9848012345";

    /**
     * Runs before every test, so location is granted, rbkuser is logged in and Common's
     * registered-by value is "F" before any screen opens.
     */
    @Before
    public void logIn() {
        grantLocation();
        login(loginScreen(), "rbkuser", "Rbk@1234");
        Common.setRegisteredBy("F");
    }

    /**
     * Waits until the activity started from `from` is of the wanted type, then opens it. peek
     * leaves the intent queued. A non-matching intent is taken off the queue so the next one can
     * surface. The final getNextStartedActivity consumes the matching intent.
     */
    static <T extends android.app.Activity> T started(android.app.Activity from, Class<T> type) {
        waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            boolean hit = next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
            if (next != null && !hit) shadowOf(from).getNextStartedActivity(); // e.g. a permission request
            return hit;
        });
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    /** The edit screen as the home screen opens it for a registered farmer, loaded. */
    static EditFarmerDetails edit(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditFarmerDetails.class);
        // register_flag "Y" marks a registered farmer; the confirm test uses "N" for a farmer not
        // yet confirmed.
        intent.putExtra("AadharNo", uid).putExtra("register_flag", "Y").putExtra("tribal", "NP");
        EditFarmerDetails screen = open(EditFarmerDetails.class, intent);
        // A filled name field shows that the farmer's details have arrived from the server.
        waitFor(() -> ((EditText) screen.findViewById(R.id.edit_farmerNameEt)).getText().length() > 0);
        return screen;
    }

    /** The OTP the server sent, once the app shows its OTP dialog. */
    static String sentOtp(String mobile) {
        // Waits for the dialog with the OTP field, so the server has already sent the code that
        // lastOtp then returns for that mobile.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_dialog_otp) != null);
        return SERVER.farmer.lastOtp(mobile);
    }

    static JsonObject farmer() {
        return SERVER.farmer.farmers.get(UID);
    }

    @Test
    public void personalEditWithOtpChangesTheStoredFarmer() {
        EditFarmerDetails s = edit(UID);
        s.findViewById(R.id.edit_FarmerDetailsBtn).performClick();
        type(s, R.id.edit_altcontactno, "9440011223");
        s.findViewById(R.id.edit_submit_FarmerDetailsBtn).performClick();
        // Types the sent OTP into the dialog's field; the change reaches the server only after
        // this.
        answer(null, R.id.et_dialog_otp, sentOtp(MOBILE));
        slowly(() -> alertText().equals("FARMER DETAILS UPDATED SUCCESSFULLY"));
        assertEquals("9440011223", farmer().get("ALTERNATE_NUM").getAsString());
    }

    @Test
    public void wrongOtpLeavesTheFarmerUnchanged() {
        EditFarmerDetails s = edit(UID);
        s.findViewById(R.id.edit_FarmerDetailsBtn).performClick();
        type(s, R.id.edit_address, "9-99, NEW COLONY, BHUSHANAGULLA VILLAGE");
        s.findViewById(R.id.edit_submit_FarmerDetailsBtn).performClick();
        String sent = sentOtp(MOBILE);
        AlertDialog otp = ShadowAlertDialog.getLatestAlertDialog();
        // Picks a code that surely differs from the sent one: 222222 if the sent OTP is 111111,
        // otherwise 111111.
        answer(null, R.id.et_dialog_otp, sent.equals("111111") ? "222222" : "111111");
        // Waits for the INVALID OTP toast, and for the latest dialog to be a different one from
        // the OTP dialog.
        waitFor(() -> "INVALID OTP".equals(ShadowToast.getTextOfLatestToast()) && ShadowAlertDialog.getLatestAlertDialog() != otp);
        // The stored address is still the starting one, so the rejected OTP changed nothing.
        assertEquals("4-12, MAIN ROAD, BHUSHANAGULLA, GUDIVADA", farmer().get("ADDRESS").getAsString());
    }

    @Test
    public void confirmingAFarmerWhoseAddressHasAnAmpersandSucceeds() {
        String uid = "345678901238"; // not yet confirmed
        // Puts an ampersand into the stored address; the assertion checks that it reaches the
        // server unchanged after confirming.
        SERVER.farmer.farmers.get(uid).addProperty("ADDRESS", "4-12, MAIN ROAD & CANAL");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditFarmerDetails.class);
        intent.putExtra("AadharNo", uid).putExtra("register_flag", "N").putExtra("tribal", "NP");
        EditFarmerDetails s = open(EditFarmerDetails.class, intent);
        waitFor(() -> ((EditText) s.findViewById(R.id.edit_farmerNameEt)).getText().length() > 0);
        // For an unconfirmed farmer, the confirm button starts the OTP step.
        s.findViewById(R.id.confirm_FarmerDetailsBtn).performClick();
        answer(null, R.id.et_dialog_otp, sentOtp("9866023456"));
        slowly(() -> alertText().equals("FARMER DETAILS UPDATED SUCCESSFULLY"));
        assertEquals("4-12, MAIN ROAD & CANAL", SERVER.farmer.farmers.get(uid).get("ADDRESS").getAsString());
    }

    @Test
    public void lockedContactNumberOpensOnlyAfterTheUnlock() {
        EditFarmerDetails s = edit("456789012341"); // OTP flag "Y"
        s.findViewById(R.id.edit_FarmerDetailsBtn).performClick();
        View contact = s.findViewById(R.id.edit_contactno);
        // With the flag "Y", the contact field starts hidden.
        assertEquals(View.GONE, contact.getVisibility());
        s.findViewById(R.id.text_contactno).performClick();
        // Accepts the unlock question shown after tapping the contact label.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> contact.getVisibility() == View.VISIBLE);
        // Unlocking sets the flag on the server to "N".
        assertEquals("N", SERVER.farmer.farmers.get("456789012341").get("OTP_FLAG").getAsString());
    }

    @Test
    public void personalEditNeedsASurname() {
        EditFarmerDetails s = edit(UID);
        s.findViewById(R.id.edit_FarmerDetailsBtn).performClick();
        type(s, R.id.edit_surnameEt, "");
        s.findViewById(R.id.edit_submit_FarmerDetailsBtn).performClick();
        assertEquals("Please enter surname", alertText());
    }

    @Test
    public void bankEditWithOtpChangesTheStoredAccount() {
        EditFarmerDetails s = edit("456789012341");
        s.findViewById(R.id.edit_bank_detailsBtn).performClick();
        select(s.findViewById(R.id.edit_bankName_spinner), 3); // ANDHRA PRAGATHI GRAMEENA BANK
        pick(s.findViewById(R.id.edit_branch_spinner), 1);
        // The IFSC is filled in from the chosen branch, not typed, so the test waits for it.
        waitFor(() -> ((EditText) s.findViewById(R.id.edit_ifsc)).getText().toString().equals("APGB0004012"));
        type(s, R.id.edit_accountno, "77001234567");
        // The account number is typed twice, into the number field and its confirm field.
        type(s, R.id.con_edit_accountno, "77001234567");
        pick(s.findViewById(R.id.edit_accounttype_spinner), 1);
        photo(s, R.id.edit_passbookIv);
        s.findViewById(R.id.edit_bank_submit).performClick();
        // This farmer's OTP goes to 9959034567.
        answer(null, R.id.et_dialog_otp, sentOtp("9959034567"));
        slowly(() -> alertText().equals("FARMER DETAILS UPDATED SUCCESSFULLY"));
        JsonObject f = SERVER.farmer.farmers.get("456789012341");
        assertEquals("APGB0004012", f.get("IFSC_CODE").getAsString());
        assertEquals("77001234567", f.get("ACCOUNT_NUMBER").getAsString());
    }

    @Test
    public void bankEditNeedsABank() {
        EditFarmerDetails s = edit(UID);
        s.findViewById(R.id.edit_bank_detailsBtn).performClick();
        // Waits for the bank list to load, then submits with no bank chosen.
        waitFor(() -> ((Spinner) s.findViewById(R.id.edit_bankName_spinner)).getAdapter() != null);
        s.findViewById(R.id.edit_bank_submit).performClick();
        assertEquals("Please Select Bank Name", alertText());
    }

    /** Add land from the edit screen: survey number 102's two records listed, the second ticked. */
    private static AddLandDetails survey102Ticked(EditFarmerDetails s) {
        s.findViewById(R.id.addLandDetailsBtn).performClick();
        AddLandDetails add = started(s, AddLandDetails.class);
        // Chooses entry 1 of the fetch, mandal and village spinners, then presses the sources
        // button, all before the survey number is typed.
        pick(add.findViewById(R.id.fetchdatalSpinner), 1);
        select(add.findViewById(R.id.add_mandalSpinner), 1);
        pick(add.findViewById(R.id.add_villageSpinner), 1);
        add.findViewById(R.id.land_get_sources).performClick();
        type(add, R.id.surveyNumberAutoComplete, "102");
        add.findViewById(R.id.land_get_details_btn).performClick();
        ListView lands = add.findViewById(R.id.landDetailsLV);
        // Survey number 102 must list exactly two records before one is ticked.
        waitFor(() -> lands.getAdapter() != null && lands.getAdapter().getCount() == 2);
        ((CheckBox) lands.getAdapter().getView(1, null, lands).findViewById(R.id.land_checkbox)).setChecked(true);
        return add;
    }

    @Test
    public void landAddedThroughAddAndRegisterLandIsListed() {
        EditFarmerDetails s = edit(UID);
        // The new land is expected at this index of the server's LANDS array afterwards.
        int before = farmer().getAsJsonArray("LANDS").size();
        AddLandDetails add = survey102Ticked(s);
        add.findViewById(R.id.reg_land_detailsBtn).performClick();
        RegisterLandDetails reg = started(add, RegisterLandDetails.class);
        ListView rows = reg.findViewById(R.id.land_ext_listView);
        View row = rows.getAdapter().getView(0, null, rows);
        ((EditText) row.findViewById(R.id.cropextent)).setText("1.50");
        row.findViewById(R.id.hdateTv).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Accepts the picker's opening date, then runs the main looper's queued work so the date
        // is handled before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        reg.findViewById(R.id.submit).performClick();
        // The first submit, with no certifier chosen, is refused; its alert is closed before a
        // certifier is chosen.
        assertEquals("Please select Certified By", alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // Entry 1 of the certified-by spinner is the one stored as "VRO".
        pick(reg.findViewById(R.id.certified_by_ET_spinner), 1);
        reg.findViewById(R.id.submit).performClick();
        fix(reg);
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for the success alert; its OK then returns to the edit screen.
        slowly(() -> alertText().equals("LAND DETAILS ADDED SUCCESSFULLY"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        EditFarmerDetails back = started(reg, EditFarmerDetails.class);
        ListView listed = back.findViewById(R.id.edit_landDetailsLv);
        waitFor(() -> listed.getAdapter() != null && listed.getAdapter().getCount() == before + 1);
        JsonObject land = farmer().getAsJsonArray("LANDS").get(before).getAsJsonObject();
        assertEquals("102", land.get("SURVEY_NO").getAsString());
        assertEquals("1.50", land.get("LAND_EXTENT").getAsString());
        assertEquals("L", land.get("LAND_TYPE").getAsString());
        assertEquals("VRO", land.get("CERTIFIED_BY").getAsString());
    }

    @Test
    public void surveyNumberWithoutRecordsClearsTheListedRecords() {
        EditFarmerDetails s = edit(UID);
        AddLandDetails add = survey102Ticked(s);
        ListView lands = add.findViewById(R.id.landDetailsLV);
        // Survey number 999 has no records on the server.
        type(add, R.id.surveyNumberAutoComplete, "999");
        add.findViewById(R.id.land_get_details_btn).performClick();
        waitFor(() -> alertText().equals("No land details found"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // The details area is hidden and the record list emptied, so the earlier tick no longer
        // counts.
        assertEquals(View.GONE, add.findViewById(R.id.details_container).getVisibility());
        assertEquals(0, lands.getAdapter().getCount());
        add.findViewById(R.id.reg_land_detailsBtn).performClick();
        // Registering with no record is refused and starts no screen.
        assertEquals("Please select atleast one land record", alertText());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void landRowOpensItsMap() {
        EditFarmerDetails s = edit(UID);
        ListView listed = s.findViewById(R.id.edit_landDetailsLv);
        // At least two lands must be listed before row 0 is used.
        waitFor(() -> listed.getAdapter() != null && listed.getAdapter().getCount() >= 2);
        // Tapping the survey number of row 0 opens the map for that land.
        listed.getAdapter().getView(0, null, listed).findViewById(R.id.land_survey_number1).performClick();
        ShowLandMap map = started(s, ShowLandMap.class);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup mapView = (ViewGroup) ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the map view reads as survey number 101/1 followed by its coordinates
        // to six decimals.
        assertEquals("101/1\n16.439200, 80.990300", ((TextView) mapView.getChildAt(0)).getText().toString());
    }
}
