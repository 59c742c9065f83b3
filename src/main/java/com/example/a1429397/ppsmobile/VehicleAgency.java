/*
 * Plain data holder pairing a PCC code with a mill name through getters and setters; both fields
 * stay null until set.
 */
package com.example.a1429397.ppsmobile;

public class VehicleAgency {
    private String pccCode;
    private String millName;

    public String getPccCode()
    {
        return pccCode;
    }

    public void setPccCode(String pccCode)
    {
        this.pccCode = pccCode;
    }

    public String getMillName()
    {
        return millName;
    }

    public void setMillName(String millName)
    {
        this.millName = millName;
    }

}
