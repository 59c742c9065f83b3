/*
 * Holds one farmer's identity, bank, bag-count, grade and transport details as a Parcelable, so an
 * instance can be passed between Android components inside an Intent or Bundle. The Parcel
 * constructor and writeToParcel handle the same fields in the same order, and CREATOR is what the
 * framework calls to rebuild an instance from that stream. Bag counts and the load amount are kept
 * as strings, not numbers, so callers parse them if they need arithmetic.
 */
package com.example.a1429397.ppsmobile;

import android.os.Parcel;
import android.os.Parcelable;

public class FarmerBean implements Parcelable {
    /**
     * Android requires a static field named CREATOR on every Parcelable to rebuild instances;
     * newArray supports unparceling into typed arrays.
     */
    public static final Creator<FarmerBean> CREATOR = new Creator<FarmerBean>() {
        @Override
        public FarmerBean createFromParcel(Parcel in) {
            return new FarmerBean(in);
        }

        @Override
        public FarmerBean[] newArray(int size) {
            return new FarmerBean[size];
        }
    };
    private String farmerId;
    private String farmerName;
    private String fatherName;
    private String accountNumber;
    private String bankName;
    private String aadhaarId;
    private String RegisteredAtOperatedBy;
    private String NoOfBagsReceived;
    private String Grade;
    private String NoOfBagsRemaining;
    private String ToBeLoaded;
    private boolean isProvidingTransport;
    private String PsrTransactionID;
    /**
     * Selection flag; false for a bean built with the no-argument constructor, and carried through
     * parceling as a single byte.
     */
    private boolean selected ;

    public FarmerBean() {
        selected = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel stores no field names,
     * so adding, removing or reordering a field in one method but not the other shifts every value
     * after it.
     */
    protected FarmerBean(Parcel in) {
        farmerId = in.readString();
        farmerName = in.readString();
        fatherName = in.readString();
        accountNumber = in.readString();
        bankName = in.readString();
        aadhaarId = in.readString();
        RegisteredAtOperatedBy = in.readString();
        NoOfBagsReceived = in.readString();
        Grade = in.readString();
        NoOfBagsRemaining = in.readString();
        ToBeLoaded = in.readString();
        // Booleans are stored as one byte: any non-zero value reads back as true, which matches
        // the 1 or 0 written in writeToParcel.
        isProvidingTransport = in.readByte() != 0;
        PsrTransactionID=in.readString();
        selected = in.readByte()!= 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(farmerId);
        dest.writeString(farmerName);
        dest.writeString(fatherName);
        dest.writeString(accountNumber);
        dest.writeString(bankName);
        dest.writeString(aadhaarId);
        dest.writeString(RegisteredAtOperatedBy);
        dest.writeString(NoOfBagsReceived);
        dest.writeString(Grade);
        dest.writeString(NoOfBagsRemaining);
        dest.writeString(ToBeLoaded);
        dest.writeByte((byte) (isProvidingTransport ? 1 : 0));
        dest.writeString(PsrTransactionID);
        dest.writeByte((byte) (selected ? 1 : 0));

    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * This flag is written to and read from the parcel like the other fields.
     */
    public void setProvidingTransport(boolean providingTransport) {
        isProvidingTransport = providingTransport;
    }

    public String getNoOfBagsRemaining() {
        return NoOfBagsRemaining;
    }

    public void setNoOfBagsRemaining(String noOfBagsRemaining) {
        this.NoOfBagsRemaining = noOfBagsRemaining;
    }

    public String getToBeLoaded() {
        return ToBeLoaded;
    }

    public void setToBeLoaded(String ToBeLoaded) {
        this.ToBeLoaded = ToBeLoaded;
    }

    public String getNoOfBagsReceived() {
        return NoOfBagsReceived;
    }

    public void setNoOfBagsReceived(String NoOfBagsReceived) {
        this.NoOfBagsReceived = NoOfBagsReceived;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAadhaarId() {
        return aadhaarId;
    }

    public void setAadhaarId(String aadhaarId) {
        this.aadhaarId = aadhaarId;
    }

    public String getPsrTransactionID() {
        return PsrTransactionID;
    }

    public void setPsrTransactionID(String psrTransactionID) {
        PsrTransactionID = psrTransactionID;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
