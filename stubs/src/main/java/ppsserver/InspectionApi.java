// Part of the stand-in for the app's backend: mill inspection, geo tag, grievance, RBK checklist, basic details and hamalies.
package ppsserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class InspectionApi {

    /** An RBK's figures: category A/B/C, land (acres), paddy procured so far (MT), coupons issued. */
    public static class Rbk {
        public String code, category;
        public double cultivatedAcres, preferredAcres, procuredMt;
        public int coupons;
    }

    static class Seed {
        double yieldMtPerAcre, bagKg, mtPerHamali, mtPerVehicle;
        List<Rbk> rbks = new ArrayList<>();
        List<Item> particulars = new ArrayList<>(), issues = new ArrayList<>(), responsibilities = new ArrayList<>(),
                statuses = new ArrayList<>(), agencies = new ArrayList<>();
    }

    /** Submitted mill inspections, in order, each the request body with "USER" added. */
    public final List<JsonObject> millInspections = new CopyOnWriteArrayList<>();
    /** Registered coordinates by mill id: the submit body with "USER" added. */
    public final Map<String, JsonObject> geoTags = new ConcurrentHashMap<>();
    /** Recorded grievances, in order, each the request body with "GRIEVANCE_ID" added. */
    public final List<JsonObject> grievances = new CopyOnWriteArrayList<>();
    /** Submitted RBK checklists, in order (request bodies). */
    public final List<JsonObject> checklists = new CopyOnWriteArrayList<>();
    /** Latest RBK basic details (staff and helpers) by RBK code. */
    public final Map<String, JsonObject> rbkStaff = new ConcurrentHashMap<>();
    /** Latest hamalies / procurement support agency details by RBK code. */
    public final Map<String, JsonObject> rbkHamalies = new ConcurrentHashMap<>();

    private final Masters masters;
    private final LoginApi login;
    private final Seed seed;

    public InspectionApi(Masters masters, LoginApi login) {
        this.masters = masters;
        this.login = login;
        this.seed = Json.load("inspection.json", Seed.class);
    }

    public void register(Router r) {
        r.post("rest/inspection/getmandallist", this::mandals);
        r.post("rest/inspection/getmillslist", this::mills);
        r.post("rest/inspection/getrbklist", this::rbkList);
        r.post("rest/inspection/submitmilllinspectionform", this::submitMillInspection);
        r.post("rest/searchaadhar/isppclocationregistered", this::isLocationRegistered);
        r.post("rest/searchaadhar/addppccoordinates", this::addCoordinates);
        r.post("rest/searchaadhar/loadissuelist", q -> list(q, "logincode", "ISSUE_MASTER", "issue", seed.issues));
        r.post("rest/searchaadhar/loadresponsibilitylist", q -> list(q, "RESPONSE_CODE", "RESPBITY_MASTER", "responsibility", seed.responsibilities));
        r.post("rest/searchaadhar/loadstatuslist", q -> list(q, "logincode", "RESOLUTION_MASTER", "status", seed.statuses));
        r.post("rest/searchaadhar/submitgrievancecomplaint", this::submitGrievance);
        r.post("rest/inspection/getpaddyandparticularlist", this::paddyAndParticulars);
        r.post("rest/inspection/submitrbkchecklistform", this::submitChecklist);
        r.post("rest/searchaadhar/loadrbkonedetails", this::rbkOneDetails);
        r.post("rest/searchaadhar/submitrbkonedetails", this::submitRbkOneDetails);
        r.post("rest/searchaadhar/loadrbktwodetails", this::rbkTwoDetails);
        r.post("rest/searchaadhar/submitrbktwodetails", this::submitRbkTwoDetails);
    }

    // ---- shared masters (the district list, rest/login/loaddistrictmaster, is FarmerApi's) ----

    Object mandals(Req r) {
        if (user(r, "USER_ID") == null) return msg("401", SESSION);
        String did = r.str("DistrictId");
        List<Object> rows = new ArrayList<>();
        for (Masters.Mandal m : masters.mandals(did)) rows.add(Json.obj("Mandal_Name", m.name, "Mandal_Id", m.id));
        if (rows.isEmpty()) return msg("204", "No mandals found for district " + did);
        return Json.obj("RESPONSE_CODE", "200", "RESPONSE_MSG", "SUCCESS", "Mandal_Data", rows);
    }

    Object mills(Req r) {
        if (user(r, "USER_ID") == null) return msg("401", SESSION);
        String mid = r.str("MandalId");
        List<Object> rows = new ArrayList<>();
        for (Masters.Mill m : masters.mills(r.str("DistrictId")))
            if (m.mandalId.equals(mid)) rows.add(Json.obj("Mill_Name", m.name, "Mill_Id", m.code));
        if (rows.isEmpty()) return msg("204", "No mills found in mandal " + mandalName(mid));
        return Json.obj("RESPONSE_CODE", "200", "RESPONSE_MSG", "SUCCESS", "Mill_Data", rows);
    }

    Object rbkList(Req r) {
        if (user(r, "USER_ID") == null) return remarks("401", SESSION);
        String did = r.str("DID"), mid = r.str("MID");
        List<Object> rows = new ArrayList<>();
        if (did != null && mid != null)
            for (Masters.Ppc p : masters.ppcs(did, mid)) rows.add(Json.obj("RBK_Name", p.name, "RBK_ID", p.code));
        if (rows.isEmpty()) return remarks("204", "No PPC at RBK found in mandal " + mandalName(mid));
        return Json.obj("RESPONSE_CODE", "200", "RESPONSE_REMARKS", "SUCCESS", "RBK_SPINNER", rows);
    }

    // ---- mill inspection and geo tag ----

    Object submitMillInspection(Req r) {
        String user = user(r, "USER_ID");
        if (user == null) return msg("401", SESSION);
        Masters.Mill mill = mill(r);
        if (mill == null) return msg("204", "Please select a mill of the selected district and mandal");
        for (String k : new String[]{"Name Of Inspection officer", "Designation", "Date of Inspection", "Issue Noticed",
                "Action taken", "Nature of action taken", "Remarks"})
            if (blank(r.str(k))) return msg("204", k + " is required");
        if (!r.str("Action taken").matches("[YN]")) return msg("204", "Action taken must be Y or N");
        Double lat = coordinate(r.str("LOCATION_LAT"), 90), lon = coordinate(r.str("LOCATION_LONG"), 180);
        if (lat == null || lon == null) return msg("204", "Location of the inspection is not valid");
        JsonObject row = r.json().deepCopy();
        row.addProperty("USER", user);
        millInspections.add(row);
        return msg("200", "Inspection of " + mill.name + " on " + r.str("Date of Inspection") + " submitted successfully");
    }

    Object isLocationRegistered(Req r) {
        if (user(r, "USER_ID") == null) return msg("401", SESSION);
        Masters.Mill mill = mill(r);
        if (mill == null) return msg("204", "Please select a mill of the selected district and mandal");
        JsonObject tag = geoTags.get(mill.code);
        if (tag == null)
            return Json.obj("RESPONSE_CODE", "200", "RESPONSE_MSG", "Location of " + mill.name + " is not registered", "REGISTERED", "N");
        return Json.obj("RESPONSE_CODE", "200", "RESPONSE_MSG", "Location of " + mill.name + " is already registered ("
                        + tag.get("LOCATION_LAT").getAsString() + ", " + tag.get("LOCATION_LONG").getAsString() + ")",
                "REGISTERED", "Y");
    }

    Object addCoordinates(Req r) {
        String user = user(r, "USER_ID");
        if (user == null) return msg("401", SESSION);
        Masters.Mill mill = mill(r);
        if (mill == null) return msg("204", "Please select a mill of the selected district and mandal");
        Double lat = coordinate(r.str("LOCATION_LAT"), 90), lon = coordinate(r.str("LOCATION_LONG"), 180);
        if (lat == null || lon == null) return msg("204", "Location is not valid");
        JsonObject row = r.json().deepCopy();
        row.addProperty("USER", user);
        if (geoTags.putIfAbsent(mill.code, row) != null)
            return msg("205", "Location of " + mill.name + " is already registered");
        return msg("200", "Location of " + mill.name + " registered successfully");
    }

    // ---- grievance ----

    Object list(Req r, String codeKey, String arrayKey, String prefix, List<Item> items) {
        if (user(r, "USER_ID") == null) return Json.obj(codeKey, "401", "RESPONSE_MSG", SESSION);
        return Json.obj(codeKey, "200", "RESPONSE_MSG", "SUCCESS", arrayKey, Item.rows(items, prefix + "_name", prefix + "_id"));
    }

    Object submitGrievance(Req r) {
        if (user(r, "User_ID") == null) return remarks("401", SESSION);
        Masters.Ppc ppc = ppc(r.str("DID"), r.str("MID"), r.str("PPC_At_RBK"));
        if (ppc == null) return remarks("204", "Please select a PPC at RBK of the selected district and mandal");
        if (item(seed.issues, r.str("Issue_ID")) == null) return remarks("204", "Unknown issue type");
        if (item(seed.responsibilities, r.str("Issue_Responsibility_ID")) == null) return remarks("204", "Unknown issue responsibility");
        Item status = item(seed.statuses, r.str("Resolution_Status_ID"));
        if (status == null) return remarks("204", "Unknown resolution status");
        for (String k : new String[]{"Issue_Raised_By", "Contact_Number", "Issue_Narration"})
            if (blank(r.str(k))) return remarks("204", k + " is required");
        if (!r.str("Contact_Number").trim().matches("[6-9][0-9]{9}")) return remarks("204", "Contact number is not valid");
        if (status.id.equals("C") && blank(r.str("Action_Taken"))) return remarks("204", "Action taken is required to close a grievance");
        JsonObject row = r.json().deepCopy();
        String id;
        synchronized (grievances) {
            id = String.format("GRV%05d", grievances.size() + 1);
            row.addProperty("GRIEVANCE_ID", id);
            grievances.add(row);
        }
        return remarks("200", "Grievance " + id + " recorded at " + ppc.name + " (" + status.name + ")");
    }

    // ---- RBK checklist ----

    Object paddyAndParticulars(Req r) {
        if (user(r, "USER_ID") == null) return remarks("401", SESSION);
        Masters.Ppc ppc = ppc(r.str("DID"), r.str("MID"), r.str("RBK_ID"));
        Rbk rbk = ppc == null ? null : rbk(ppc.code);
        if (rbk == null) return remarks("204", "No details found for the selected PPC at RBK");
        List<Object> rows = Item.rows(seed.particulars, "Particular_Name", "Particular_Id");
        return Json.obj("RESPONSE_CODE", "200", "RESPONSE_REMARKS", "SUCCESS",
                "Expected_Paddy", num(potentialMt(rbk)), "Paddy_Procured", num(rbk.procuredMt), "PARTICULARS", rows);
    }

    Object submitChecklist(Req r) {
        if (user(r, "USER_ID") == null) return remarks("401", SESSION);
        Masters.Ppc ppc = ppc(r.str("DID"), r.str("MID"), r.str("RBK_ID"));
        if (ppc == null) return remarks("204", "Please select a PPC at RBK of the selected district and mandal");
        for (String k : new String[]{"Name_Of_Officer", "Designation", "Email_ID", "Contact_Number", "Date_Of_Inspection", "Time_Of_Inspection"})
            if (blank(r.str(k))) return remarks("204", k + " is required");
        JsonElement list = r.json().get("PARTICULARS");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0)
            return remarks("204", "Select one or more particulars");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject p = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            Item known = item(seed.particulars, str(p, "Particular_Id"));
            if (known == null) return remarks("204", "Unknown particular " + str(p, "Particular_Id"));
            if (!String.valueOf(str(p, "Radio_Value")).matches("[YN]") || blank(str(p, "Observation")))
                return remarks("204", "Answer and observation are required for " + known.name);
        }
        checklists.add(r.json().deepCopy());
        return remarks("200", "Checklist of " + ppc.name + " submitted with " + list.getAsJsonArray().size() + " particulars");
    }

    // ---- RBK basic details (staff) ----

    Object rbkOneDetails(Req r) {
        if (user(r, "USER_ID") == null) return remarks("401", SESSION);
        Rbk rbk = rbkOfRequest(r);
        if (rbk == null) return remarks("204", "No details found for RBK " + r.str("RBK_CODE"));
        double potential = potentialMt(rbk);
        return Json.obj("RESPONSE_CODE", "200", "RESPONSE_REMARKS", "SUCCESS", "RBKBASIC_DETAILS", Json.arr(Json.obj(
                "RBK_Category", rbk.category,
                "Total_ext_land_cultivated", num(rbk.cultivatedAcres),
                "land_ext_preferred", num(rbk.preferredAcres),
                "land_non_preferred", num(rbk.cultivatedAcres - rbk.preferredAcres),
                "potential_quantity", num(potential),
                "Total_gunnies_required", num(bags(potential)))));
    }

    Object submitRbkOneDetails(Req r) {
        if (user(r, "USER_ID") == null) return remarks("401", SESSION);
        Rbk rbk = rbkOfRequest(r);
        if (rbk == null) return remarks("204", "No details found for RBK " + r.str("RBK_CODE"));
        if (!rbk.category.equalsIgnoreCase(String.valueOf(r.str("RBK_Category"))))
            return remarks("204", "RBK " + rbk.code + " is of category " + rbk.category);
        List<String> required = new ArrayList<>(List.of("VAA_Name", "TA_Name", "DEO_Name"));
        int helpers = "A".equals(rbk.category) ? 3 : "B".equals(rbk.category) ? 2 : 1;
        for (int i = 1; i <= helpers; i++) required.add("Helper" + i + "_Name");
        for (String k : required) if (blank(r.str(k))) return remarks("204", k + " is required");
        List<String> mobiles = new ArrayList<>(List.of("Vaa_Mobile_Number", "TA_Mobile_Number", "DEO_Mobile_Number"));
        for (int i = 1; i <= helpers; i++) mobiles.add("Helper" + i + "_Mobile_Number");
        for (String k : mobiles)
            if (!String.valueOf(r.str(k)).matches("[6-9][0-9]{9}")) return remarks("204", k + " is not a valid mobile number");
        rbkStaff.put(rbk.code, r.json().deepCopy());
        return remarks("200", "Details of RBK " + rbk.code + " saved");
    }

    // ---- hamalies / procurement support agency ----

    Object rbkTwoDetails(Req r) {
        if (user(r, "USER_ID") == null) return remarks("401", SESSION);
        Rbk rbk = rbkOfRequest(r);
        if (rbk == null) return remarks("204", "No details found for RBK " + r.str("RBK_CODE"));
        double balance = Math.max(0, potentialMt(rbk) - rbk.procuredMt);
        List<Object> agencies = new ArrayList<>();
        for (Item a : agencies(masters.ppc(rbk.code).districtId)) agencies.add(Json.obj("AGENCY_ID", a.id, "AGENCY_NAME", a.name));
        // "SUCESS" (one C) is the word this service answers with; the app compares with it.
        return Json.obj("RESPONSE_CODE", "200", "RESPONSE_REMARKS", "SUCESS",
                "PROCUREMENT_DETAILS_TOBE_OBSERVED", Json.arr(Json.obj(
                        "No_of_coupons", String.valueOf(rbk.coupons),
                        "Quantity_of_paddy", num(balance),
                        "Hamalies_to_be arranged_PSA", String.valueOf((long) Math.ceil(balance / seed.mtPerHamali)),
                        "vehicles_to_be_arranged", String.valueOf((long) Math.ceil(balance / seed.mtPerVehicle)),
                        "Gunnies_required", num(bags(balance)))),
                "Procurement_Support_Agency_Spinner", agencies);
    }

    Object submitRbkTwoDetails(Req r) {
        if (user(r, "USER_ID") == null) return remarks("401", SESSION);
        Rbk rbk = rbkOfRequest(r);
        if (rbk == null) return remarks("204", "No details found for RBK " + r.str("RBK_CODE"));
        Item agency = item(agencies(masters.ppc(rbk.code).districtId), r.str("AGENCY_ID"));
        if (agency == null) return remarks("204", "Please select a procurement support agency of the district");
        if (!String.valueOf(r.str("Procurement_Started")).matches("[YN]")) return remarks("204", "Procurement_Started must be Y or N");
        for (String k : new String[]{"PSA_Incharge", "Mobile_Number", "Email_Id", "RBK_StartDate", "No_of_labour_agencies_available",
                "No_of_labour_available_agency", "No_of_labour_agencies_mapped_to_PPC", "Mapped_labour", "Hamalies_Reported"})
            if (blank(r.str(k))) return remarks("204", k + " is required");
        JsonObject row = r.json().deepCopy();
        row.addProperty("AGENCY_NAME", agency.name);
        rbkHamalies.put(rbk.code, row);
        return remarks("200", "Hamalies details of RBK " + rbk.code + " saved");
    }

    // ---- helpers ----

    private static final String SESSION = "Session expired. Please login again";

    /** The user named by key when the request's Session_Id is that user's open session, else null. */
    private String user(Req r, String key) {
        String user = r.str(key);
        return login.sessionValid(user, r.str("Session_Id")) ? user : null;
    }

    private static Map<String, Object> msg(String code, String text) {
        return Json.obj("RESPONSE_CODE", code, "RESPONSE_MSG", text);
    }

    private static Map<String, Object> remarks(String code, String text) {
        return Json.obj("RESPONSE_CODE", code, "RESPONSE_REMARKS", text);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private String mandalName(String id) {
        Masters.Mandal m = masters.mandal(id);
        return m == null ? String.valueOf(id) : m.name;
    }

    /** The mill the request names by DistrictId, MandalId and MillId, when all three agree. */
    private Masters.Mill mill(Req r) {
        Masters.Mill m = masters.mill(r.str("MillId"));
        return m != null && m.districtId.equals(r.str("DistrictId")) && m.mandalId.equals(r.str("MandalId")) ? m : null;
    }

    private Masters.Ppc ppc(String did, String mid, String code) {
        Masters.Ppc p = masters.ppc(code);
        return p != null && p.districtId.equals(did) && p.mandalId.equals(mid) ? p : null;
    }

    private Rbk rbk(String code) {
        for (Rbk b : seed.rbks) if (b.code.equals(code)) return b;
        return null;
    }

    /** The RBK named by RBK_CODE, when it lies in the district DID the request gives. */
    private Rbk rbkOfRequest(Req r) {
        Masters.Ppc p = masters.ppc(r.str("RBK_CODE"));
        return p != null && p.districtId.equals(r.str("DID")) ? rbk(p.code) : null;
    }

    private static Item item(List<Item> items, String id) {
        for (Item i : items) if (i.id.equals(id)) return i;
        return null;
    }

    private List<Item> agencies(String districtId) {
        List<Item> out = new ArrayList<>();
        for (Item a : seed.agencies) if (a.districtId.equals(districtId)) out.add(a);
        return Collections.unmodifiableList(out);
    }

    private double potentialMt(Rbk rbk) {
        return rbk.preferredAcres * seed.yieldMtPerAcre;
    }

    private double bags(double mt) {
        return Math.ceil(mt * 1000 / seed.bagKg);
    }

    private static Double coordinate(String s, double limit) {
        try {
            double v = Double.parseDouble(s);
            return v != 0 && Math.abs(v) <= limit ? v : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A figure as text: whole numbers without ".0", others to two places. */
    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
