// Part of the stand-in for the app's backend: shared master data (districts, mandals, panchayats, villages, PPCs, mills).
package ppsserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Masters {

    public static class Village {
        public String id, name;
    }

    public static class Panchayat {
        public String id, name;
        public transient String mandalId;
        public List<Village> villages = new ArrayList<>();
    }

    public static class Mandal {
        public String id, name;
        public transient String districtId;
        public List<Panchayat> panchayats = new ArrayList<>();
    }

    public static class District {
        public String id, name;
        public List<Mandal> mandals = new ArrayList<>();
    }

    /** A paddy procurement centre (PPC) at an RBK. */
    public static class Ppc {
        public String code, name, districtId, mandalId, villageId;
    }

    public static class Mill {
        public String code, name, districtId, mandalId;
    }

    static class Seed {
        List<District> districts = new ArrayList<>();
        List<Ppc> ppcs = new ArrayList<>();
        List<Mill> mills = new ArrayList<>();
    }

    private final Seed seed;
    private final Map<String, District> districts = new LinkedHashMap<>();
    private final Map<String, Mandal> mandals = new LinkedHashMap<>();
    private final Map<String, Panchayat> panchayats = new LinkedHashMap<>();
    private final Map<String, Village> villages = new LinkedHashMap<>();
    private final Map<String, String> villagePanchayat = new LinkedHashMap<>();

    public Masters() {
        seed = Json.load("masters.json", Seed.class);
        for (District d : seed.districts) {
            districts.put(d.id, d);
            for (Mandal m : d.mandals) {
                m.districtId = d.id;
                mandals.put(m.id, m);
                for (Panchayat p : m.panchayats) {
                    p.mandalId = m.id;
                    panchayats.put(p.id, p);
                    for (Village v : p.villages) {
                        villages.put(v.id, v);
                        villagePanchayat.put(v.id, p.id);
                    }
                }
            }
        }
    }

    public List<District> districts() {
        return new ArrayList<>(districts.values());
    }

    public District district(String id) {
        return id == null ? null : districts.get(id);
    }

    /** Mandals of a district; empty for an unknown district. */
    public List<Mandal> mandals(String districtId) {
        District d = district(districtId);
        return d == null ? new ArrayList<>() : d.mandals;
    }

    public Mandal mandal(String id) {
        return id == null ? null : mandals.get(id);
    }

    public List<Panchayat> panchayats(String mandalId) {
        Mandal m = mandal(mandalId);
        return m == null ? new ArrayList<>() : m.panchayats;
    }

    public Panchayat panchayat(String id) {
        return id == null ? null : panchayats.get(id);
    }

    public List<Village> villages(String panchayatId) {
        Panchayat p = panchayat(panchayatId);
        return p == null ? new ArrayList<>() : p.villages;
    }

    public Village village(String id) {
        return id == null ? null : villages.get(id);
    }

    /** The panchayat a village belongs to, or null. */
    public Panchayat panchayatOfVillage(String villageId) {
        return panchayat(villagePanchayat.get(villageId));
    }

    public List<Ppc> ppcs() {
        return new ArrayList<>(seed.ppcs);
    }

    public Ppc ppc(String code) {
        for (Ppc p : seed.ppcs) if (p.code.equals(code)) return p;
        return null;
    }

    /** PPCs of a district, and of one mandal when mandalId is not null. */
    public List<Ppc> ppcs(String districtId, String mandalId) {
        List<Ppc> out = new ArrayList<>();
        for (Ppc p : seed.ppcs)
            if (p.districtId.equals(districtId) && (mandalId == null || p.mandalId.equals(mandalId))) out.add(p);
        return out;
    }

    public List<Mill> mills() {
        return new ArrayList<>(seed.mills);
    }

    public Mill mill(String code) {
        for (Mill m : seed.mills) if (m.code.equals(code)) return m;
        return null;
    }

    /** Mills of a district. */
    public List<Mill> mills(String districtId) {
        List<Mill> out = new ArrayList<>();
        for (Mill m : seed.mills) if (m.districtId.equals(districtId)) out.add(m);
        return out;
    }
}
