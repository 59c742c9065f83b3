// Stand-in for Play services location (the real work of Play services runs inside the Play services app, absent here).
package com.google.android.gms.location;

/**
 * How often positions are wanted. Every priority is served by the GPS provider at the request's
 * interval here.
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 60 * 60 * 1000;

    public LocationRequest() {
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    /** The GPS provider delivers at the interval, so a faster rate is not used. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    /** Every priority is served by the GPS provider. */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
