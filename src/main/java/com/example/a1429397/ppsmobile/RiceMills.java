package com.example.a1429397.ppsmobile;

/**
 * A rice mill offered as a truck destination: its code and name.
 */
public class RiceMills {
    private String millCode;
    private String millName;

    public String getMillCode() {
        return millCode;
    }

    public void setMillCode(String millCode) {
        this.millCode = millCode;
    }

    public String getMillName() {
        return millName;
    }

    public void setMillName(String millName) {
        this.millName = millName;
    }
}
