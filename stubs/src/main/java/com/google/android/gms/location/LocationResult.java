// Stand-in for Play services location (the real work of Play services runs inside the Play services app, absent here).
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * The positions delivered to a LocationCallback at once, oldest first.
 */
public final class LocationResult {

    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(new ArrayList<>(locations));
    }

    /** The newest position, or null when there is none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
