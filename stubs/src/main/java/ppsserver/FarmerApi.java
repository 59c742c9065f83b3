// Part of the stand-in for the app's backend: farmer registration, farmer edit and land details.
package ppsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FarmerApi {
    /**
     * Registered farmers by Aadhaar number. Each holds the keys editfarmerdtls sends (FIRSTNAME, SURNAME, FATHERNAME,
     * CONTACT_NUM, ..., with DISTRICT_ID, MANDAL_ID, PANCHAYAT_ID, VILLAGE_ID and their names) and "LANDS": its land
     * records {SURVEY_NO, SEQ_NO, PASS_BOOK_NO, LAND_OWNER_UID, LAND_OWNER_NAME, LAND_TYPE ("O"/"L"), CERTIFIED_BY,
     * LAND_EXTENT (acres), DISTRICT_ID, MANDAL_ID, MANDAL_NAME, VILLAGE_ID, VILLAGE_NAME, HARVEST_DATE, LATITUDE, LONGITUDE}.
     */
    public final Map<String, JsonObject> farmers = new ConcurrentHashMap<>();
    /** The SMS gateway is outside: every SMS the server would send, last one per mobile number. */
    public final Map<String, String> sentSms = new ConcurrentHashMap<>();

    private final Masters masters;
    private final LoginApi login;
    private final JsonObject seed;
    private final List<JsonObject> landRecords = new ArrayList<>();
    private final Map<String, String[]> otps = new ConcurrentHashMap<>(); // mobile -> {otp, aadhaar, type}
    private final SecureRandom random = new SecureRandom();
    private int nextFarmer = 1;

    /** Services (SERVICE_ID of mobileservicecheck) each role may use. */
    static final Map<String, Set<String>> ROLE_SERVICES = new ConcurrentHashMap<>();

    static {
        Set<String> rbk = new HashSet<>(Arrays.asList("REG001", "REG002", "REG064", "REG047", "REG054", "REG056", "REG066", "PRCMT001", "PRCMT027"));
        ROLE_SERVICES.put("44", rbk);
        ROLE_SERVICES.put("13", rbk);
        ROLE_SERVICES.put("43", new HashSet<>(Arrays.asList("REG001", "REG002", "REG064", "REG047", "REG054")));
        ROLE_SERVICES.put("57", new HashSet<>(Arrays.asList("REG056")));
        ROLE_SERVICES.put("59", new HashSet<>());
    }

    public FarmerApi(Masters masters, LoginApi login) {
        this.masters = masters;
        this.login = login;
        seed = Json.load("farmer.json", JsonObject.class);
        for (JsonElement e : seed.getAsJsonArray("landRecords")) landRecords.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("farmers")) {
            JsonObject f = e.getAsJsonObject();
            complete(f);
            farmers.put(s(f, "UID"), f);
        }
    }

    public void register(Router r) {
        String a = "rest/searchaadhar/";
        r.post(a + "registrastionverify", this::verifyAadhaar);
        r.post(a + "generateFarmerRegOTP", this::sendOtp);
        r.post(a + "verifyFarmerregOTP", this::verifyOtp);
        r.post(a + "mobileservicecheck", this::serviceCheck);
        r.get(a + "loadbanklist", this::banks);
        r.get(a + "loadbankbranchlist", this::branches);
        r.get(a + "getAcctTypelist", this::acctTypes);
        r.get(a + "loadmandallist", this::mandals);
        r.get(a + "loadpanchayatlist", this::panchayats);
        r.get(a + "loadvillagelist", this::villages);
        r.get("rest/login/loaddistrictmaster", this::districts);
        r.post(a + "registerfarmer", this::registerFarmer);
        r.get(a + "editfarmerdtls", this::farmerDetails);
        r.post(a + "editfarmerupdate", this::updateFarmer);
        r.get(a + "otpFlagChngFrmrDtlsUpdate", this::unlockMobile);
        r.get(a + "fetchlanddatafrom", this::landSources);
        r.get(a + "weblandmandallist", this::mandals);
        r.get(a + "getweblandVillageList", this::landVillages);
        r.get(a + "getweblandsurveynolist", this::surveyNumbers);
        r.get(a + "getweblanddtlsforsurveyno", this::surveyLands);
        r.post(a + "addweblanddetails", this::addLands);
    }

    // ---------------------------------------------------------------- for tests and other areas

    /** The OTP last sent to a mobile number (what the SMS gateway would deliver), or null. */
    public String lastOtp(String mobile) {
        String[] o = mobile == null ? null : otps.get(mobile.trim());
        return o == null ? null : o[0];
    }

    /** The registered farmer holding this mobile number, or null. */
    public JsonObject farmerByMobile(String mobile) {
        for (JsonObject f : farmers.values()) if (mobile != null && mobile.equals(s(f, "CONTACT_NUM"))) return f;
        return null;
    }

    // ---------------------------------------------------------------- Aadhaar, OTP, service check

    Object verifyAadhaar(Req r) {
        if (!login.sessionValid(r.str("USER_ID"), r.str("SESSSION_ID")))
            return Json.obj("RESPONSE_CODE", "204", "RESPONSE_REMARKS", "Session expired. Please login again");
        String uid = trim(r.str("AADHAR_NO"));
        if (!validAadhaar(uid)) return Json.obj("RESPONSE_CODE", "201", "RESPONSE_REMARKS", "Invalid Aadhaar number");
        JsonObject f = farmers.get(uid);
        if (f != null) {
            if (!s(f, "DISTRICT_ID").equals(r.str("DID"))) {
                Masters.District d = masters.district(s(f, "DISTRICT_ID"));
                return Json.obj("RESPONSE_CODE", "201", "RESPONSE_REMARKS",
                        "Farmer is already registered in " + (d == null ? "another" : d.name) + " district");
            }
            return Json.obj("RESPONSE_CODE", "200", "RESPONSE_REMARKS", "Farmer already registered",
                    "FLAG", s(f, "FLAG"), "POP-UP", s(f, "POP_UP"), "REG_BY", s(f, "REG_BY"), "CONTACT_NUM", s(f, "CONTACT_NUM"));
        }
        Masters.Ppc ppc = masters.ppc(r.str("PCC_CODE"));
        String vaaMobile = "-";
        for (LoginApi.User u : login.users())
            if ("43".equals(u.roleId) && ppc != null && ppc.code.equals(u.ppcCode)) vaaMobile = u.mobile;
        return Json.obj("RESPONSE_CODE", "208", "RESPONSE_REMARKS", "Farmer not registered",
                "FLAG", "NA", "POP-UP", popUp(ppc == null ? null : ppc.mandalId), "REG_BY", "F", "CONTACT_NUM", vaaMobile);
    }

    Object sendOtp(Req r) {
        if (!login.sessionValid(r.str("USER_ID"), r.str("Session_Id")))
            return Json.obj("logincode", "205", "RESPONSE_MSG", "Session expired. Please login again");
        String mobile = trim(r.str("CONTACT_NO"));
        if (!validMobile(mobile)) return Json.obj("logincode", "201", "RESPONSE_MSG", "Invalid mobile number");
        String uid = trim(r.str("AADHAAR_NO"));
        if (!validAadhaar(uid)) return Json.obj("logincode", "201", "RESPONSE_MSG", "Invalid Aadhaar number");
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(mobile, new String[]{otp, uid, r.str("TYPE")});
        sentSms.put(mobile, otp + " is the OTP for Aadhaar XXXXXXXX" + uid.substring(8) + " in Paddy Procurement. Do not share it.");
        return Json.obj("logincode", "200", "RESPONSE_MSG", "SMS SENT SUCCESSFULLY");
    }

    Object verifyOtp(Req r) {
        if (!login.sessionValid(r.str("USER_ID"), r.str("Session_Id")))
            return Json.obj("logincode", "205", "RESPONSE_MSG", "Session expired. Please login again");
        String mobile = trim(r.str("CONTACT_NO"));
        String[] kept = mobile == null ? null : otps.get(mobile);
        if (kept == null || !kept[1].equals(trim(r.str("AADHAAR_NO"))))
            return Json.obj("logincode", "201", "RESPONSE_MSG", "NO OTP SENT TO THIS NUMBER. PLEASE RESEND");
        if (!kept[0].equals(trim(r.str("ENTERED_OTP")))) return Json.obj("logincode", "201", "RESPONSE_MSG", "INVALID OTP");
        otps.remove(mobile);
        return Json.obj("logincode", "200", "RESPONSE_MSG", "OTP SUCCESSFULLY VERIFIED");
    }

    Object serviceCheck(Req r) {
        String user = trim(r.xml("USER_ID"));
        String sid = r.xml("Session_Id");
        if (!login.appVersion().equals(trim(r.xml("VERSION_ID"))))
            return Json.obj("CODE", "E1", "MSG", "Please update the application to version " + login.appVersion());
        if (sid == null ? !login.isLoggedIn(user) : !login.sessionValid(user, sid))
            return Json.obj("CODE", "205", "MSG", "Session expired. Please login again");
        LoginApi.User u = login.user(user);
        Set<String> allowed = ROLE_SERVICES.get(u.roleId);
        if (allowed == null || !allowed.contains(trim(r.xml("SERVICE_ID"))))
            return Json.obj("CODE", "F", "MSG", "You are not authorised to access this service");
        return Json.obj("CODE", "S", "MSG", "SUCCESS");
    }

    // ---------------------------------------------------------------- master lists

    /** The app's master reply: logincode, RESPONSE_MSG and the named array; 205 when the path's user/session is stale. */
    private Object master(String user, String sid, String name, List<Object> rows) {
        if (!login.sessionValid(user, sid)) return Json.obj("logincode", "205", "RESPONSE_CODE", "205", "RESPONSE_MSG", "Session expired. Please login again");
        return Json.obj("logincode", "200", "RESPONSE_CODE", "200", "RESPONSE_MSG", rows.isEmpty() ? "No data found" : "SUCCESS", name, rows);
    }

    Object banks(Req r) { // /<user>/<sid>
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banks"))
            rows.add(Json.obj("bank_name", s(e.getAsJsonObject(), "bank_name"), "bank_code", s(e.getAsJsonObject(), "bank_code")));
        return master(r.param(0), r.param(1), "BANK_LIST", rows);
    }

    Object branches(Req r) { // /<bank_code>/<did>/<user>/<sid>
        List<Object> rows = new ArrayList<>();
        JsonObject bank = bank(r.param(0));
        if (bank != null) for (JsonElement e : bank.getAsJsonArray("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (s(b, "districtId").equals(r.param(1))) rows.add(Json.obj("BRANCH_NAME", s(b, "BRANCH_NAME"), "IFSC_CODE", s(b, "IFSC_CODE")));
        }
        return master(r.param(2), r.param(3), "BANKBRANCH_LIST", rows);
    }

    Object acctTypes(Req r) { // /<user>/<sid>
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("acctTypes"))
            rows.add(Json.obj("acct_type", s(e.getAsJsonObject(), "acct_type"), "acct_id", s(e.getAsJsonObject(), "acct_id")));
        return master(r.param(0), r.param(1), "ACCT_TYPE_DTLS", rows);
    }

    Object mandals(Req r) { // /<did>/<user>/<sid>
        List<Object> rows = new ArrayList<>();
        for (Masters.Mandal m : masters.mandals(r.param(0))) rows.add(Json.obj("MANDAL_NAME", m.name, "MANDAL_ID", m.id));
        return master(r.param(1), r.param(2), "MANDAL_MASTER", rows);
    }

    Object panchayats(Req r) { // /<did>/<mid>/<user>/<sid>
        List<Object> rows = new ArrayList<>();
        Masters.Mandal m = masters.mandal(r.param(1));
        if (m != null && m.districtId.equals(r.param(0)))
            for (Masters.Panchayat p : m.panchayats) rows.add(Json.obj("PANCHAYAT_NAME", p.name, "PANCHAYAT_ID", p.id));
        return master(r.param(2), r.param(3), "PANCHAYAT_MASTER", rows);
    }

    Object villages(Req r) { // /<did>/<mid>/<pid>/<user>/<sid>
        List<Object> rows = new ArrayList<>();
        Masters.Panchayat p = masters.panchayat(r.param(2));
        if (p != null && p.mandalId.equals(r.param(1)))
            for (Masters.Village v : p.villages) rows.add(Json.obj("VILLAGE_NAME", v.name, "VILLAGE_ID", v.id));
        return master(r.param(3), r.param(4), "VILLAGE_MASTER", rows);
    }

    Object districts(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Masters.District d : masters.districts()) rows.add(Json.obj("DIST_NAME", d.name, "DIST_ID", d.id));
        return Json.obj("RESPONSE_CODE", "200", "logincode", "200", "RESPONSE_MSG", "SUCCESS", "DISTRICT_MASTER", rows);
    }

    // ---------------------------------------------------------------- registration

    Object registerFarmer(Req r) {
        if (!login.sessionValid(r.str("USER"), r.str("Session_Id")))
            return Json.obj("logincode", "205", "RESPONSE_MSG", "Session expired. Please login again");
        String uid = trim(r.str("UID_NO"));
        String error = null;
        Masters.Village village = masters.village(r.str("HAB_CODE"));
        Masters.Panchayat pan = masters.panchayatOfVillage(r.str("HAB_CODE"));
        JsonObject branch = branchByIfsc(r.str("IFSC_CODE"));
        String mobile = trim(r.str("MOB_NO"));
        int yob = toInt(r.str("YOB")), age = Year.now().getValue() - yob;
        if (!validAadhaar(uid)) error = "Invalid Aadhaar number";
        else if (farmers.containsKey(uid)) error = "Farmer with this Aadhaar is already registered";
        else if (blank(r.str("F_NAME")) || blank(r.str("L_NAME")) || blank(r.str("FATHER_NAME"))) error = "Farmer name, surname and father name are required";
        else if (yob <= 0 || age < 18 || age > 100) error = "Farmer age must be between 18 and 100 years";
        else if (village == null || pan == null || !pan.id.equals(r.str("PID")) || !pan.mandalId.equals(r.str("MID"))
                || !masters.mandal(pan.mandalId).districtId.equals(r.str("DID"))) error = "Invalid mandal, panchayat or habitation";
        else if (!"-".equals(mobile) && !validMobile(mobile)) error = "Invalid mobile number";
        else if (!"-".equals(mobile) && farmerByMobile(mobile) != null)
            error = "Given Mobile No. is already tagged to " + farmerName(farmerByMobile(mobile));
        else if (branch == null) error = "Invalid IFSC code";
        else if (blank(r.str("ACT_NO"))) error = "Account number is required";
        else if (farmerByAccount(r.str("ACT_NO")) != null)
            error = "Given Account no. is already tagged to " + farmerName(farmerByAccount(r.str("ACT_NO")));
        else if (acctType(r.str("ACT_TYPE")) == null) error = "Invalid account type";
        if (error != null) return Json.obj("logincode", "201", "RESPONSE_MSG", error);
        String[] gp = String.valueOf(r.str("G_P")).split(",");
        JsonObject f = new JsonObject();
        synchronized (this) {
            String prefix = "F" + village.id;
            String id;
            do id = prefix + String.format("%03d", nextFarmer++); while (farmerById(id) != null);
            f.addProperty("FARMER_ID", id);
        }
        f.addProperty("UID", uid);
        f.addProperty("FIRSTNAME", r.str("F_NAME").trim());
        f.addProperty("SURNAME", r.str("L_NAME").trim());
        f.addProperty("FATHERNAME", r.str("FATHER_NAME").trim());
        f.addProperty("YEAROFBIRTH", String.valueOf(yob));
        f.addProperty("GENDER", "M".equals(r.str("GENDER")) ? "M" : "F");
        f.addProperty("CASTE_ID", String.valueOf(Math.max(0, Math.min(5, toInt(r.str("CASTE"))))));
        f.addProperty("CONTACT_NUM", mobile);
        f.addProperty("ALTERNATE_NUM", blank(r.str("ALT_MOB")) ? "-" : r.str("ALT_MOB").trim());
        f.addProperty("ADDRESS", r.str("ADDRESS").trim());
        f.addProperty("PINCODE", r.str("PINCODE"));
        f.addProperty("RATION_CARD", blank(r.str("RATION_NO")) ? "-" : r.str("RATION_NO").trim());
        f.addProperty("VILLAGE_ID", village.id);
        f.addProperty("PCC_CODE", userPpc(r.str("USER")));
        f.addProperty("FLAG", "Y");
        f.addProperty("REG_BY", "V".equalsIgnoreCase(r.str("MOBILE_FLAG")) ? "V" : "F");
        f.addProperty("OTP_FLAG", "-".equals(mobile) ? "N" : "Y");
        f.addProperty("BANK_CODE", s(bankOfBranch(branch), "bank_code"));
        f.addProperty("NAME_ASPER_BANK", r.str("ACC_HOLDER_NAME"));
        f.addProperty("IFSC_CODE", s(branch, "IFSC_CODE"));
        f.addProperty("ACCOUNT_NUMBER", r.str("ACT_NO").trim());
        f.addProperty("ACCT_ID", r.str("ACT_TYPE"));
        f.addProperty("FARMER_IMG", blank(r.str("IMAGE")) ? "NA" : r.str("IMAGE"));
        f.addProperty("PASS_BOOK", blank(r.str("PASS_BOOK")) ? "N" : r.str("PB_NAME"));
        f.addProperty("PASS_BOOK_IMG", blank(r.str("PASS_BOOK")) ? "NA" : r.str("PASS_BOOK"));
        f.addProperty("LATITUDE", gp.length == 2 ? gp[0].trim() : "-");
        f.addProperty("LONGITUDE", gp.length == 2 ? gp[1].trim() : "-");
        f.add("LANDS", new JsonArray());
        complete(f);
        farmers.put(uid, f);
        return Json.obj("logincode", "200", "RESPONSE_MSG", "FARMER REGISTERED SUCCESSFULLY WITH FARMER ID " + s(f, "FARMER_ID"));
    }

    // ---------------------------------------------------------------- edit farmer

    static final String[] DETAIL_KEYS = {"FIRSTNAME", "SURNAME", "YEAROFBIRTH", "AGE", "FATHERNAME", "GENDER", "CASTE_NAME", "CONTACT_NUM",
            "ALTERNATE_NUM", "ADDRESS", "MANDAL_NAME", "PANCHAYAT_NAME", "HABITATION_NAME", "PINCODE", "UID", "RATION_CARD", "FARMER_IMG",
            "OTP_FLAG", "FARMER_ID", "CASTE_ID", "PCC_CODE", "BANK_NAME", "NAME_ASPER_BANK", "BANK_BRANCH", "IFSC_CODE", "BANK_DISTRICT",
            "ACCOUNT_NUMBER", "ACCOUNT_TYPE", "PASS_BOOK"};

    Object farmerDetails(Req r) { // /<uid>/<did>/<user>/<sid>
        if (!login.sessionValid(r.param(2), r.param(3))) return Json.obj("logincode", "205", "RESPONSE_MSG", "Session expired. Please login again");
        JsonObject f = farmers.get(String.valueOf(r.param(0)).trim());
        List<Object> details = new ArrayList<>(), lands = new ArrayList<>();
        if (f != null && s(f, "DISTRICT_ID").equals(r.param(1))) {
            Map<String, Object> d = Json.obj();
            for (String k : DETAIL_KEYS) d.put(k, s(f, k));
            details.add(d);
            for (JsonElement e : f.getAsJsonArray("LANDS")) {
                JsonObject l = e.getAsJsonObject();
                lands.add(Json.obj("SURVEY_NO", s(l, "SURVEY_NO"), "PASS_BOOK_NO", s(l, "PASS_BOOK_NO"), "LAND_OWNER_UID", s(l, "LAND_OWNER_UID"),
                        "LAND_TYPE", "O".equals(s(l, "LAND_TYPE")) ? "OWN" : "LEASE", "CERTIFIED_BY", s(l, "CERTIFIED_BY"),
                        "LAND_EXTENT", s(l, "LAND_EXTENT"), "LATITUDE", s(l, "LATITUDE"), "LONGITUDE", s(l, "LONGITUDE")));
            }
        }
        return Json.obj("logincode", "200", "RESPONSE_MSG", details.isEmpty() ? "Farmer not registered" : "SUCCESS",
                "FARMER_DETAILS", details, "LAND_DETAILS", lands);
    }

    /** The XML FARMER_UPDATE (edit or confirm): applied to the stored farmer after the same checks as registration. */
    Object updateFarmer(Req r) {
        if (!login.sessionValid(r.xml("USER"), r.xml("Session_Id")))
            return Json.obj("logincode", "205", "RESPONSE_MSG", "Session expired. Please login again");
        JsonObject f = farmerById(trim(r.xml("FARMER_ID")));
        if (f == null) return Json.obj("logincode", "201", "RESPONSE_MSG", "FARMER UPDATED FAILED: farmer not found");
        String mobile = trim(r.xml("MOBILE_NUMBER")), acct = trim(r.xml("ACCOUNT_NUMBER"));
        int yob = toInt(r.xml("YEAR_OF_BIRTH")), age = Year.now().getValue() - yob;
        JsonObject branch = branchByIfsc(r.xml("IFSC_CODE"));
        JsonObject mobileOwner = farmerByMobile(mobile), acctOwner = farmerByAccount(acct);
        JsonObject type = acctType(trim(r.xml("ACCOUNT_TYPE")));
        String error = null;
        if (!"-".equals(mobile) && mobileOwner != null && mobileOwner != f)
            return Json.obj("logincode", "200", "RESPONSE_MSG", "Given Mobile No. is already tagged to " + farmerName(mobileOwner));
        if (acctOwner != null && acctOwner != f)
            return Json.obj("logincode", "200", "RESPONSE_MSG", "Given Account no. is already tagged to " + farmerName(acctOwner));
        if (blank(r.xml("FIRST_NAME")) || blank(r.xml("LAST_NAME")) || blank(r.xml("FATHER_NAME"))) error = "Farmer name, surname and father name are required";
        else if (yob <= 0 || age < 18 || age > 100) error = "Farmer age must be between 18 and 100 years";
        else if (!"-".equals(mobile) && !validMobile(mobile)) error = "Invalid mobile number";
        else if (branch == null) error = "Invalid IFSC code";
        else if (blank(acct)) error = "Account number is required";
        else if (type == null) error = "Invalid account type";
        if (error != null) return Json.obj("logincode", "201", "RESPONSE_MSG", "FARMER UPDATED FAILED: " + error);
        synchronized (f) {
            f.addProperty("FIRSTNAME", r.xml("FIRST_NAME").trim());
            f.addProperty("SURNAME", r.xml("LAST_NAME").trim());
            f.addProperty("FATHERNAME", r.xml("FATHER_NAME").trim());
            if (!mobile.equals(s(f, "CONTACT_NUM"))) f.addProperty("OTP_FLAG", "-".equals(mobile) ? "N" : "Y");
            f.addProperty("CONTACT_NUM", mobile);
            f.addProperty("ALTERNATE_NUM", blank(r.xml("ALTERNATE_MOB")) ? "-" : r.xml("ALTERNATE_MOB").trim());
            f.addProperty("RATION_CARD", blank(r.xml("RATIONCARD_NO")) ? "-" : r.xml("RATIONCARD_NO").trim());
            f.addProperty("YEAROFBIRTH", String.valueOf(yob));
            f.addProperty("CASTE_ID", String.valueOf(Math.max(0, Math.min(5, toInt(r.xml("CASTE_ID"))))));
            f.addProperty("GENDER", "M".equals(trim(r.xml("GENDER"))) ? "M" : "F");
            f.addProperty("NAME_ASPER_BANK", String.valueOf(r.xml("ACCOUNT_HOLDER_NAME")).trim());
            f.addProperty("ACCOUNT_NUMBER", acct);
            f.addProperty("IFSC_CODE", s(branch, "IFSC_CODE"));
            f.addProperty("BANK_CODE", s(bankOfBranch(branch), "bank_code"));
            f.addProperty("ACCT_ID", s(type, "acct_id"));
            f.addProperty("ADDRESS", String.valueOf(r.xml("ADDRESS")).trim());
            f.addProperty("PINCODE", String.valueOf(r.xml("PINCODE")).trim());
            String image = trim(r.xml("IMAGE"));
            if (!blank(image) && !"NA.jpg".equals(image) && !"null".equals(image)) f.addProperty("FARMER_IMG", image);
            String passbook = trim(r.xml("PASS_BOOK"));
            if (!blank(passbook) && !"null".equals(passbook)) {
                f.addProperty("PASS_BOOK", trim(r.xml("PB_NAME")));
                f.addProperty("PASS_BOOK_IMG", passbook);
            }
            f.addProperty("REG_BY", "V".equalsIgnoreCase(trim(r.xml("MOBILE_FLAG"))) ? "V" : "F");
            f.addProperty("FLAG", "Y");
            complete(f);
        }
        return Json.obj("logincode", "200", "RESPONSE_MSG", "FARMER DETAILS UPDATED SUCCESSFULLY");
    }

    /** Plain text: lifts the OTP lock of the farmer's contact number so it can be edited. */
    Object unlockMobile(Req r) { // /<mobile>/<uid>/<did>/<pcc>/M/<user>
        if (!login.isLoggedIn(r.param(5))) return "Session expired. Please login again";
        JsonObject f = farmers.get(String.valueOf(r.param(1)).trim());
        if (f == null || !s(f, "DISTRICT_ID").equals(r.param(2))) return "Farmer details not found";
        if (!s(f, "CONTACT_NUM").equals(r.param(0))) return "Contact number does not match the farmer's registered number";
        f.addProperty("OTP_FLAG", "N");
        return "SUCCESS";
    }

    // ---------------------------------------------------------------- land records (web land / e-crop)

    /** /<did>/<user>/<sid>: the sources land records can be fetched from. */
    Object landSources(Req r) {
        return master(r.param(1), r.param(2), "FETCH_DATA_FROM", Json.arr(Json.obj("SOURCE_NAME", "WEBLAND", "SOURCE_ID", "01"),
                Json.obj("SOURCE_NAME", "E-CROP", "SOURCE_ID", "02")));
    }

    /** /<mid>/<user>/<sid>: the villages of a mandal. */
    Object landVillages(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Masters.Panchayat p : masters.panchayats(r.param(0)))
            for (Masters.Village v : p.villages) rows.add(Json.obj("VILLAGE_NAME", v.name, "VILLAGE_ID", v.id));
        return master(r.param(1), r.param(2), "VILLAGE_MASTER", rows);
    }

    /** /<villageId>/<source>/<user>/<sid>: the survey numbers the source holds for the village. */
    Object surveyNumbers(Req r) {
        List<Object> rows = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject l : landRecords)
            if (s(l, "VILLAGE_ID").equals(r.param(0)) && s(l, "SOURCE").equals(r.param(1)) && seen.add(s(l, "SURVEY_NO")))
                rows.add(Json.obj("SURVEY_NO", s(l, "SURVEY_NO")));
        return master(r.param(2), r.param(3), "SURVEY_NUMBERS", rows);
    }

    /** /<villageId>/<surveyNo>/<source>/<user>/<sid>: the land records of a survey number with the extent still free to register. */
    Object surveyLands(Req r) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject l : landRecords)
            if (s(l, "VILLAGE_ID").equals(r.param(0)) && s(l, "SURVEY_NO").equals(r.param(1)) && s(l, "SOURCE").equals(r.param(2)))
                rows.add(Json.obj("SURVEY_NO", s(l, "SURVEY_NO"), "SEQ_NO", s(l, "SEQ_NO"), "PASS_BOOK_NO", s(l, "PASS_BOOK_NO"),
                        "LAND_OWNER_UID", s(l, "LAND_OWNER_UID"), "LAND_OWNER_NAME", s(l, "LAND_OWNER_NAME"), "OCCUPANT_NAME", s(l, "OCCUPANT_NAME"),
                        "LAND_TYPE", s(l, "LAND_TYPE"), "LAND_EXTENT", s(l, "LAND_EXTENT"),
                        "AVAILABLE_EXTENT", String.format("%.2f", available(l)), "BOOKING_ID", s(l, "VILLAGE_ID") + "-" + s(l, "SURVEY_NO") + "-" + s(l, "SEQ_NO")));
        return master(r.param(3), r.param(4), "LAND_DETAILS", rows);
    }

    /** A land record's extent less what farmers have registered on it. */
    double available(JsonObject record) {
        double used = 0;
        for (JsonObject f : farmers.values())
            for (JsonElement e : f.getAsJsonArray("LANDS")) {
                JsonObject l = e.getAsJsonObject();
                if (s(l, "VILLAGE_ID").equals(s(record, "VILLAGE_ID")) && s(l, "SURVEY_NO").equals(s(record, "SURVEY_NO"))
                        && s(l, "SEQ_NO").equals(s(record, "SEQ_NO"))) used += toDouble(s(l, "LAND_EXTENT"));
            }
        return Math.max(0, toDouble(s(record, "LAND_EXTENT")) - used);
    }

    JsonObject landRecord(String village, String survey, String seq) {
        for (JsonObject l : landRecords)
            if (s(l, "VILLAGE_ID").equals(village) && s(l, "SURVEY_NO").equals(survey) && s(l, "SEQ_NO").equals(seq)) return l;
        return null;
    }

    /** The XML FARMER_LAND: every ADD_LAND is checked against the land records, then all are added to the farmer. */
    Object addLands(Req r) {
        if (!login.sessionValid(r.xml("USER"), r.xml("Session_id")))
            return Json.obj("logincode", "205", "RESPONSE_MSG", "Session expired. Please login again");
        org.w3c.dom.Document doc = r.xmlDoc();
        org.w3c.dom.NodeList adds = doc == null ? null : doc.getElementsByTagName("ADD_LAND");
        if (adds == null || adds.getLength() == 0) return Json.obj("logincode", "201", "RESPONSE_MSG", "No land details given");
        List<JsonObject> lands = new ArrayList<>();
        JsonObject f = null;
        for (int i = 0; i < adds.getLength(); i++) {
            org.w3c.dom.Element a = (org.w3c.dom.Element) adds.item(i);
            JsonObject farmer = farmerById(text(a, "FARMER_ID"));
            if (farmer == null || (f != null && farmer != f)) return Json.obj("logincode", "201", "RESPONSE_MSG", "Farmer not found");
            f = farmer;
            String survey = text(a, "SURVEY_NUMBER"), seq = text(a, "SEQ_NO"), village = text(a, "habi_ID");
            JsonObject record = landRecord(village, survey, seq);
            if (record == null) return Json.obj("logincode", "201", "RESPONSE_MSG", "No land record for survey number " + survey);
            for (JsonElement e : f.getAsJsonArray("LANDS")) {
                JsonObject l = e.getAsJsonObject();
                if (s(l, "VILLAGE_ID").equals(village) && s(l, "SURVEY_NO").equals(survey) && s(l, "SEQ_NO").equals(seq))
                    return Json.obj("logincode", "201", "RESPONSE_MSG", "Survey number " + survey + " is already added to this farmer");
            }
            double area = toDouble(text(a, "LAND_AREA_ACRES"));
            if (area <= 0 || area > available(record) + 1e-9)
                return Json.obj("logincode", "201", "RESPONSE_MSG", "Extent for survey number " + survey + " should be more than 0 and at most "
                        + String.format("%.2f", available(record)) + " acres");
            String[] gp = text(a, "G_P").split(",");
            JsonObject land = new JsonObject();
            land.addProperty("SURVEY_NO", survey);
            land.addProperty("SEQ_NO", seq);
            land.addProperty("PASS_BOOK_NO", text(a, "PATTADAR_KHATHA_NO"));
            land.addProperty("LAND_OWNER_UID", text(a, "LAND_OWNER_UID"));
            land.addProperty("LAND_OWNER_NAME", text(a, "LAND_OWNER_NAME"));
            land.addProperty("LAND_TYPE", "O".equals(text(a, "LAND_TYPE")) ? "O" : "L");
            land.addProperty("CERTIFIED_BY", text(a, "CERTIFIED_BY"));
            land.addProperty("LAND_EXTENT", String.format("%.2f", area));
            land.addProperty("VILLAGE_ID", village);
            land.addProperty("HARVEST_DATE", text(a, "HARVEST_DATE"));
            land.addProperty("RBK_CODE", text(a, "RBK_CODE"));
            land.addProperty("LATITUDE", gp.length == 2 ? gp[0].trim() : "-");
            land.addProperty("LONGITUDE", gp.length == 2 ? gp[1].trim() : "-");
            completeLand(land);
            lands.add(land);
        }
        synchronized (f) {
            for (JsonObject l : lands) f.getAsJsonArray("LANDS").add(l);
        }
        return Json.obj("logincode", "200", "RESPONSE_MSG", "LAND DETAILS ADDED SUCCESSFULLY");
    }

    private static String text(org.w3c.dom.Element parent, String tag) {
        org.w3c.dom.NodeList n = parent.getElementsByTagName(tag);
        return n.getLength() == 0 ? "" : n.item(0).getTextContent().trim();
    }

    // ---------------------------------------------------------------- helpers

    /** Fills the derived keys of a farmer (names of its places, bank, caste, age) and of its lands. */
    void complete(JsonObject f) {
        Masters.Village v = masters.village(s(f, "VILLAGE_ID"));
        Masters.Panchayat p = masters.panchayatOfVillage(s(f, "VILLAGE_ID"));
        Masters.Mandal m = p == null ? null : masters.mandal(p.mandalId);
        f.addProperty("HABITATION_NAME", v == null ? "-" : v.name);
        f.addProperty("PANCHAYAT_ID", p == null ? "-" : p.id);
        f.addProperty("PANCHAYAT_NAME", p == null ? "-" : p.name);
        addMandal(f, m);
        f.addProperty("POP_UP", popUp(m == null ? null : m.id));
        f.addProperty("AGE", String.valueOf(Year.now().getValue() - toInt(s(f, "YEAROFBIRTH"))));
        int caste = Math.max(0, Math.min(5, toInt(s(f, "CASTE_ID"))));
        f.addProperty("CASTE_NAME", seed.getAsJsonArray("castes").get(caste).getAsJsonArray().get(1).getAsString());
        JsonObject branch = branchByIfsc(s(f, "IFSC_CODE"));
        JsonObject bank = bank(s(f, "BANK_CODE"));
        f.addProperty("BANK_NAME", bank == null ? "-" : s(bank, "bank_name"));
        f.addProperty("BANK_BRANCH", branch == null ? "-" : s(branch, "BRANCH_NAME"));
        Masters.District bd = branch == null ? null : masters.district(s(branch, "districtId"));
        f.addProperty("BANK_DISTRICT", bd == null ? "-" : bd.name);
        JsonObject at = acctType(s(f, "ACCT_ID"));
        f.addProperty("ACCOUNT_TYPE", at == null ? "-" : s(at, "acct_type"));
        if (!f.has("FARMER_IMG")) f.addProperty("FARMER_IMG", "NA");
        if (!f.has("PASS_BOOK")) f.addProperty("PASS_BOOK", "N");
        if (!f.has("LANDS")) f.add("LANDS", new JsonArray());
        for (JsonElement e : f.getAsJsonArray("LANDS")) completeLand(e.getAsJsonObject());
    }

    void completeLand(JsonObject land) {
        Masters.Village v = masters.village(s(land, "VILLAGE_ID"));
        Masters.Panchayat p = masters.panchayatOfVillage(s(land, "VILLAGE_ID"));
        Masters.Mandal m = p == null ? null : masters.mandal(p.mandalId);
        land.addProperty("VILLAGE_NAME", v == null ? "-" : v.name);
        addMandal(land, m);
        for (String k : new String[]{"LATITUDE", "LONGITUDE", "HARVEST_DATE"}) if (!land.has(k)) land.addProperty(k, "-");
    }

    /** The mandal's id and name and its district's id, "-" where the mandal is unknown. */
    private static void addMandal(JsonObject o, Masters.Mandal m) {
        o.addProperty("MANDAL_ID", m == null ? "-" : m.id);
        o.addProperty("MANDAL_NAME", m == null ? "-" : m.name);
        o.addProperty("DISTRICT_ID", m == null ? "-" : m.districtId);
    }

    private String popUp(String mandalId) {
        for (JsonElement e : seed.getAsJsonArray("tribalMandals")) if (e.getAsString().equals(mandalId)) return "P";
        return "NP";
    }

    private String userPpc(String user) {
        LoginApi.User u = login.user(user);
        return u == null ? "-" : u.ppcCode;
    }

    JsonObject farmerById(String id) {
        for (JsonObject f : farmers.values()) if (s(f, "FARMER_ID").equals(id)) return f;
        return null;
    }

    JsonObject farmerByAccount(String acct) {
        for (JsonObject f : farmers.values()) if (acct != null && acct.trim().equals(s(f, "ACCOUNT_NUMBER"))) return f;
        return null;
    }

    static String farmerName(JsonObject f) {
        return s(f, "FIRSTNAME") + " " + s(f, "SURNAME") + " (" + s(f, "FARMER_ID") + ")";
    }

    JsonObject bank(String code) {
        for (JsonElement e : seed.getAsJsonArray("banks")) if (s(e.getAsJsonObject(), "bank_code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    JsonObject branchByIfsc(String ifsc) {
        for (JsonElement e : seed.getAsJsonArray("banks"))
            for (JsonElement b : e.getAsJsonObject().getAsJsonArray("branches"))
                if (s(b.getAsJsonObject(), "IFSC_CODE").equalsIgnoreCase(trim(ifsc))) return b.getAsJsonObject();
        return null;
    }

    JsonObject bankOfBranch(JsonObject branch) {
        for (JsonElement e : seed.getAsJsonArray("banks"))
            if (e.getAsJsonObject().getAsJsonArray("branches").contains(branch)) return e.getAsJsonObject();
        return null;
    }

    /** An account type by id or by name. */
    JsonObject acctType(String idOrName) {
        for (JsonElement e : seed.getAsJsonArray("acctTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (s(t, "acct_id").equals(idOrName) || s(t, "acct_type").equalsIgnoreCase(String.valueOf(idOrName))) return t;
        }
        return null;
    }

    static boolean validMobile(String m) {
        return m != null && m.matches("[6-9][0-9]{9}") && !m.matches("(\\d)\\1{9}");
    }

    /** 12 digits whose Verhoeff checksum is zero. */
    static boolean validAadhaar(String uid) {
        if (uid == null || !uid.matches("[0-9]{12}")) return false;
        int[][] d = {{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5}, {2, 3, 4, 0, 1, 7, 8, 9, 5, 6}, {3, 4, 0, 1, 2, 8, 9, 5, 6, 7},
                {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1}, {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3},
                {8, 7, 6, 5, 9, 3, 2, 1, 0, 4}, {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
        int[][] p = {{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4}, {5, 8, 0, 3, 7, 9, 6, 1, 4, 2}, {8, 9, 1, 6, 0, 4, 3, 5, 2, 7},
                {9, 4, 5, 3, 1, 2, 6, 8, 7, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1}, {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};
        int c = 0;
        for (int i = 0; i < 12; i++) c = d[c][p[i % 8][uid.charAt(11 - i) - '0']];
        return c == 0;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String trim(String v) {
        return v == null ? null : v.trim();
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty() || v.trim().equals("-") || v.trim().equalsIgnoreCase("NA");
    }

    static double toDouble(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int toInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
