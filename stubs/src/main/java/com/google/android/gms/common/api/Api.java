// Stand-in for Play services' Api (the real work of Play services runs inside the Play services app, absent here).
package com.google.android.gms.common.api;

/**
 * Names an API a GoogleApiClient is built with; here only LocationServices.API.
 */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
