package com.example.a1429397.ppsmobile;

/**
 * A vehicle of a transport agency: its number and its capacity, as text.
 */
public class TruckDetails {
    private String agencyId;
    private String truckNumber;
    private String capacity;

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getTruckNumber() {
        return truckNumber;
    }

    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }
}
