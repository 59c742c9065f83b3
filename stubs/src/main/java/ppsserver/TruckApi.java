// Part of the stand-in for the app's backend: truck sheets, GLT and vehicles.
package ppsserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class TruckApi {

    /** A transport agency; kind A (agency), O (other private vehicle) or F (the farmer's own vehicle). */
    public static class Agency {
        public String code, name, kind, districtId;
    }

    /** A registered vehicle of an agency; load capacity in MT (25 bags of 40 kg each). */
    public static class Vehicle {
        public String number, agency, type, season, ownerName, mobile, aadhaar, address, chassis, accName, accNo, ifsc;
        public String driverName = "-", driverContact = "-", driverLicence = "-";
        public double capacityMt;

        public int capacityBags() {
            return (int) Math.round(capacityMt * 25);
        }
    }

    /** A PPC's mill target for a paddy type, in quintals; flag "Y" when the limit applies. */
    public static class MillTarget {
        public String ppc, paddyType, flag;
        public double gradeA, common, limit;
    }

    /** One farmer's bags on a truck sheet. */
    public static class SheetItem {
        public String psrId, farmerName, gradeName;
        public int bags;
        public double quantity;
    }

    /** A generated truck sheet, sent to the mill of its RBK's mandal (else the district's first) until the custodian verifies it there. */
    public static class TruckSheet {
        public String id, ppcCode, districtId, mandalId, vehicle, agency, provideBy, vehicleProvidedBy, driverName, driverLicence,
                driverContact, position, paddyType, gunnyProvider, date, user, mill, weighType, weighBridge, image;
        public double gross, tare, net, gunnyWeight;
        public volatile String verifiedDate, verifiedBy;
        public int bags;
        public double quantity;
        public final List<SheetItem> items = new ArrayList<>();
    }

    /** Bags of one procurement loaded on a vehicle (GLT); open until a truck sheet takes it. */
    public static class GltLot {
        public String id, transactionId, farmerId, farmerName, ppcCode, gradeCode, gradeName, provider, vehicle, gunnyProvider,
                gunnyType, hamali, truckFull, driverName, driverContact, driverLicence, date, user;
        public int bags;
        public double quantity;
        public volatile String truckSheetId;
    }

    static class Seed {
        List<Item> weighBridges = new ArrayList<>(), paddyTypes = new ArrayList<>(), gunnyProviders = new ArrayList<>(), hamaliAgencies = new ArrayList<>(),
                truckFull = new ArrayList<>(), gunnyTypes = new ArrayList<>(), vehicleTypes = new ArrayList<>(), seasons = new ArrayList<>();
        List<Agency> agencies = new ArrayList<>();
        List<Vehicle> vehicles = new ArrayList<>();
        List<MillTarget> millTargets = new ArrayList<>();
    }

    /** Farmer-provided transport in GLT: no vehicle number, the farmer's id stands for it. */
    static final String FARMER_VEHICLE = "VA0599996";
    static final double QUINTALS_PER_BAG = 0.4;

    public final List<Vehicle> vehicles = new CopyOnWriteArrayList<>();
    public final List<TruckSheet> truckSheets = new CopyOnWriteArrayList<>();
    public final List<GltLot> gltLots = new CopyOnWriteArrayList<>();

    private final Masters masters;
    private final LoginApi login;
    private final ProcurementApi procurement;
    private final Seed seed;
    private final AtomicInteger sheetSeq = new AtomicInteger(), lotSeq = new AtomicInteger();

    public TruckApi(Masters masters, LoginApi login, ProcurementApi procurement) {
        this.masters = masters;
        this.login = login;
        this.procurement = procurement;
        this.seed = Json.load("trucks.json", Seed.class);
        vehicles.addAll(seed.vehicles);
    }

    public void register(Router r) {
        r.get("rest/trucksheet/getpaddytypedtls", this::paddyTypes);
        r.get("rest/trucksheet/gettrucksheetdtls", this::truckSheetDetails);
        r.get("rest/trucksheet/getmilltargetdtls", this::millTarget);
        r.get("rest/trucksheet/gettransportvehiclelist", this::vehicleList);
        r.post("rest/trucksheet/generateTruckSheet", this::generateTruckSheet);
        r.get("rest/trucksheet/gettrucksheetmasters", this::newSheetMasters);
        r.get("rest/trucksheet/getgltvehiclelist", this::gltVehicles);
        r.get("rest/trucksheet/getgltlotdtls", this::gltLotsOfVehicle);
        r.post("rest/trucksheet/generatenewtrucksheet", this::generateNewTruckSheet);
        r.get("rest/trucksheet/trucksheetprint", this::printSheet);
        r.get("rest/trucksheet/getcustodianmills", this::custodianMills);
        r.get("rest/trucksheet/getcurrentdatetruckdtls", this::sheetsAtMill);
        r.post("rest/trucksheet/verifytrucksheet", this::verifySheet);
        r.post("rest/searchaadhar/gltallocationschedulelist", this::gltList);
        r.post("rest/searchaadhar/ScheduleGltAllocationspinnerdtls", this::gltSpinners);
        r.post("rest/searchaadhar/loadgunnytypedetails", this::gunnyTypes);
        r.post("rest/searchaadhar/glttrucknodetails", this::gltVehicle);
        r.post("rest/searchaadhar/submitgltdata", this::submitGlt);
        r.post("rest/searchaadhar/loadshortseasonlist", q -> master(q, q.str("SESSION_ID"), "SHORTSEASON_MASTER", "season_name", "season_id", seed.seasons));
        r.post("rest/searchaadhar/loadvehicletypelist", q -> master(q, q.str("SESSION_ID"), "VEHICLE_TYPE_MASTER", "vehicle_name", "vehicle_id", seed.vehicleTypes));
        r.post("rest/searchaadhar/submitvehicleregistration", this::registerVehicle);
    }

    // ---- truck sheet (rest/trucksheet: logincode, RESPONSE_MSG) ----

    private static final String EXPIRED = "Your session has expired. Please login again";

    private static Map<String, Object> truckReply(String code, String msg) {
        return Json.obj("logincode", code, "RESPONSE_MSG", msg);
    }

    private static Map<String, Object> expired() {
        return truckReply("205", EXPIRED);
    }

    /** getpaddytypedtls/{user}/{transaction code}/{session}: this endpoint answers in MESSAGE. */
    Object paddyTypes(Req r) {
        if (!login.sessionValid(r.param(0), r.param(2)))
            return Json.obj("logincode", "205", "IS_ACTIVE", "N", "MESSAGE", EXPIRED);
        return Json.obj("logincode", "200", "IS_ACTIVE", "Y", "MESSAGE", "SUCCESS", "paddy_type_list", Item.rows(seed.paddyTypes, "paddy_type", "paddy_type_id"));
    }

    /** gettrucksheetdtls/{district}/{pcc}/{user}/T/{paddy type}/{session}: procured bags still at the PPC, providers, agencies. */
    Object truckSheetDetails(Req r) {
        String district = r.param(0), pcc = r.param(1), user = r.param(2);
        if (!login.sessionValid(user, r.param(5))) return expired();
        if (masters.ppc(pcc) == null) return truckReply("201", "Invalid PPC code " + pcc);
        List<Object> farmers = new ArrayList<>();
        for (ProcurementApi.Procurement p : procurement.procurements(pcc)) {
            int remaining = p.bags() - p.transportedBags;
            if (remaining <= 0) continue;
            farmers.add(Json.obj("FARMER_NAME", p.farmerName, "BAGS_REC", String.valueOf(p.bags()), "BAGS_REMAINING", String.valueOf(remaining),
                    "GRADE_NAME", p.gradeName, "PSR_TRANSACTION_ID", p.id, "UID_NUMBER", p.aadhaar));
        }
        List<Object> mills = new ArrayList<>();
        for (Masters.Mill m : masters.mills(district)) mills.add(Json.obj("mill_code", m.code, "mill_name", m.name));
        List<Object> agencies = new ArrayList<>();
        for (Agency a : agencies(district)) agencies.add(Json.obj("mill_name", a.name, "pcc_code", a.code));
        Map<String, Object> out = truckReply("200", "SUCCESS");
        out.put("PRCURMNT_DATALIST", farmers);
        out.put("RICEMILL_DTLS", mills);
        out.put("PROVIDEDBY_DTLS", Item.rows(seed.gunnyProviders, "PROVIDEDBY_NAME", "PROVIDEDBY_ID"));
        out.put("VEHICLEAGENCY_DTLS", agencies);
        return out;
    }

    /** getmilltargetdtls/{pcc}/{paddy type}/{user}/{session}: the PPC's remaining mill target (quintals). */
    Object millTarget(Req r) {
        if (!login.sessionValid(r.param(2), r.param(3))) return expired();
        MillTarget t = target(r.param(0), r.param(1));
        if (t == null) return truckReply("201", "No mill target is allotted to this PPC for the paddy type");
        double[] left = targetLeft(t);
        Map<String, Object> out = truckReply("200", "SUCCESS");
        out.put("MANDAL_MASTER", Json.arr(Json.obj("AVAIL", num(left[0] + left[1]), "GRADEA", num(left[0]), "COMMON", num(left[1]),
                "TARGET_LIMIT", num(left[2]), "TARGET_FLAG", t.flag)));
        return out;
    }

    /** gettransportvehiclelist/{agency}/{user}/{session}: the agency's vehicles, capacity in bags. */
    Object vehicleList(Req r) {
        if (!login.sessionValid(r.param(1), r.param(2))) return expired();
        List<Object> trucks = new ArrayList<>();
        for (Vehicle v : vehicles)
            if (v.agency.equals(r.param(0)))
                trucks.add(Json.obj("agency_id", v.agency, "vehicle_num", v.number, "load_capacity", String.valueOf(v.capacityBags())));
        Map<String, Object> out = truckReply("200", trucks.isEmpty() ? "No vehicles registered for this agency" : "SUCCESS");
        out.put("TRUCK_DTLS", trucks);
        return out;
    }

    /** The XML TRUCK_SHEET: makes the truck sheet and lowers the farmers' remaining bags. */
    synchronized Object generateTruckSheet(Req r) {
        String user = r.xml("USER"), pcc = r.xml("PCC_CODE");
        if (!login.sessionValid(user, r.xml("Session_Id"))) return expired();
        LoginApi.User u = login.user(user);
        if (pcc == null || !pcc.equals(u.ppcCode)) return truckReply("201", "You are not tagged to PPC " + pcc);
        List<String> psrs = r.xmlAll("PSR_ID"), bagTexts = r.xmlAll("NO_BAGS");
        if (psrs.isEmpty() || psrs.size() != bagTexts.size()) return truckReply("201", "Please select atleast one farmer");
        if (psrs.size() > 5) return truckReply("201", "You cannot add more than 5 Farmers in Single truck-sheet");
        TruckSheet s = new TruckSheet();
        List<ProcurementApi.Procurement> lots = new ArrayList<>();
        for (int i = 0; i < psrs.size(); i++) {
            ProcurementApi.Procurement p = procurement.procurement(psrs.get(i));
            int bags = toInt(bagTexts.get(i));
            if (p == null || !pcc.equals(p.ppcCode)) return truckReply("201", "No procurement " + psrs.get(i) + " at this PPC");
            if (bags <= 0 || bags > p.bags() - p.transportedBags)
                return truckReply("201", "Bags to be loaded for " + p.farmerName + " must be between 1 and the " + (p.bags() - p.transportedBags) + " bags remaining");
            SheetItem item = new SheetItem();
            item.psrId = p.id;
            item.farmerName = p.farmerName;
            item.gradeName = p.gradeName;
            item.bags = bags;
            item.quantity = bags * QUINTALS_PER_BAG;
            s.items.add(item);
            s.bags += bags;
            lots.add(p);
        }
        if (toInt(r.xml("NO_OF_BAGS")) != s.bags) return truckReply("201", "Total bags " + r.xml("NO_OF_BAGS") + " do not match the farmers' bags " + s.bags);
        s.quantity = s.bags * QUINTALS_PER_BAG;
        s.provideBy = r.xml("PROVIDE_BY");
        s.vehicle = trim(r.xml("VEHICLE_NO")).toUpperCase();
        s.agency = trim(r.xml("VEHICLE_AGENCY_ID"));
        if ("F".equals(s.provideBy)) {
            if (!s.vehicle.matches("^[A-Z]{2}[0-9]{2}[A-Z]{1,2}[0-9]{4}$")) return truckReply("201", "Please enter a valid truck number");
            boolean owner = false;
            for (ProcurementApi.Procurement p : lots) owner |= p.aadhaar != null && p.aadhaar.equals(r.xml("VEH_PROVIDE_BY"));
            if (!owner) return truckReply("201", "The vehicle must be provided by one of the farmers on the truck sheet");
            s.vehicleProvidedBy = r.xml("VEH_PROVIDE_BY");
        } else {
            Vehicle v = vehicle(s.vehicle, s.agency);
            if (v == null) return truckReply("201", "Vehicle " + s.vehicle + " is not registered with the agency");
            if (s.bags > v.capacityBags()) return truckReply("201", "You Cannot exceed Truck-capacity of " + v.capacityBags() + "bags");
        }
        s.paddyType = r.xml("PADDY_TYPE");
        MillTarget t = target(pcc, s.paddyType);
        if (t == null) return truckReply("201", "No mill target is allotted to this PPC for the paddy type");
        if ("Y".equals(t.flag) && s.quantity > targetLeft(t)[2])
            return truckReply("201", "Mill target exceeded, eligible quantity is " + num(targetLeft(t)[2]) + " quintals");
        s.position = trim(r.xml("GEOGRAPHIC_POSITION"));
        if (trim(r.xml("IMAGE")).isEmpty() || !s.position.matches("-?[0-9.]+,-?[0-9.]+")) return truckReply("201", "Please capture the truck image with its position");
        s.driverName = trim(r.xml("DRIVER_NAME"));
        s.driverLicence = trim(r.xml("DRIVER_LICENSE"));
        s.driverContact = trim(r.xml("DRIVER_CONTACT_NO"));
        if (s.driverName.isEmpty() || s.driverContact.isEmpty()) return truckReply("201", "Please enter the driver details");
        s.ppcCode = pcc;
        s.districtId = r.xml("DISTRICT_ID");
        s.mandalId = r.xml("MANDAL_ID");
        s.gunnyProvider = r.xml("GUNNY_PROVIDE_BY");
        s.user = user;
        s.date = now();
        s.mill = millOf(pcc);
        s.id = String.format("PTR%s%04d", pcc.substring(1), sheetSeq.incrementAndGet());
        for (int i = 0; i < lots.size(); i++) lots.get(i).transportedBags += s.items.get(i).bags;
        truckSheets.add(s);
        Map<String, Object> out = truckReply("200", "Trucksheet generated Successfully. Truck sheet No " + s.id);
        out.put("TRUCKSHEET_NO", s.id);
        return out;
    }

    // ---- new truck sheet from GLT lots, custodian verification ----

    /** gettrucksheetmasters/{district}/{user}/{session}: the RBKs the user may load from, mill (paddy) types, weigh bridges. */
    Object newSheetMasters(Req r) {
        String user = r.param(1);
        if (!login.sessionValid(user, r.param(2))) return expired();
        LoginApi.User u = login.user(user);
        List<Object> rbks = new ArrayList<>(), bridges = new ArrayList<>();
        for (Masters.Ppc p : masters.ppcs(r.param(0), null))
            if (!"44".equals(u.roleId) || p.code.equals(u.ppcCode)) rbks.add(Json.obj("pcc_code", p.code, "pcc_name", p.name));
        for (Item b : seed.weighBridges)
            if (b.districtId.equals(r.param(0))) bridges.add(Json.obj("bridge_id", b.id, "bridge_name", b.name));
        Map<String, Object> out = truckReply("200", "SUCCESS");
        out.put("RBK_DTLS", rbks);
        out.put("MILLTYPE_DTLS", Item.rows(seed.paddyTypes, "mill_type", "mill_type_id"));
        out.put("WEIGHBRIDGE_DTLS", bridges);
        return out;
    }

    /** getgltvehiclelist/{rbk}/{user}/{session}: vehicles holding GLT lots of the RBK that no truck sheet took yet. */
    Object gltVehicles(Req r) {
        if (!login.sessionValid(r.param(1), r.param(2))) return expired();
        List<String> seen = new ArrayList<>();
        List<Object> rows = new ArrayList<>();
        for (GltLot l : gltLots)
            if (l.truckSheetId == null && l.ppcCode.equals(r.param(0)) && !seen.contains(l.vehicle)) {
                seen.add(l.vehicle);
                rows.add(Json.obj("vehicle_num", l.vehicle));
            }
        Map<String, Object> out = truckReply("200", rows.isEmpty() ? "No vehicles with GLT lots at this RBK" : "SUCCESS");
        out.put("VEHICLE_DTLS", rows);
        return out;
    }

    /** getgltlotdtls/{rbk}/{vehicle}/{user}/{session}: the vehicle's open GLT lots of the RBK. */
    Object gltLotsOfVehicle(Req r) {
        if (!login.sessionValid(r.param(2), r.param(3))) return expired();
        List<Object> rows = new ArrayList<>();
        for (GltLot l : openLots(r.param(1)))
            if (l.ppcCode.equals(r.param(0)))
                rows.add(Json.obj("glt_id", l.id, "farmer_name", l.farmerName, "grade_name", l.gradeName, "bags", String.valueOf(l.bags), "qty", num(l.quantity)));
        Map<String, Object> out = truckReply("200", "SUCCESS");
        out.put("GLT_DTLS", rows);
        return out;
    }

    /** The JSON of the new truck-sheet screen: the truck sheet is made of the chosen GLT lots of one vehicle, which it closes. */
    synchronized Object generateNewTruckSheet(Req r) {
        String user = r.str("USER_ID"), rbk = r.str("pcc_code");
        if (!login.sessionValid(user, r.str("Session_Id"))) return expired();
        Masters.Ppc ppc = masters.ppc(rbk);
        if (ppc == null) return truckReply("201", "Please select RBK");
        TruckSheet s = new TruckSheet();
        s.vehicle = trim(r.str("vehicle_no"));
        List<GltLot> taken = new ArrayList<>();
        com.google.gson.JsonArray list = r.json().has("GLT_LIST") && r.json().get("GLT_LIST").isJsonArray() ? r.json().getAsJsonArray("GLT_LIST") : new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement e : list) {
            String id = e.getAsJsonObject().get("glt_id").getAsString();
            GltLot lot = null;
            for (GltLot l : openLots(s.vehicle)) if (l.id.equals(id) && l.ppcCode.equals(rbk)) lot = l;
            if (lot == null) return truckReply("201", "GLT " + id + " is not an open lot of vehicle " + s.vehicle + " at this RBK");
            if (toInt(e.getAsJsonObject().get("bags").getAsString()) != lot.bags) return truckReply("201", "All " + lot.bags + " bags of GLT " + id + " must be loaded");
            taken.add(lot);
            SheetItem item = new SheetItem();
            item.psrId = lot.transactionId;
            item.farmerName = lot.farmerName;
            item.gradeName = lot.gradeName;
            item.bags = lot.bags;
            item.quantity = lot.quantity;
            s.items.add(item);
            s.bags += lot.bags;
            s.quantity += lot.quantity;
        }
        if (taken.isEmpty()) return truckReply("201", "Please select atleast one GLT lot");
        if (toInt(r.str("total_bags")) != s.bags) return truckReply("201", "Total bags " + r.str("total_bags") + " do not match the " + s.bags + " bags of the lots");
        s.paddyType = r.str("mill_type");
        if (name(seed.paddyTypes, s.paddyType) == null) return truckReply("201", "Please select Mill Type");
        s.weighType = r.str("weigh_type");
        s.weighBridge = r.str("weigh_bridge");
        if (!"S".equals(s.weighType) && !("B".equals(s.weighType) && name(seed.weighBridges, s.weighBridge) != null))
            return truckReply("201", "Please select Weigh Bridge or Weighing Scale");
        try {
            s.gross = Double.parseDouble(r.str("gross_weight"));
            s.tare = Double.parseDouble(r.str("tare_weight"));
            s.net = Double.parseDouble(r.str("net_weight"));
            s.gunnyWeight = Double.parseDouble(r.str("gunny_weight"));
        } catch (RuntimeException e) {
            return truckReply("201", "Please enter Gross, Tare, Net and Gunny Weight");
        }
        if (Math.abs(s.gross - s.tare - s.net) > 0.01) return truckReply("201", "Net Weight should be Gross Weight less Tare Weight");
        s.image = trim(r.str("IMAGE"));
        if (s.image.isEmpty()) return truckReply("201", "Please capture Image...");
        s.ppcCode = rbk;
        s.districtId = ppc.districtId;
        s.mandalId = ppc.mandalId;
        s.provideBy = "G";
        s.user = user;
        s.date = now();
        s.mill = millOf(rbk);
        s.id = String.format("PTR%s%04d", rbk.substring(1), sheetSeq.incrementAndGet());
        Vehicle v = null;
        for (Vehicle x : vehicles) if (x.number.equalsIgnoreCase(s.vehicle)) v = x;
        if (v != null) s.agency = v.agency;
        GltLot last = taken.get(taken.size() - 1);
        s.driverName = last.driverName;
        s.driverContact = last.driverContact;
        s.driverLicence = last.driverLicence;
        for (GltLot l : taken) l.truckSheetId = s.id;
        truckSheets.add(s);
        Map<String, Object> out = truckReply("200", "Trucksheet generated Successfully. Truck sheet No " + s.id);
        out.put("TRUCKSHEET_NO", s.id);
        return out;
    }

    /** trucksheetprint/{truck sheet}/{user}/{session}: the printable truck sheet. */
    Object printSheet(Req r) {
        if (!login.sessionValid(r.param(1), r.param(2))) return expired();
        TruckSheet s = sheet(r.param(0));
        if (s == null) return truckReply("201", "No truck sheet " + r.param(0));
        Masters.Ppc ppc = masters.ppc(s.ppcCode);
        Masters.Mill mill = masters.mill(s.mill);
        StringBuilder b = new StringBuilder("          TRUCK SHEET\n")
                .append("Truck sheet: ").append(s.id).append("\n")
                .append("Date       : ").append(s.date).append("\n")
                .append("RBK        : ").append(ppc == null ? s.ppcCode : ppc.name).append("\n")
                .append("Mill       : ").append(mill == null ? "-" : mill.name).append("\n")
                .append("Vehicle    : ").append(s.vehicle).append("\n")
                .append("Driver     : ").append(s.driverName).append(" ").append(s.driverContact).append("\n");
        for (SheetItem i : s.items)
            b.append(i.farmerName).append(" ").append(i.gradeName).append(": ").append(i.bags).append(" bags ").append(num(i.quantity)).append(" Qtls\n");
        b.append("Total      : ").append(s.bags).append(" bags ").append(num(s.quantity)).append(" Qtls\n");
        if (s.weighType != null)
            b.append("Gross/Tare/Net: ").append(num(s.gross)).append("/").append(num(s.tare)).append("/").append(num(s.net)).append("\n");
        Map<String, Object> out = truckReply("200", "SUCCESS");
        out.put("TRUCKSHEET_PRINT_DTLS", Json.arr(Json.obj("TRUCKSHEET_NO", s.id, "PRINT_VALUES", b.toString())));
        return out;
    }

    /** getcustodianmills/{district}/{user}/{session}: the mills of the custodian's district. */
    Object custodianMills(Req r) {
        if (!login.sessionValid(r.param(1), r.param(2))) return expired();
        List<Object> rows = new ArrayList<>();
        for (Masters.Mill m : masters.mills(r.param(0))) rows.add(Json.obj("mill_code", m.code, "mill_name", m.name));
        Map<String, Object> out = truckReply("200", "SUCCESS");
        out.put("MILL_DTLS", rows);
        return out;
    }

    /** getcurrentdatetruckdtls/{mill}/{user}/{session}: today's truck sheets sent to the mill and not yet verified. */
    Object sheetsAtMill(Req r) {
        if (!login.sessionValid(r.param(1), r.param(2))) return expired();
        String today = now().substring(0, 10);
        List<Object> rows = new ArrayList<>();
        for (TruckSheet s : truckSheets) {
            if (!r.param(0).equals(s.mill) || s.verifiedDate != null || !s.date.startsWith(today)) continue;
            Masters.Ppc ppc = masters.ppc(s.ppcCode);
            Masters.Mandal mandal = masters.mandal(ppc.mandalId);
            Masters.District district = masters.district(ppc.districtId);
            rows.add(Json.obj("trucksheet_no", s.id, "rbk_name", ppc.name, "mandal_name", mandal.name, "district_name", district.name,
                    "vehicle_no", s.vehicle, "farmers", String.valueOf(s.items.size()), "bags", String.valueOf(s.bags),
                    "net_weight", num(s.weighType != null ? s.net : s.quantity), "IMAGE", s.image == null ? "" : s.image));
        }
        Map<String, Object> out = truckReply("200", rows.isEmpty() ? "No truck sheets to verify" : "SUCCESS");
        out.put("TRUCKSHEET_DTLS", rows);
        return out;
    }

    /** The custodian verifies a truck sheet that reached the mill. */
    synchronized Object verifySheet(Req r) {
        String user = r.str("USER_ID");
        if (!login.sessionValid(user, r.str("Session_Id"))) return expired();
        TruckSheet s = sheet(r.str("trucksheet_no"));
        if (s == null || !s.mill.equals(r.str("mill_code"))) return truckReply("201", "Truck sheet " + r.str("trucksheet_no") + " is not sent to this mill");
        if (s.verifiedDate != null) return truckReply("201", "Truck sheet " + s.id + " is already verified");
        s.verifiedBy = user;
        s.verifiedDate = now();
        return truckReply("200", "Truck sheet " + s.id + " verified successfully");
    }

    private TruckSheet sheet(String id) {
        for (TruckSheet s : truckSheets) if (s.id.equals(id)) return s;
        return null;
    }

    /** The mill of the RBK's mandal, else the first of its district. */
    private String millOf(String pcc) {
        Masters.Ppc ppc = masters.ppc(pcc);
        List<Masters.Mill> mills = masters.mills(ppc.districtId);
        for (Masters.Mill m : mills) if (m.mandalId.equals(ppc.mandalId)) return m.code;
        return mills.isEmpty() ? "" : mills.get(0).code;
    }

    private List<Agency> agencies(String districtId) {
        List<Agency> out = new ArrayList<>();
        for (Agency a : seed.agencies) if (a.districtId == null || a.districtId.equals(districtId)) out.add(a);
        return out;
    }

    private Agency agencyOfKind(String kind) {
        for (Agency a : seed.agencies) if (a.kind.equals(kind)) return a;
        return null;
    }

    /** The vehicle with this number (any case) registered with the agency, or null. */
    public Vehicle vehicle(String number, String agency) {
        for (Vehicle v : vehicles) if (v.number.equalsIgnoreCase(trim(number)) && v.agency.equals(agency)) return v;
        return null;
    }

    private MillTarget target(String pcc, String paddyType) {
        for (MillTarget t : seed.millTargets) if (t.ppc.equals(pcc) && t.paddyType.equals(paddyType)) return t;
        return null;
    }

    /** Remaining grade A, common and limit quintals: the target less the truck sheets already sent. */
    private double[] targetLeft(MillTarget t) {
        double a = 0, c = 0;
        for (TruckSheet s : truckSheets) {
            if (!s.ppcCode.equals(t.ppc) || !t.paddyType.equals(s.paddyType)) continue;
            for (SheetItem i : s.items) {
                if ("COMMON".equalsIgnoreCase(i.gradeName)) c += i.quantity;
                else a += i.quantity;
            }
        }
        return new double[] {Math.max(0, t.gradeA - a), Math.max(0, t.common - c), Math.max(0, t.limit - a - c)};
    }

    // ---- GLT (rest/searchaadhar: RESPONSE_CODE, RESPONSE_MSG) ----

    private static Map<String, Object> reply(String code, String msg) {
        return Json.obj("RESPONSE_CODE", code, "RESPONSE_MSG", msg);
    }

    private boolean badSession(Req r, String userKey, String sessionKey) {
        return !login.sessionValid(r.str(userKey), r.str(sessionKey));
    }

    /** The PPC's procurements with bags still to be transported. */
    Object gltList(Req r) {
        if (badSession(r, "USER_ID", "Session_Id")) return reply("205", EXPIRED);
        List<Object> rows = new ArrayList<>();
        for (ProcurementApi.Procurement p : procurement.procurements(r.str("pcc_code"))) {
            int left = p.bags() - p.transportedBags;
            if (left <= 0) continue;
            rows.add(Json.obj("transaction_id", p.id, "farmer_id", p.farmerId, "pcc_code", p.ppcCode, "grade_code", p.grade,
                    "farmer_name", p.farmerName, "quantity", num(p.quantity), "bags", String.valueOf(p.bags()), "procured_date", p.date,
                    "season", seed.seasons.get(0).name, "bal_bags", String.valueOf(left), "tansported_bags", String.valueOf(p.transportedBags),
                    "grade_name", p.gradeName));
        }
        Map<String, Object> out = reply("200", rows.isEmpty() ? "No data found" : "SUCCESS");
        out.put("DATA_LIST", rows);
        return out;
    }

    Object gltSpinners(Req r) {
        if (badSession(r, "USER_ID", "Session_Id")) return reply("205", EXPIRED);
        ProcurementApi.Procurement p = procurement.procurement(r.str("transaction_id"));
        if (p == null) return reply("201", "No procurement " + r.str("transaction_id"));
        String district = r.str("did");
        List<Object> providers = new ArrayList<>(), hamalis = new ArrayList<>();
        for (Agency a : agencies(district)) providers.add(Json.obj("vehicle_name", a.name, "vehicle_code", a.code));
        for (Item h : seed.hamaliAgencies)
            if (h.districtId.equals(district)) hamalis.add(Json.obj("Agency_id", h.id, "Agency_name", h.name));
        Map<String, Object> out = reply("200", "SUCCESS");
        out.put("GUNNIESPROVIDEDBY_DTLS", Item.rows(seed.gunnyProviders, "BAGSPROVIDEDBY_NAME", "BAGSPROVIDEDBY_ID"));
        out.put("VEHICLEPROVIDED_SPINNER", providers);
        out.put("HAMALIAGENCY_SPINNER", hamalis);
        out.put("ISTRUCKFULL_SPINNER", Item.rows(seed.truckFull, "Truck_desc", "truck_flag"));
        return out;
    }

    Object gunnyTypes(Req r) {
        return master(r, r.str("Session_Id"), "GUNNY_TYPE_MASTER", "GUNNY_TYPE_NAME", "GUNNY_TYPE_ID", seed.gunnyTypes);
    }

    /** A vehicle's driver and balance capacity; Flag N when it is already on a trip (full, or loading at another PPC). */
    Object gltVehicle(Req r) {
        if (badSession(r, "USER_ID", "Session_Id")) return reply("205", EXPIRED);
        Vehicle v = vehicle(r.str("truck_number"), r.str("agency"));
        if (v == null) return reply("201", "Vehicle " + r.str("truck_number") + " is not registered with the agency");
        Map<String, Object> out = reply("200", "SUCCESS");
        out.put("DATA_LIST", Json.arr(vehicleState(v, r.str("pcc_code"))));
        return out;
    }

    private Map<String, Object> vehicleState(Vehicle v, String pcc) {
        String flag = "Y", name = v.driverName, contact = v.driverContact, licence = v.driverLicence;
        double used = 0;
        for (GltLot l : openLots(v.number)) {
            if ("Y".equals(l.truckFull) || !l.ppcCode.equals(pcc)) flag = "N";
            used += l.quantity;
            name = l.driverName;
            contact = l.driverContact;
            licence = l.driverLicence;
        }
        return Json.obj("Flag", flag, "driver_name", name, "driver_contact", contact, "driver_licience", licence,
                "bal_vech_qty", num(Math.max(0, v.capacityMt - used / 10))); // tonnes; lots are in quintals
    }

    /** GLT lots of a vehicle that no truck sheet has taken yet. */
    public List<GltLot> openLots(String vehicle) {
        List<GltLot> out = new ArrayList<>();
        for (GltLot l : gltLots) if (l.truckSheetId == null && l.vehicle.equalsIgnoreCase(vehicle)) out.add(l);
        return out;
    }

    synchronized Object submitGlt(Req r) {
        if (badSession(r, "USER_ID", "Session_Id")) return reply("205", EXPIRED);
        ProcurementApi.Procurement p = procurement.procurement(r.str("transaction_id"));
        if (p == null || !p.ppcCode.equals(r.str("pcc_code"))) return reply("201", "No procurement " + r.str("transaction_id") + " at this PPC");
        int bags = toInt(r.str("BAGS")), left = p.bags() - p.transportedBags;
        if (bags <= 0 || bags > left) return reply("201", "Number of bags to be transported should be between 1 and the balance " + left + " bags");
        GltLot l = new GltLot();
        l.provider = r.str("PROVIDEDBY_ID");
        l.quantity = bags * QUINTALS_PER_BAG;
        if (FARMER_VEHICLE.equals(l.provider)) {
            l.vehicle = p.farmerId;
        } else {
            Vehicle v = vehicle(r.str("vehicle_code"), l.provider);
            if (v == null) return reply("201", "Vehicle " + r.str("vehicle_code") + " is not registered with the agency");
            Map<String, Object> state = vehicleState(v, p.ppcCode);
            if ("N".equals(state.get("Flag"))) return reply("201", "Entered vehicle no is already used for transportation");
            if (l.quantity > Double.parseDouble((String) state.get("bal_vech_qty")) * 10)
                return reply("201", "Balance vehicle quantity available is " + state.get("bal_vech_qty") + " tonnes");
            l.vehicle = v.number;
        }
        l.gunnyProvider = r.str("BAGSPROVIDEDBY_ID");
        l.gunnyType = r.str("gunnybagtype");
        l.hamali = r.str("Agency_id");
        l.truckFull = r.str("truck_flag");
        if (name(seed.gunnyProviders, l.gunnyProvider) == null || name(seed.gunnyTypes, l.gunnyType) == null
                || name(seed.hamaliAgencies, l.hamali) == null || name(seed.truckFull, l.truckFull) == null)
            return reply("201", "Please select gunnies provided by, gunny type, hamali agency and truck full flag");
        l.driverName = trim(r.str("DRIVER_NAME"));
        l.driverContact = trim(r.str("CONTACT"));
        l.driverLicence = trim(r.str("LICENCE_NO"));
        if (l.driverName.isEmpty() || !l.driverContact.matches("[6-9][0-9]{9}")) return reply("201", "Please enter the driver name and contact number");
        l.transactionId = p.id;
        l.farmerId = p.farmerId;
        l.farmerName = p.farmerName;
        l.ppcCode = p.ppcCode;
        l.gradeCode = p.grade;
        l.gradeName = p.gradeName;
        l.bags = bags;
        l.user = r.str("USER_ID");
        l.date = now();
        l.id = String.format("GLT%s%04d", p.ppcCode.substring(1), lotSeq.incrementAndGet());
        p.transportedBags += bags;
        gltLots.add(l);
        Masters.Ppc ppc = masters.ppc(p.ppcCode);
        String print = "       GLT ALLOCATION SLIP\n"
                + "GLT No     : " + l.id + "\n"
                + "Date       : " + l.date + "\n"
                + "RBK        : " + (ppc == null ? p.ppcCode : ppc.name) + "\n"
                + "Trans. Id  : " + p.id + "\n"
                + "Farmer     : " + p.farmerName + "\n"
                + "Grade      : " + p.gradeName + "\n"
                + "Vehicle    : " + (FARMER_VEHICLE.equals(l.provider) ? "Farmer's own" : l.vehicle) + "\n"
                + "Driver     : " + l.driverName + " " + l.driverContact + "\n"
                + "Bags       : " + bags + "\n"
                + "Quantity   : " + num(l.quantity) + " Qtls\n"
                + "Bal. bags  : " + (p.bags() - p.transportedBags) + "\n"
                + "Truck full : " + name(seed.truckFull, l.truckFull) + "\n";
        Map<String, Object> out = reply("200", "GLT details submitted successfully. GLT No " + l.id);
        out.put("PRINT_VALUES", print);
        return out;
    }

    // ---- vehicle registration ----

    private Object master(Req r, String session, String key, String nameKey, String idKey, List<Item> items) {
        String user = r.str("USER_ID") != null ? r.str("USER_ID") : r.str("User_id");
        if (!login.sessionValid(user, session)) return reply("205", EXPIRED);
        Map<String, Object> out = reply("200", "SUCCESS");
        out.put(key, Item.rows(items, nameKey, idKey));
        return out;
    }

    /** Stores the vehicle under the "Other Private Vehicle" (O) or "Farmer" (F) agency; RESPONSE_REMARKS carries the message. */
    synchronized Object registerVehicle(Req r) {
        if (badSession(r, "User_ID", "Session_Id")) return remarks("205", EXPIRED);
        Vehicle v = new Vehicle();
        v.number = trim(r.str("veh_reg_no")).toUpperCase();
        Agency a = agencyOfKind(trim(r.str("vechileagencyid")));
        if (a == null || a.kind.equals("A")) return remarks("201", "Please select the vehicle agency");
        if (!v.number.matches("^[A-Z]{2}[0-9]{2}[A-Z]{1,2}[0-9]{4}$")) return remarks("201", "Invalid vehicle registration number " + v.number);
        for (Vehicle old : vehicles)
            if (old.number.equalsIgnoreCase(v.number)) return remarks("201", "Vehicle " + v.number + " is already registered");
        v.type = r.str("vehicletype");
        v.season = r.str("season");
        if (name(seed.vehicleTypes, v.type) == null || name(seed.seasons, v.season) == null)
            return remarks("201", "Please select the season and the vehicle type");
        try {
            v.capacityMt = Double.parseDouble(trim(r.str("loadcapacity")));
        } catch (NumberFormatException e) {
            v.capacityMt = 0;
        }
        if (v.capacityMt <= 0) return remarks("201", "Load capacity(MT) cannot be 0");
        v.agency = a.code;
        v.ownerName = trim(r.str("veh_owner_name"));
        v.mobile = trim(r.str("vehicle_mobileno"));
        v.aadhaar = trim(r.str("aadhar_id"));
        v.address = trim(r.str("address"));
        v.chassis = trim(r.str("chasisno"));
        v.accName = trim(r.str("accHolderName"));
        v.accNo = trim(r.str("accountNo"));
        v.ifsc = trim(r.str("bankifsc"));
        if (v.ownerName.isEmpty() || v.aadhaar.isEmpty() || v.chassis.isEmpty() || !v.mobile.matches("[6-9][0-9]{9}"))
            return remarks("201", "Please enter the owner details");
        if (a.kind.equals("O") && (v.accName.isEmpty() || v.accNo.isEmpty() || v.ifsc.isEmpty()))
            return remarks("201", "Please enter the owner's bank account details");
        vehicles.add(v);
        return remarks("200", "Vehicle " + v.number + " registered successfully under " + a.name);
    }

    private static Map<String, Object> remarks(String code, String msg) {
        return Json.obj("RESPONSE_CODE", code, "RESPONSE_REMARKS", msg);
    }

    // ---- helpers ----

    private static String name(List<Item> items, String id) {
        for (Item i : items) if (i.id.equals(id)) return i.name;
        return null;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(trim(s));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A quantity as plain text without a trailing ".0": 10 -> "10", 2.4 -> "2.4". */
    static String num(double d) {
        BigDecimal b = BigDecimal.valueOf(Math.round(d * 100) / 100.0).stripTrailingZeros();
        return b.scale() < 0 ? b.setScale(0).toPlainString() : b.toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
    }
}
