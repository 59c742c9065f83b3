/*
 * Holds one land record as strings plus a position counter, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes fifteen of the string fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * L_WebOrEcrop, S_WebOrEcrop, harvestdate and pos are not parcelled, so a copy rebuilt from a
 * Parcel has them null and 0 whatever the sender held.
 */
package com.tcs.pps;

import android.os.Parcel;
import android.os.Parcelable;

public class LandDetails implements Parcelable{

    /**
     * Fields are package-private, so other classes in this package can read and assign them
     * directly without going through the accessors.
     */
    String surveyNumber;
    String farmerName;
    String landOwnerUid;
    String passBookNumber;
    String landType;
    String landExtent;
    String regId;
    /**
     * Starts as an empty string rather than null for objects built with the no-argument or
     * seven-argument constructor; the Parcel constructor and the seventeen-argument constructor
     * overwrite it with whatever they receive, null included.
     */
    String cropext = "";
    String croptype;
    String reguid;
    String seqno;
    String avltotalext;
    String avloctext;
    /**
     * Not parcelled; only the setter or the L_crop argument of the seventeen-argument constructor
     * assigns it.
     */
    String L_WebOrEcrop;
    /**
     * Not parcelled; only the setter or the S_crop argument of the seventeen-argument constructor
     * assigns it.
     */
    String S_WebOrEcrop;
    /**
     * No constructor assigns this and it is not parcelled, so setHarvestdate is its only source.
     */
    String harvestdate;
    String occupantname;
    String bookingId;
    /**
     * Defaults to 0 and is never written to the Parcel, so an unparcelled copy always reports 0.
     */
    int pos = 0;

    public String getHarvestdate() {
        return harvestdate;
    }

    public void setHarvestdate(String harvestdate) {
        this.harvestdate = harvestdate;
    }

    public String getL_WebOrEcrop() {
        return L_WebOrEcrop;
    }

    public void setL_WebOrEcrop(String l_WebOrEcrop) {
        L_WebOrEcrop = l_WebOrEcrop;
    }

    public String getS_WebOrEcrop() {
        return S_WebOrEcrop;
    }

    public void setS_WebOrEcrop(String s_WebOrEcrop) {
        S_WebOrEcrop = s_WebOrEcrop;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getCroptype() {
        return croptype;
    }

    public void setCroptype(String croptype) {
        this.croptype = croptype;
    }

    public String getReguid() {
        return reguid;
    }

    public void setReguid(String reguid) {
        this.reguid = reguid;
    }

    public String getSeqno() {
        return seqno;
    }

    public void setSeqno(String seqno) {
        this.seqno = seqno;
    }

    public String getAvltotalext() {
        return avltotalext;
    }

    public void setAvltotalext(String avltotalext) {
        this.avltotalext = avltotalext;
    }

    public String getAvloctext() {
        return avloctext;
    }

    public void setAvloctext(String avloctext) {
        this.avloctext = avloctext;
    }

    public String getOccupantname() {
        return occupantname;
    }

    public void setOccupantname(String occupantname) {
        this.occupantname = occupantname;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getCropext() {
        return cropext;
    }

    public void setCropext(String cropext) {
        this.cropext = cropext;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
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

    public String getLandExtent() {
        return landExtent;
    }

    public void setLandExtent(String landExtent) {
        this.landExtent = landExtent;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    /**
     * Leaves every string null except cropext, which stays empty; callers fill the rest through
     * the setters.
     */
    public LandDetails(){

    }

    /**
     * Each readString consumes the next entry, so this order must match writeToParcel exactly. If
     * a field were written after farmerName but not read here, landOwnerUid would receive that
     * value and every later field would shift by one. A null written on the sending side comes
     * back as null.
     */
    public LandDetails(Parcel in) {
        surveyNumber = in.readString();
        farmerName = in.readString();
        landOwnerUid = in.readString();
        passBookNumber = in.readString();
        landType = in.readString();
        landExtent = in.readString();
        regId = in.readString();
        cropext = in.readString();
        croptype = in.readString();
        reguid = in.readString();
        seqno = in.readString();
        avltotalext = in.readString();
        avloctext = in.readString();
        occupantname = in.readString();
        bookingId = in.readString();
    }

    /**
     * Android's unparcelling code looks this static field up by name to rebuild single objects and
     * arrays; newArray returns an array of the requested size whose slots are all null.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public LandDetails createFromParcel(Parcel in) {
            return new LandDetails(in);
        }

        @Override
        public LandDetails[] newArray(int size) {
            return new LandDetails[size];
        }
    };

    /**
     * Sets every field except harvestdate and pos; L_crop and S_crop go to L_WebOrEcrop and
     * S_WebOrEcrop. All seventeen parameters are String, so the compiler cannot catch two
     * arguments passed in swapped order.
     */
    public LandDetails(String surveyNumber, String farmerName,String landOwnerUid, String passBookNumber, String landType, String landExtent,String regId,String cropext,String croptype,String reguid,String seqno,String avltotalext,String avloctext,String L_crop,String S_crop,String occupantname,String bookingId) {
        this.surveyNumber = surveyNumber;
        this.farmerName = farmerName;
        this.landOwnerUid = landOwnerUid;
        this.passBookNumber = passBookNumber;
        this.landType = landType;
        this.landExtent = landExtent;
        this.regId = regId;
        this.cropext = cropext;
        this.croptype = croptype;
        this.reguid = reguid;
        this.seqno = seqno;
        this.avltotalext = avltotalext;
        this.avloctext = avloctext;
        this.L_WebOrEcrop = L_crop;
        this.S_WebOrEcrop = S_crop;
        this.occupantname = occupantname;
        this.bookingId = bookingId;
    }

    /**
     * Fills only the seven assigned fields. Every other field stays null, except cropext ("") and
     * pos (0).
     */
    public LandDetails(String surveyNumber, String regId,String landOwnerUid, String passBookNumber, String landType, String landExtent, String seqno) {
        // The parameter order differs from the field order: regId comes second, before
        // landOwnerUid, and seqno comes last.
        this.surveyNumber = surveyNumber;
        this.regId = regId;
        this.landOwnerUid = landOwnerUid;
        this.passBookNumber = passBookNumber;
        this.landType = landType;
        this.landExtent = landExtent;
        this.seqno = seqno;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(surveyNumber);
        parcel.writeString(farmerName);
        parcel.writeString(landOwnerUid);
        parcel.writeString(passBookNumber);
        parcel.writeString(landType);
        parcel.writeString(landExtent);
        parcel.writeString(regId);
        parcel.writeString(cropext);
        parcel.writeString(croptype);
        parcel.writeString(reguid);
        parcel.writeString(seqno);
        parcel.writeString(avltotalext);
        parcel.writeString(avloctext);
        parcel.writeString(occupantname);
        parcel.writeString(bookingId);

    }
}
