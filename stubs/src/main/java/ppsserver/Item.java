// Part of the stand-in for the app's backend: one row of a seeded master list.
package ppsserver;

import java.util.ArrayList;
import java.util.List;

/** An id and a name (paddy types, reasons, agencies, particulars...), with a district or a rate where the list has one. */
public class Item {
    public String id, name, districtId;
    public double rate;

    /** The items as the rows a spinner list is sent in: the name and the id under the keys the app reads. */
    static List<Object> rows(List<Item> items, String nameKey, String idKey) {
        List<Object> rows = new ArrayList<>();
        for (Item i : items) rows.add(Json.obj(nameKey, i.name, idKey, i.id));
        return rows;
    }
}
