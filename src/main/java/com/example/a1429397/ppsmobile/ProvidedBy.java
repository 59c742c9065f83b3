/*
 * A plain holder for one "vehicle provided by" choice: an id and a display name, both text, set
 * and read through plain accessors.
 */
package com.example.a1429397.ppsmobile;

/**
 * One "vehicle provided by" choice: its id and name.
 */
public class ProvidedBy {
    private String provideId;
    private String provideName;

    public String getProvideId() {
        return provideId;
    }

    public void setProvideId(String provideId) {
        this.provideId = provideId;
    }

    public String getProvideName() {
        return provideName;
    }

    public void setProvideName(String provideName) {
        this.provideName = provideName;
    }
}
