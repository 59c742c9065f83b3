/*
 * Holds one registered land record as strings: survey and passbook identifiers, owner, land type,
 * extent, who certified it, and coordinates. It is Serializable with default Java serialization,
 * which writes all nine fields because none is marked transient. Objects are built only through
 * the eight-argument constructor, and then read or changed through the accessors or, within this
 * package, through the fields directly.
 */
package com.tcs.pps;

import java.io.Serializable;

public class RegisteredLandDetails implements Serializable {
    String surveyNumber;
    String passBookNumber;
    String landOwnerUid;
    String landType;
    String certifiedBy;
    String landExtent;
    /**
     * Has no accessor and no constructor parameter, so it stays null unless code in this package
     * assigns the field directly; it is still serialized with the rest.
     */
    String farmerName;
    String longitude;
    String latitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    /**
     * Latitude comes before longitude, and the latiude parameter fills the latitude field. Every
     * field except farmerName is set here.
     */
    public RegisteredLandDetails(String surveyNumber, String passBookNumber, String landOwnerUid, String landType, String certifiedBy, String landExtent,String latiude,String longitude) {
        this.surveyNumber = surveyNumber;
        this.passBookNumber = passBookNumber;
        this.landOwnerUid = landOwnerUid;
        this.landType = landType;
        this.certifiedBy = certifiedBy;
        this.landExtent = landExtent;
        this.latitude =  latiude;
        this.longitude = longitude;
    }

    public String getSurveyNumber() {
        return surveyNumber;
    }

    public void setSurveyNumber(String surveyNumber) {
        this.surveyNumber = surveyNumber;
    }

    public String getPassBookNumber() {
        return passBookNumber;
    }

    public void setPassBookNumber(String passBookNumber) {
        this.passBookNumber = passBookNumber;
    }

    public String getLandOwnerUid() {
        return landOwnerUid;
    }

    public void setLandOwnerUid(String landOwnerUid) {
        this.landOwnerUid = landOwnerUid;
    }

    public String getLandType() {
        return landType;
    }

    public void setLandType(String landType) {
        this.landType = landType;
    }

    public String getCertifiedBy() {
        return certifiedBy;
    }

    public void setCertifiedBy(String certifiedBy) {
        this.certifiedBy = certifiedBy;
    }

    public String getLandExtent() {
        return landExtent;
    }

    public void setLandExtent(String landExtent) {
        this.landExtent = landExtent;
    }

}
