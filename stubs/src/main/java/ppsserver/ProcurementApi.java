// Part of the stand-in for the app's backend: schedules, procurement, FTO and open market.
package ppsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ProcurementApi {

    /** One procurement of a farmer's paddy at a PPC (read by TruckApi for truck sheets and GLT). */
    public static class Procurement {
        public String id, aadhaar, farmerId, farmerName, fatherName, ppcCode, variety, varietyName, grade, gradeName;
        /** Procurement date, dd/MM/yyyy. */
        public String date;
        public int newBags, oldBags;
        /** Quintals (bags x 40 kg), rate per quintal, amount = quantity x rate. */
        public double quantity, rate, amount;
        /** Quality parameters as entered (percent), by the request key (MOISTURE_CONTENT, ...). */
        public final Map<String, String> quality = new LinkedHashMap<>();
        /** Bags already put on truck sheets; TruckApi raises it (bags - transportedBags are still at the PPC). */
        public volatile int transportedBags;
        /** FTO number once an FTO was generated for it, else null (pending). */
        public volatile String ftoNo;
        /** Date of that FTO, dd/MM/yyyy. */
        public volatile String ftoDate;

        public int bags() {
            return newBags + oldBags;
        }
    }

    /** A procurement slot given to a farmer (coupon); status S scheduled, P procured, R rejected. */
    public static class Schedule {
        public String transId, coupon, aadhaar, ppcCode, variety, type;
        public volatile String date, time, grade, gradeName, status = "S";
        public int bags;
        public double quantity;
        /** Why it was rescheduled or rejected (last reason id), else null. */
        public volatile String reason;
        public volatile int reschedules;
    }

    public static class PpcLimit {
        public double target, dailyLimit;
        public String mobile;
    }

    /** A seeded schedule or procurement, dated dayOffset days from the day the server starts. */
    static class SeedEntry {
        String aadhaar, ppc, time, variety, grade, type;
        int dayOffset, bags;
    }

    static class Seed {
        double yieldPerAcre, bagKg;
        List<SeedEntry> schedules = new ArrayList<>(), procurements = new ArrayList<>();
        List<Item> varieties, grades, procurementTypes, rescheduleReasons, rejectReasons, openMarketReasons, soldTo;
        Map<String, PpcLimit> ppcs = new LinkedHashMap<>();
    }

    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final String SESSION = "Session expired. Please login again";
    private static final String NOT_AT_PPC = "Farmer is not tagged to your PPC. Please add the farmer to this PPC";

    private final Masters masters;
    private final LoginApi login;
    private final FarmerApi farmer;
    private final Seed seed;
    private final AtomicInteger seq = new AtomicInteger();
    private final Map<String, Procurement> procurements = new ConcurrentHashMap<>();
    private final Map<String, Schedule> schedules = new ConcurrentHashMap<>();
    /** Quintals sold in the open market, by aadhaar + "|" + survey number. */
    private final Map<String, Double> soldOutside = new ConcurrentHashMap<>();
    /** PPCs a farmer was added to (PPS addition), besides the farmer's own PCC_CODE. */
    private final Map<String, Set<String>> addedPpcs = new ConcurrentHashMap<>();

    public ProcurementApi(Masters masters, LoginApi login, FarmerApi farmer) {
        this.masters = masters;
        this.login = login;
        this.farmer = farmer;
        this.seed = Json.load("procurement.json", Seed.class);
        for (SeedEntry e : seed.schedules)
            addSchedule(e.aadhaar, e.ppc, LocalDate.now().plusDays(e.dayOffset), e.time, e.variety, e.grade, e.type, e.bags, round(e.bags * seed.bagKg / 100));
        for (SeedEntry e : seed.procurements)
            record(e.aadhaar, e.ppc, LocalDate.now().plusDays(e.dayOffset), e.variety, e.grade, e.bags, 0);
    }

    public void register(Router r) {
        r.post("rest/procrement/loadscheduleprocurement", this::loadSchedule);
        r.get("rest/procrement/getgradelistfromvarietyproc", this::grades);
        r.get("rest/procrement/getbalqntyforvariety", this::balance);
        r.post("rest/procrement/submitschprcmtvaa", this::submitSchedule);
        r.post("rest/procrement/submitnewfarmerreg", this::addFarmer);
        r.get("rest/login/loadolddistrictmaster", this::oldDistricts);
        r.post("rest/login/loadoldmandalmaster", this::oldMandals);
        r.post("rest/procrement/loadopenmarketdetails", this::openMarketDetails);
        r.post("rest/procrement/submitprocopenmarket", this::submitOpenMarket);
        r.get("rest/procrement/getprocurmntinfo", this::scheduledFarmers);
        r.get("rest/procrement/getCommoDityListFrPrcrmnt", this::varieties);
        r.get("rest/procrement/loadrateperqtl", this::rate);
        r.post("rest/procrement/submitprocurementdtls", this::submitProcurement);
        r.post("rest/procrement/rejectprocurement", this::reject);
        r.get("rest/procrement/printprocurement", this::printProcurement);
        r.post("rest/procrement/reschedulingvaanew", this::rescheduleList);
        r.post("rest/procrement/submitreschedulingvaanew", this::reschedule);
        r.post("rest/searchaadhar/loadtruscksheetgenrbklist", this::rbkList);
        r.get("rest/appfto/getpendftodetails", this::pendingFto);
        r.post("rest/appfto/submitftogendtls", this::generateFto);
        r.post("rest/procrement/ftoviewdetails", this::ftoDays);
        r.post("rest/procrement/ftopdfprintdetails", this::ftoPrint);
    }

    // ---- accessors for other areas and tests ----

    /** Every stored procurement of a PPC (ppcCode null: of all PPCs), in the order they were made. */
    public List<Procurement> procurements(String ppcCode) {
        List<Procurement> out = new ArrayList<>();
        for (Procurement p : procurements.values())
            if (ppcCode == null || ppcCode.equals(p.ppcCode)) out.add(p);
        out.sort((a, b) -> a.id.compareTo(b.id));
        return out;
    }

    /** The procurement with this id, or null. */
    public Procurement procurement(String id) {
        return id == null ? null : procurements.get(id);
    }

    /** Stores a procurement made outside this server's endpoints (TruckApi's tests set up procured bags with it). */
    public void add(Procurement p) {
        procurements.put(p.id, p);
    }

    /** Every schedule (coupon) of a PPC, in the order they were given. */
    public List<Schedule> schedules(String ppcCode) {
        List<Schedule> out = new ArrayList<>();
        for (Schedule s : schedules.values()) if (ppcCode == null || ppcCode.equals(s.ppcCode)) out.add(s);
        out.sort((a, b) -> a.transId.compareTo(b.transId));
        return out;
    }

    /** A PPC's season target and daily limit in quintals (0 target: not set); tests may change them. */
    public PpcLimit limit(String ppcCode) {
        return seed.ppcs.computeIfAbsent(ppcCode, k -> new PpcLimit());
    }

    /** Quintals the farmer may still schedule, procure or sell: land extent x yield less what was scheduled, procured or sold. */
    public double balance(String aadhaar) {
        JsonObject f = farmer.farmers.get(aadhaar);
        return f == null ? 0 : round(eligible(f) - blocked(aadhaar) - procured(aadhaar) - sold(aadhaar));
    }

    /** Gives the farmer a coupon for a day and slot (the schedule the VAA submits); no checks. */
    public Schedule addSchedule(String aadhaar, String ppc, LocalDate date, String time, String variety, String grade,
                                String type, int bags, double quantity) {
        Schedule s = new Schedule();
        int n = seq.incrementAndGet();
        s.transId = String.format("%08d", n);
        s.coupon = "CPN" + ppc.substring(1) + String.format("%04d", n);
        s.aadhaar = aadhaar;
        s.ppcCode = ppc;
        s.date = DMY.format(date);
        s.time = time;
        s.variety = variety;
        s.grade = grade;
        Item g = item(seed.grades, grade);
        s.gradeName = g == null ? grade : g.name;
        s.type = type;
        s.bags = bags;
        s.quantity = quantity;
        schedules.put(s.transId, s);
        return s;
    }

    /** Stores a procurement of the farmer's paddy: quantity = bags x 40 kg, amount = quantity x the grade's rate; no checks. */
    public Procurement record(String aadhaar, String ppc, LocalDate date, String variety, String grade, int newBags, int oldBags) {
        JsonObject f = farmer.farmers.get(aadhaar);
        Item v = item(seed.varieties, variety), g = item(seed.grades, grade);
        Procurement p = new Procurement();
        p.id = "PR" + String.format("%08d", seq.incrementAndGet());
        p.aadhaar = aadhaar;
        p.farmerId = s(f, "FARMER_ID");
        p.farmerName = name(f);
        p.fatherName = s(f, "FATHERNAME");
        p.ppcCode = ppc;
        p.variety = variety;
        p.varietyName = v == null ? variety : v.name;
        p.grade = grade;
        p.gradeName = g == null ? grade : g.name;
        p.date = DMY.format(date);
        p.newBags = newBags;
        p.oldBags = oldBags;
        p.quantity = round((newBags + oldBags) * seed.bagKg / 100);
        p.rate = g == null ? 0 : g.rate;
        p.amount = round(p.quantity * p.rate);
        procurements.put(p.id, p);
        return p;
    }

    /** True when the registered farmer belongs to the PPC or was added to it (PPS addition). */
    public boolean atPpc(String aadhaar, String ppc) {
        JsonObject f = farmer.farmers.get(aadhaar);
        return f != null && atPpc(aadhaar, f, ppc);
    }

    // ---- farmer figures ----

    private double eligible(JsonObject f) {
        double acres = 0;
        for (JsonObject land : lands(f)) acres += num(s(land, "LAND_EXTENT"));
        return round(acres * seed.yieldPerAcre);
    }

    private double blocked(String aadhaar) {
        double q = 0;
        for (Schedule s : schedules.values()) if (s.aadhaar.equals(aadhaar) && "S".equals(s.status)) q += s.quantity;
        return q;
    }

    private double procured(String aadhaar) {
        double q = 0;
        for (Procurement p : procurements.values()) if (p.aadhaar.equals(aadhaar)) q += p.quantity;
        return q;
    }

    private double sold(String aadhaar) {
        double q = 0;
        for (Map.Entry<String, Double> e : soldOutside.entrySet()) if (e.getKey().startsWith(aadhaar + "|")) q += e.getValue();
        return q;
    }

    private static List<JsonObject> lands(JsonObject f) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement a = f.get("LANDS");
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    private static Map<String, Object> unregistered(String uid) {
        return remarks("201", "Farmer with Aadhaar " + mask(uid) + " is not registered");
    }

    private boolean atPpc(String aadhaar, JsonObject f, String ppc) {
        return ppc != null && (ppc.equals(s(f, "PCC_CODE")) || addedPpcs.getOrDefault(aadhaar, Set.of()).contains(ppc));
    }

    private static String name(JsonObject f) {
        return (s(f, "FIRSTNAME") + " " + s(f, "SURNAME")).trim();
    }

    private String villageName(String villageId) {
        Masters.Village v = masters.village(villageId);
        return v == null ? "-" : v.name;
    }

    private String mandalName(String villageId) {
        Masters.Panchayat p = masters.panchayatOfVillage(villageId);
        Masters.Mandal m = p == null ? null : masters.mandal(p.mandalId);
        return m == null ? "-" : m.name;
    }

    // ---- VAA schedule procurement ----

    Object loadSchedule(Req r) {
        String user = r.str("USER_ID");
        if (!login.sessionValid(user, r.str("Session_Id"))) return remarks("205", SESSION);
        String uid = trim(r.str("AADHAR_NO"));
        JsonObject f = farmer.farmers.get(uid);
        if (f == null) return unregistered(uid);
        if (s(f, "VILLAGE_ID").isEmpty())
            return remarks("203", "Location details of the farmer are not available. Please update district, mandal, panchayat and habitation");
        double bal = balance(uid);
        JsonArray lands = new JsonArray();
        int n = 0;
        StringBuilder surveys = new StringBuilder();
        double acres = 0;
        for (JsonObject land : lands(f)) {
            String vid = s(land, "VILLAGE_ID").isEmpty() ? s(f, "VILLAGE_ID") : s(land, "VILLAGE_ID");
            lands.add(gson(Json.obj("S_NO", String.valueOf(++n), "Mandal", mandalName(vid), "Village", villageName(vid),
                    "Survey_No", s(land, "SURVEY_NO"), "Acres", s(land, "LAND_EXTENT"), "Passbook_No", s(land, "PASS_BOOK_NO"),
                    "Variety", "Paddy", "LandType", "L".equals(s(land, "LAND_TYPE")) ? "Lease" : "Own",
                    "LandOwner_Name", s(land, "LAND_OWNER_NAME"), "Aadhar_Id", mask(s(land, "LAND_OWNER_UID")),
                    "Certified_By", s(land, "CERTIFIED_BY"))));
            surveys.append(surveys.length() > 0 ? ", " : "").append(s(land, "SURVEY_NO"));
            acres += num(s(land, "LAND_EXTENT"));
        }
        Map<String, Object> reply = remarks("200", "Farmer details loaded");
        reply.put("PROCUREMENT_SCH_DTLS", Json.arr(Json.obj("Farmer_Name", name(f), "Father_Name", s(f, "FATHERNAME"),
                "Contact_Number", s(f, "CONTACT_NUM"), "Land_Extent", fmt(acres), "Survey_Number", surveys.toString(),
                "Eligible_Qty", fmt(eligible(f)), "Balance_Qty", fmt(bal))));
        reply.put("VARIETY_SPINNER", Item.rows(seed.varieties, "VARIETY_NAME", "VARIETY_SID"));
        reply.put("PROCUREMENT_TYPE", Item.rows(seed.procurementTypes, "Item_Value", "Cat_Id"));
        reply.put("FAREMER_LAND_DETAILS", lands);
        return reply;
    }

    /** The grades of a variety (VARIETY_LIST, as the app names it); 203 when the farmer is not at the user's PPC. */
    Object grades(Req r) {
        String uid = trim(r.param(0)), variety = r.param(2), user = r.param(3);
        if (!login.sessionValid(user, r.param(4))) return remarks("205", SESSION);
        JsonObject f = farmer.farmers.get(uid);
        if (f == null) return unregistered(uid);
        if (!atPpc(uid, f, userPpc(user)))
            return remarks("203", NOT_AT_PPC);
        if (item(seed.varieties, variety) == null) return remarks("201", "Unknown variety " + variety);
        List<Object> rows = Item.rows(seed.grades, "VARIETY_NAME", "VARIETY_ID");
        Map<String, Object> reply = remarks("200", "SUCCESS");
        reply.put("VARIETY_LIST", rows);
        return reply;
    }

    /**
     * Balance for a variety and grade: the farmer's balance; FLAG P when a schedule is still open. The app's
     * path has a bare space before user/session: a device sends it as %20, but the JVM's HttpURLConnection
     * (Robolectric runs) sends it raw and the request line ends there, so a path cut at the space is answered
     * without the session check.
     */
    Object balance(Req r) {
        String uid = trim(r.param(0)), user = r.param(5);
        if (r.paramCount() > 5 && !login.sessionValid(user, r.param(6))) return remarks("205", SESSION);
        if (!farmer.farmers.containsKey(uid)) return unregistered(uid);
        Schedule open = openSchedule(uid);
        Map<String, Object> reply = remarks("200", open == null ? "SUCCESS"
                : "Procurement is already scheduled for this farmer on " + open.date + " " + open.time + " (coupon " + open.coupon + ")");
        reply.put("BAL_QTY", fmt(balance(uid)));
        reply.put("FLAG", open == null ? "N" : "P");
        return reply;
    }

    private Schedule openSchedule(String uid) {
        for (Schedule s : schedules.values()) if (s.aadhaar.equals(uid) && "S".equals(s.status)) return s;
        return null;
    }

    Object submitSchedule(Req r) {
        String user = r.str("logUserId");
        if (!login.sessionValid(user, r.str("Session_Id"))) return remarks("205", SESSION);
        String uid = trim(r.str("aadhaarid")), ppc = r.str("logPCCCode");
        JsonObject f = farmer.farmers.get(uid);
        if (f == null) return unregistered(uid);
        if (!atPpc(uid, f, ppc)) return remarks("203", NOT_AT_PPC);
        Item variety = item(seed.varieties, r.str("varietySpinner")), grade = item(seed.grades, r.str("grade_code"));
        if (variety == null || grade == null) return remarks("201", "Please select a valid variety and grade");
        LocalDate date = date(r.str("procdate"));
        if (date == null || date.isBefore(LocalDate.now())) return remarks("201", "Please select a valid date for scheduling");
        Schedule open = openSchedule(uid);
        if (open != null) return remarks("201", "Procurement is already scheduled for this farmer on " + open.date + " (coupon " + open.coupon + ")");
        int bags = (int) num(r.str("approxbags"));
        double qty = round(num(r.str("approxQty")));
        double bal = balance(uid);
        if (bags <= 0 || qty <= 0) return remarks("201", "Bags should be greater than 0");
        if (qty > bal) return remarks("201", "Approx Quantity " + fmt(qty) + " exceeds the balance quantity " + fmt(bal) + " Quintals");
        Schedule s = addSchedule(uid, ppc, date, trim(r.str("proctime")), variety.id, grade.id, r.str("procurementRadioValue"), bags, qty);
        Map<String, Object> reply = remarks("200", "Procurement scheduled on " + s.date + " " + s.time + ". Coupon No: " + s.coupon);
        reply.put("PRINT_VALUES", Json.arr(Json.obj("COUPON_CODE", s.coupon, "FARMER_NAME", name(f), "SCHEDULE_DATE", s.date,
                "SCHEDULE_TIME", s.time, "APPROX_BAGS", String.valueOf(bags), "APPROX_QTY", fmt(qty))));
        return reply;
    }

    /** The location dialog (Module "Farmer Additional Details") and PPS addition: sets the farmer's village, tags the user's PPC. */
    Object addFarmer(Req r) {
        String user = r.str("USER_ID");
        if (!login.sessionValid(user, r.str("Session_Id"))) return remarks("205", SESSION);
        String uid = trim(r.str("AADHAR_NO"));
        JsonObject f = farmer.farmers.get(uid);
        if (f == null) return unregistered(uid);
        Masters.Village v = masters.village(r.str("HID"));
        Masters.Panchayat p = masters.panchayatOfVillage(r.str("HID"));
        if (v == null || p == null || !p.id.equals(r.str("PID")) || !p.mandalId.equals(r.str("MID"))
                || masters.mandal(p.mandalId) == null || !masters.mandal(p.mandalId).districtId.equals(r.str("DID")))
            return remarks("201", "Please select a valid district, mandal, panchayat and habitation");
        synchronized (f) {
            if (s(f, "VILLAGE_ID").isEmpty()) f.addProperty("VILLAGE_ID", v.id);
        }
        String ppc = userPpc(user);
        if (ppc != null && !ppc.equals(s(f, "PCC_CODE"))) addedPpcs.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(ppc);
        return remarks("200", "Farmer details of " + name(f) + " saved for village " + v.name);
    }

    Object oldDistricts(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Masters.District d : masters.districts()) rows.add(Json.obj("OLD_DIST_NAME", d.name, "OLD_DIST_ID", d.id));
        Map<String, Object> reply = remarks("200", "SUCCESS");
        reply.put("DISTRICT_MASTER_OLD", rows);
        return reply;
    }

    Object oldMandals(Req r) {
        if (!login.sessionValid(r.str("USER_ID"), r.str("SESSION_ID"))) return msg("205", SESSION);
        List<Object> rows = new ArrayList<>();
        for (Masters.Mandal m : masters.mandals(r.str("DISTRICT_ID"))) rows.add(Json.obj("OLD_MANDAL_NAME", m.name, "OLD_MANDAL_ID", m.id));
        if (rows.isEmpty()) return msg("201", "No mandals found for district " + r.str("DISTRICT_ID"));
        Map<String, Object> reply = msg("200", "SUCCESS");
        reply.put("MANDAL_MASTER_OLD", rows);
        return reply;
    }

    // ---- open market ----

    /** 205 for a lapsed session, 201 for a farmer not registered, 203 for one not at the user's PPC; null when none holds. */
    private Map<String, Object> openMarketRefusal(Req r) {
        String user = r.str("USER_ID");
        if (!login.sessionValid(user, r.str("Session_Id"))) return remarks("205", SESSION);
        String uid = trim(r.str("AADHAR_NO"));
        JsonObject f = farmer.farmers.get(uid);
        if (f == null) return unregistered(uid);
        if (!atPpc(uid, f, userPpc(user))) return remarks("203", NOT_AT_PPC);
        return null;
    }

    Object openMarketDetails(Req r) {
        Map<String, Object> refused = openMarketRefusal(r);
        if (refused != null) return refused;
        String uid = trim(r.str("AADHAR_NO"));
        JsonObject f = farmer.farmers.get(uid);
        double bal = balance(uid);
        Map<String, Object> reply = remarks("200", "SUCCESS");
        reply.put("OPENMARKET_PROCUREMENT", Json.arr(Json.obj("Farmer_Name", name(f), "Father_Name", s(f, "FATHERNAME"),
                "Contact_Number", s(f, "CONTACT_NUM"), "Farmer_Id", s(f, "FARMER_ID"), "Blocked_till_now", fmt(blocked(uid)),
                "Procured_till_now", fmt(procured(uid)), "Balance_Qty", fmt(bal))));
        reply.put("VARIETY_SPINNER", Item.rows(seed.varieties, "VARIETY_NAME", "VARIETY_ID"));
        reply.put("REASON_SPINNER", Item.rows(seed.openMarketReasons, "REASON_NAME", "REASON_ID"));
        reply.put("SOLDTO_SPINNER", Item.rows(seed.soldTo, "SOLDTO_NAME", "SOLDTO_ID"));
        List<Object> lands = new ArrayList<>();
        int n = 0;
        for (JsonObject land : lands(f)) {
            double expected = round(num(s(land, "LAND_EXTENT")) * seed.yieldPerAcre);
            double soldHere = soldOutside.getOrDefault(uid + "|" + s(land, "SURVEY_NO"), 0.0);
            lands.add(Json.obj("S_NO", String.valueOf(++n), "Survey_No", s(land, "SURVEY_NO"), "Katha_No", s(land, "PASS_BOOK_NO"),
                    "LandOwner_Name", s(land, "LAND_OWNER_NAME"), "Aadhar_Id", mask(s(land, "LAND_OWNER_UID")),
                    "LandType", "L".equals(s(land, "LAND_TYPE")) ? "Lease" : "Own", "Acerage", s(land, "LAND_EXTENT"),
                    "Total_Expected_Production", fmt(expected), "SoldOut_Outside", "", "RateperQuintal", "",
                    "ProcurementLimit", fmt(Math.max(0, Math.min(bal, expected - soldHere))),
                    "BookingId", s(f, "FARMER_ID") + "-" + n));
        }
        reply.put("FARMER_LAND_DETAILS", lands);
        return reply;
    }

    Object submitOpenMarket(Req r) {
        Map<String, Object> refused = openMarketRefusal(r);
        if (refused != null) return refused;
        String uid = trim(r.str("AADHAR_NO"));
        JsonObject f = farmer.farmers.get(uid);
        if (item(seed.openMarketReasons, r.str("Reason_id")) == null || item(seed.varieties, r.str("Variety_Id")) == null
                || item(seed.soldTo, r.str("SoldTo_Id")) == null)
            return remarks("201", "Please select a valid reason, variety and sold-to");
        JsonElement rows = r.json().get("FARMER_LAND_DETAILS");
        if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0)
            return remarks("201", "Please select atleast one land record to submit");
        Map<String, Double> sale = new LinkedHashMap<>();
        double total = 0;
        for (JsonElement e : rows.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            String survey = s(row, "Survey_No");
            JsonObject land = null;
            for (JsonObject l : lands(f)) if (s(l, "SURVEY_NO").equals(survey)) land = l;
            double q = num(s(row, "SoldOut_Outside")), rate = num(s(row, "Rate_per_Quintal"));
            if (land == null) return remarks("201", "Survey Number " + survey + " is not a land of this farmer");
            if (q <= 0 || rate <= 0) return remarks("201", "Please enter Sold Outside quantity and rate for Survey Number " + survey);
            double left = num(s(land, "LAND_EXTENT")) * seed.yieldPerAcre - soldOutside.getOrDefault(uid + "|" + survey, 0.0);
            if (q > left) return remarks("201", "Sold Outside quantity exceeds the expected production left (" + fmt(left) + ") for Survey Number " + survey);
            sale.merge(survey, q, Double::sum);
            total += q;
        }
        double bal = balance(uid);
        if (total > bal) return remarks("201", "Sold Outside quantity " + fmt(total) + " exceeds the balance quantity " + fmt(bal));
        for (Map.Entry<String, Double> e : sale.entrySet()) soldOutside.merge(uid + "|" + e.getKey(), e.getValue(), Double::sum);
        return remarks("200", "Open market sale of " + fmt(total) + " Quintals recorded. Balance quantity is " + fmt(balance(uid)) + " Quintals");
    }

    // ---- scheduled farmers, procurement and rescheduling ----

    /** GET .../{ppc}/{dd-MM-yyyy}/{user}/{session}: the day's open schedules at the PPC as 24 [value,label] rows. */
    Object scheduledFarmers(Req r) {
        String ppc = r.param(0), user = r.param(2);
        if (!login.sessionValid(user, r.param(3))) return msg("205", SESSION);
        LocalDate day = date(r.param(1) == null ? null : r.param(1).replace('-', '/'));
        if (day == null) return msg("201", "Please select a valid date");
        List<Object> rows = new ArrayList<>();
        int n = 0;
        for (Schedule s : schedules(ppc))
            if ("S".equals(s.status) && s.date.equals(DMY.format(day))) rows.add(pairs(++n, s));
        LocalDate today = LocalDate.now();
        PpcLimit lim = limit(ppc);
        double all = 0, todays = 0;
        for (Procurement p : procurements(ppc)) {
            all += p.quantity;
            if (p.date.equals(DMY.format(today))) todays += p.quantity;
        }
        double left = round(lim.dailyLimit - todays);
        String status = lim.target <= 0 || all >= lim.target ? "PPC TARGET EXCEEDED" : left <= 0 ? "Red" : "ALLOW";
        Map<String, Object> reply = msg("200", rows.isEmpty() ? "No farmers are scheduled at this PPC on " + DMY.format(day) : "SUCCESS");
        reply.put("DATE_FLAG", day.isBefore(today) ? "Y" : day.isAfter(today) ? "F" : "N");
        reply.put("LIMIT_STATUS", status);
        reply.put("BALANCE_LIMIT", fmt(left));
        reply.put("REASONS_LIST", reasons(seed.rescheduleReasons));
        reply.put("FARMER_LIST", rows);
        return reply;
    }

    private List<Object> pairs(int n, Schedule s) {
        JsonObject f = farmer.farmers.get(s.aadhaar);
        Masters.Ppc p = masters.ppc(s.ppcCode);
        Item v = item(seed.varieties, s.variety);
        Object[] values = {
                String.valueOf(n), "S.No", s.aadhaar, "Aadhaar No", name(f), "Farmer Name", s(f, "FATHERNAME"), "Father Name",
                villageName(s(f, "VILLAGE_ID")), "Village", v == null ? s.variety : v.name, "Variety",
                fmt(eligible(f) / seed.yieldPerAcre), "Land Extent (Acres)", fmt(procured(s.aadhaar)), "Procured Till Date (Qtls)",
                fmt(balance(s.aadhaar)), "Balance Qty (Qtls)", String.valueOf(s.bags), "No. of bags", s.date, "Schedule Date",
                s.time, "Schedule Time", s.grade, "Grade Code", s.gradeName, "Grade", s.variety, "Variety Code",
                fmt(s.quantity), "Approx Qty (Qtls)", s.type, "Procurement Type", p == null ? s.ppcCode : p.name, "PPC Name",
                s(f, "CONTACT_NUM"), "Mobile No", mask(s.aadhaar), "Aadhaar No", s.coupon, "Coupon No", s.transId, "Coupon Trans Id",
                s.ppcCode, "PPC Code", limit(s.ppcCode).mobile, "PPC Mobile No"};
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < values.length; i += 2) out.add(Json.obj("VALUE", values[i], "LABEL", values[i + 1]));
        return out;
    }

    /** GetVeriteyList: GET .../{did}/{user}/{session}; also the rejection reasons. */
    Object varieties(Req r) {
        if (!login.sessionValid(r.param(1), r.param(2))) return Json.obj("logincode", "205", "MESSAGE", SESSION);
        return Json.obj("logincode", "200", "MESSAGE", "SUCCESS", "COMMODITY_LIST", Item.rows(seed.varieties, "COMMODITY_NAME", "ID"),
                "REASONS_LIST", reasons(seed.rejectReasons));
    }

    /** RATE_PER_QUINTIAL: GET .../{variety}/{grade}/{user}/{session}. */
    Object rate(Req r) {
        if (!login.sessionValid(r.param(2), r.param(3))) return msg("205", SESSION);
        Item grade = item(seed.grades, r.param(1));
        if (item(seed.varieties, r.param(0)) == null || grade == null) return msg("201", "No rate is set for this variety and grade");
        Map<String, Object> reply = msg("200", "SUCCESS");
        reply.put("RATE_PER_QUINTAL", fmt(grade.rate));
        return reply;
    }

    Object submitProcurement(Req r) {
        String user = r.str("USER_ID");
        if (!login.sessionValid(user, r.str("Session_Id"))) return msg("205", SESSION);
        Schedule s = schedules.get(String.valueOf(r.str("COUPON_TRANS_ID")));
        String ppc = userPpc(user);
        if (s == null || !s.ppcCode.equals(ppc) || !"S".equals(s.status)) return msg("201", "No open schedule for this coupon at your PPC");
        if (!s.date.equals(DMY.format(LocalDate.now()))) return msg("201", "This farmer is scheduled on " + s.date + "; procurement is allowed only on that day");
        Item variety = item(seed.varieties, r.str("VARIETY_ID")), grade = item(seed.grades, r.str("GRADE_ID"));
        if (variety == null || grade == null) return msg("201", "Please select a valid variety and grade");
        int newBags = (int) num(r.str("NEW_BAGS")), oldBags = (int) num(r.str("OLD_BAGS"));
        if (newBags < 0 || oldBags < 0 || newBags + oldBags == 0) return msg("201", "Number of bags should be greater than 0");
        double qty = round((newBags + oldBags) * seed.bagKg / 100);
        double allowed = round(balance(s.aadhaar) + s.quantity);
        if (qty > allowed) return msg("201", "Quantity " + fmt(qty) + " exceeds the farmer's balance quantity " + fmt(allowed) + " Quintals");
        PpcLimit lim = limit(ppc);
        double all = 0, todays = 0;
        for (Procurement p : procurements(ppc)) {
            all += p.quantity;
            if (p.date.equals(s.date)) todays += p.quantity;
        }
        if (lim.target <= 0 || all + qty > lim.target) return msg("201", "Paddy Procurement Target of the PPC would be exceeded");
        if (todays + qty > lim.dailyLimit) return msg("201", "Daily Paddy Procurement Limit would be exceeded; " + fmt(lim.dailyLimit - todays) + " Quintals left today");
        Procurement p = record(s.aadhaar, ppc, date(s.date), variety.id, grade.id, newBags, oldBags);
        for (String k : new String[]{"MOISTURE_CONTENT", "ORGANIC_MATTER", "INORGANIC_MATTER", "DAMAGED_GRAINS", "IMMATURE_GRAINS", "ADMIXTURE"})
            p.quality.put(k, s(r.json(), k));
        s.status = "P";
        Map<String, Object> reply = msg("200", "Procurement details submitted successfully. Transaction Id: " + p.id
                + ", " + fmt(qty) + " Quintals, amount Rs. " + fmt(p.amount));
        reply.put("PROCUREMENT_ID", p.id);
        reply.put("AMOUNT", fmt(p.amount));
        return reply;
    }

    Object reject(Req r) {
        String user = r.str("USER_ID");
        if (!login.sessionValid(user, r.str("Session_Id"))) return msg("205", SESSION);
        Schedule s = schedules.get(String.valueOf(r.str("COUPON_TRANS_ID")));
        if (s == null || !s.ppcCode.equals(userPpc(user)) || !"S".equals(s.status)) return msg("201", "No open schedule for this coupon at your PPC");
        Item reason = item(seed.rejectReasons, r.str("REASON_ID"));
        if (reason == null) return msg("201", "Please select a reason for rejection");
        s.status = "R";
        s.reason = reason.id;
        return msg("200", "Procurement of coupon " + s.coupon + " rejected: " + reason.name);
    }

    /** PRINT_PROCUREMENT_DETAILS_URL: GET .../{procurement id}/{user}/{session}. */
    Object printProcurement(Req r) {
        if (!login.sessionValid(r.param(1), r.param(2))) return msg("205", SESSION);
        Procurement p = procurement(r.param(0));
        if (p == null || !p.ppcCode.equals(userPpc(r.param(1)))) return msg("201", "No procurement " + r.param(0) + " at your PPC");
        JsonObject f = farmer.farmers.get(p.aadhaar);
        Masters.Ppc ppc = masters.ppc(p.ppcCode);
        Map<String, Object> d = Json.obj("PROCUREMENT_ID", p.id, "PPC_NAME", ppc == null ? p.ppcCode : ppc.name, "DATE", p.date,
                "FARMER_NAME", p.farmerName, "FATHER_NAME", p.fatherName, "AADHAR_NO", mask(p.aadhaar),
                "VILLAGE", villageName(s(f, "VILLAGE_ID")), "VARIETY", p.varietyName, "GRADE", p.gradeName,
                "BAGS", String.valueOf(p.bags()), "QUANTITY", fmt(p.quantity), "RATE", fmt(p.rate), "AMOUNT", fmt(p.amount));
        d.putAll(p.quality);
        Map<String, Object> reply = msg("200", "SUCCESS");
        reply.put("PRINT_DETAILS", Json.arr(d));
        return reply;
    }

    Object rescheduleList(Req r) {
        String user = r.str("logUserId");
        if (!login.sessionValid(user, r.str("Session_Id"))) return remarks("205", SESSION);
        String ppc = r.str("ppc_code");
        if (ppc == null || !ppc.equals(userPpc(user))) return remarks("401", "You are not mapped to PPC " + ppc);
        Masters.Ppc p = masters.ppc(ppc);
        List<Object> rows = new ArrayList<>();
        for (Schedule s : schedules(ppc)) {
            if (!"S".equals(s.status)) continue;
            JsonObject f = farmer.farmers.get(s.aadhaar);
            rows.add(Json.obj("PCC_NAME", p.name, "FARMER_NAME", name(f), "FATHER_NAME", s(f, "FATHERNAME"),
                    "MOBILE_NUMBER", s(f, "CONTACT_NUM"), "UID_NO_MASK", mask(s.aadhaar), "COUPON_CODE", s.coupon,
                    "UID_NUMBER", s.aadhaar, "SCHEDULE_DATE", s.date, "COUPON_TRANS_ID", s.transId,
                    "FIRST_LAST_NAME", s(f, "SURNAME") + " " + s(f, "FIRSTNAME"), "PPC_MOBILE_NUMBER", limit(ppc).mobile,
                    "GRADE_CODE", s.grade, "GRADE_NAME", s.gradeName));
        }
        Map<String, Object> reply = remarks("200", "SUCCESS");
        reply.put("FARMER_DETAILS", rows);
        reply.put("REASONS_LIST", reasons(seed.rescheduleReasons));
        return reply;
    }

    Object reschedule(Req r) {
        String user = r.str("logUserId");
        if (!login.sessionValid(user, r.str("Session_Id"))) return remarks("205", SESSION);
        Schedule s = schedules.get(String.valueOf(r.str("coupontransId")));
        if (s == null || !s.ppcCode.equals(r.str("logPCCCode")) || !"S".equals(s.status))
            return remarks("201", "No open schedule for this coupon at your PPC");
        Item reason = item(seed.rescheduleReasons, r.str("reason"));
        if (reason == null) return remarks("201", "Please select a reason for scheduling");
        LocalDate date = date(r.str("procdate"));
        if (date == null || !date.isAfter(LocalDate.now())) return remarks("201", "Please select a date after today for rescheduling");
        Item grade = item(seed.grades, r.str("grade_code"));
        s.date = DMY.format(date);
        s.time = trim(r.str("proctime"));
        if (grade != null) {
            s.grade = grade.id;
            s.gradeName = grade.name;
        }
        s.reason = reason.id;
        s.reschedules++;
        return remarks("200", "Coupon " + s.coupon + " rescheduled to " + s.date + " " + s.time);
    }

    // ---- FTO (fund transfer order) ----

    /** The RBKs (PPCs) of the user's district. */
    Object rbkList(Req r) {
        String user = r.str("USER_ID");
        if (!login.sessionValid(user, r.str("Session_Id"))) return msg("205", SESSION);
        List<Object> rows = new ArrayList<>();
        for (Masters.Ppc p : masters.ppcs(r.str("District_Id"), null)) rows.add(Json.obj("rbk_name", p.name, "rbk_id", p.code));
        if (rows.isEmpty()) return msg("201", "No RBKs found for district " + r.str("District_Id"));
        Map<String, Object> reply = msg("200", "SUCCESS");
        reply.put("TRUCKGEN_RBKsList", rows);
        return reply;
    }

    /** GET .../{user}/{session}/{pcc}: the PPC's procurements no FTO was generated for. */
    Object pendingFto(Req r) {
        if (!login.sessionValid(r.param(0), r.param(1))) return remarks("205", SESSION);
        List<Object> rows = new ArrayList<>();
        for (Procurement p : procurements(r.param(2)))
            if (p.ftoNo == null)
                rows.add(Json.obj("PSR_TRANSACTION_ID", p.id, "FARMER_NAME", p.farmerName, "DATE_PROCURED", p.date,
                        "AADHAR_NO", mask(p.aadhaar), "BAGS_REC", String.valueOf(p.bags()), "QUANTITY_QUINTALS", fmt(p.quantity),
                        "RATE", fmt(p.rate), "AMOUNT", fmt(p.amount), "FARMER_ID", p.farmerId));
        Map<String, Object> reply = remarks("200", rows.isEmpty() ? "No procurements are pending for FTO" : "SUCCESS");
        reply.put("DATA_LIST", rows);
        return reply;
    }

    /** One FTO, dated today, of the ticked pending procurements of the user's PPC. */
    synchronized Object generateFto(Req r) {
        String user = r.str("userid");
        if (!login.sessionValid(user, r.str("session_id"))) return remarks("205", SESSION);
        String ppc = userPpc(user);
        List<Procurement> picked = new ArrayList<>();
        JsonElement rows = r.json().get("DATA_LIST");
        if (rows != null && rows.isJsonArray())
            for (JsonElement e : rows.getAsJsonArray()) {
                Procurement p = e.isJsonObject() ? procurement(s(e.getAsJsonObject(), "TRANSACTION_ID")) : null;
                if (p == null || !p.ppcCode.equals(ppc) || p.ftoNo != null)
                    return remarks("201", "Procurement " + (p == null ? e : p.id) + " is not pending for FTO at your PPC");
                if (!picked.contains(p)) picked.add(p);
            }
        if (picked.isEmpty()) return remarks("201", "Please select atleast one record");
        LocalDate today = LocalDate.now();
        String no = "FTO" + ppc.substring(1) + today.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", seq.incrementAndGet());
        double amount = 0;
        for (Procurement p : picked) {
            p.ftoDate = DMY.format(today);
            p.ftoNo = no;
            amount += p.amount;
        }
        Map<String, Object> reply = remarks("200", "FTO " + no + " generated for " + picked.size() + " farmers, amount Rs. " + fmt(amount));
        reply.put("PRINT_VALUES", Json.arr(Json.obj("FTO_NO", no, "FTO_DATE", DMY.format(today), "AMOUNT", fmt(amount))));
        return reply;
    }

    /** The FTOs of an RBK (PPC) per generation date. */
    Object ftoDays(Req r) {
        if (!login.sessionValid(r.str("User_Name"), r.str("Session_Id"))) return msg("205", SESSION);
        Map<String, List<Procurement>> days = new LinkedHashMap<>();
        for (Procurement p : procurements(r.str("RbkId")))
            if (p.ftoNo != null) days.computeIfAbsent(p.ftoDate, k -> new ArrayList<>()).add(p);
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Procurement>> day : days.entrySet()) {
            Set<String> ftos = new LinkedHashSet<>();
            int bags = 0;
            double qty = 0, amount = 0;
            for (Procurement p : day.getValue()) {
                ftos.add(p.ftoNo);
                bags += p.bags();
                qty += p.quantity;
                amount += p.amount;
            }
            rows.add(Json.obj("fto_gen_date", day.getKey(), "no_of_ftos", String.valueOf(ftos.size()), "no_of_bags_received", String.valueOf(bags),
                    "net_weight", fmt(qty), "amount", fmt(amount), "gen_date", day.getKey()));
        }
        Map<String, Object> reply = msg("200", rows.isEmpty() ? "No FTOs generated for this RBK" : "SUCCESS");
        reply.put("FTO_DETAILS", rows);
        return reply;
    }

    /** The farmers of the FTOs an RBK generated on GenDate, with quality and amounts, for the printed FTO. */
    Object ftoPrint(Req r) {
        if (!login.sessionValid(r.str("User_Name"), r.str("Session_Id"))) return msg("205", SESSION);
        Masters.Ppc ppc = masters.ppc(r.str("RbkId"));
        List<Object> rows = new ArrayList<>();
        for (Procurement p : procurements(r.str("RbkId"))) {
            if (p.ftoNo == null || !p.ftoDate.equals(r.str("GenDate"))) continue;
            JsonObject f = farmer.farmers.get(p.aadhaar);
            Masters.Panchayat pan = masters.panchayatOfVillage(s(f, "VILLAGE_ID"));
            Masters.Mandal m = pan == null ? null : masters.mandal(pan.mandalId);
            Masters.District d = m == null ? null : masters.district(m.districtId);
            rows.add(Json.obj("fto_no", p.ftoNo, "farmername", p.farmerName, "fathername", p.fatherName,
                    "village", villageName(s(f, "VILLAGE_ID")), "mandal", m == null ? "-" : m.name, "district", d == null ? "-" : d.name,
                    "no_of_bags", String.valueOf(p.bags()), "Rate_per_qtl", fmt(p.rate), "pay_farmer_amount", fmt(p.amount),
                    "farmer_amount", fmt(p.amount), "Inorganic_Foreign_Matter", p.quality.getOrDefault("INORGANIC_MATTER", "-"),
                    "Organic_Foreign_Matter", p.quality.getOrDefault("ORGANIC_MATTER", "-"),
                    "Immature_Shrunken_Shrivelled_Grains", p.quality.getOrDefault("IMMATURE_GRAINS", "-"),
                    "Damaged_discoloured_Sprouted_and_Weevilled_Grains", p.quality.getOrDefault("DAMAGED_GRAINS", "-"),
                    "Admixture_of_Lower_Class", p.quality.getOrDefault("ADMIXTURE", "-"),
                    "Moisture_Content", p.quality.getOrDefault("MOISTURE_CONTENT", "-"), "RBK_name", ppc == null ? r.str("RbkId") : ppc.name));
        }
        if (rows.isEmpty()) return msg("201", "No FTO was generated on " + r.str("GenDate") + " for this RBK");
        Map<String, Object> reply = msg("200", "SUCCESS");
        reply.put("FTO_DETAILS", rows);
        return reply;
    }

    // ---- helpers ----

    private String userPpc(String user) {
        LoginApi.User u = login.user(user);
        return u == null ? null : u.ppcCode;
    }

    private static List<Object> reasons(List<Item> list) {
        return Item.rows(list, "REASON_NAME", "REASON_ID");
    }

    private static Item item(List<Item> list, String id) {
        if (id != null) for (Item i : list) if (i.id.equals(id.trim())) return i;
        return null;
    }

    static Map<String, Object> remarks(String code, String text) {
        return Json.obj("RESPONSE_CODE", code, "RESPONSE_REMARKS", text);
    }

    static Map<String, Object> msg(String code, String text) {
        return Json.obj("RESPONSE_CODE", code, "RESPONSE_MSG", text);
    }

    private static JsonElement gson(Object o) {
        return Router.GSON.toJsonTree(o);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    static double num(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** Quintals and rupees as the app shows them: "12.5", "112.0". */
    static String fmt(double d) {
        return String.valueOf(round(d));
    }

    static String mask(String uid) {
        return uid == null || uid.length() <= 4 ? String.valueOf(uid) : "XXXXXXXX" + uid.substring(uid.length() - 4);
    }

    static LocalDate date(String dmy) {
        try {
            return LocalDate.parse(trim(dmy), DMY);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
