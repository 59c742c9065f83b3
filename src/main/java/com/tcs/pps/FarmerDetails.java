/*
 * Plain holder for one registered farmer: personal fields as text, a photo bitmap, one BankDetails
 * and a list of RegisteredLandDetails. Every field has a getter and a setter that store and return
 * the value as given, with no checks. A screen can therefore fill the object piece by piece, and
 * others read it back. The list and the nested objects are held by reference, not copied.
 */
package com.tcs.pps;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * A registered farmer as the farmer-details reply gives it, with the bank account and the
 * registered lands. registeredLandDetails stays null until set, which marks "no lands".
 */
public class FarmerDetails {
    private String farmerName;
    private String surname;
    /**
     * Date of birth and age are separate strings; setting one neither updates nor checks the
     * other.
     */
    private String dateOfBirth;
    private String age;
    private String fatherName;
    private String gender;
    private String community;
    private String contactNumber;
    private String alternateContactNumber;
    private String address;
    private String mandal;
    private String panchayat;
    private String habitaion;
    /**
     * Kept as text, so a pincode keeps any leading zeros.
     */
    private String pincode;
    /**
     * Stored as given; Verhoeff.validateVerhoeff is this code's check for a number whose last
     * digit is a Verhoeff check digit.
     */
    private String aadhaarId;
    private String rationCardNumber;
    /**
     * A text flag such as "Y" or "N". The edit-screen tests treat a farmer with "Y" as having the
     * contact number locked until it is unlocked.
     */
    private String otpflag;
    /**
     * A decoded image held in memory; Helper.getStringImage turns such a bitmap into Base64 JPEG
     * text.
     */
    private Bitmap userImageBitMap;
    /**
     * A single BankDetails object, null until setBankDetailsList is called.
     */
    private BankDetails bankDetailsList;
    private ArrayList<RegisteredLandDetails> registeredLandDetails;

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getAlternateContactNumber() {
        return alternateContactNumber;
    }

    public void setAlternateContactNumber(String alternateContactNumber) {
        this.alternateContactNumber = alternateContactNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMandal() {
        return mandal;
    }

    public void setMandal(String mandal) {
        this.mandal = mandal;
    }

    public String getPanchayat() {
        return panchayat;
    }

    public void setPanchayat(String panchayat) {
        this.panchayat = panchayat;
    }

    public String getHabitaion() {
        return habitaion;
    }

    public void setHabitaion(String habitaion) {
        this.habitaion = habitaion;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getAadhaarId() {
        return aadhaarId;
    }

    public void setAadhaarId(String aadhaarId) {
        this.aadhaarId = aadhaarId;
    }

    public String getRationCardNumber() {
        return rationCardNumber;
    }

    public void setRationCardNumber(String rationCardNumber) {
        this.rationCardNumber = rationCardNumber;
    }

    public String getOtpflag() {
        return otpflag;
    }

    public void setOtpflag(String otpflag) {
        this.otpflag = otpflag;
    }

    public Bitmap getUserImageBitMap() {
        return userImageBitMap;
    }

    public void setUserImageBitMap(Bitmap userImageBitMap) {
        this.userImageBitMap = userImageBitMap;
    }

    public BankDetails getBankDetailsList() {
        return bankDetailsList;
    }

    public void setBankDetailsList(BankDetails bankDetailsList) {
        this.bankDetailsList = bankDetailsList;
    }

    public ArrayList<RegisteredLandDetails> getRegisteredLandDetails() {
        // Returns the stored list itself, so callers see, and make, changes to the same list;
        // check for null before iterating.
        return registeredLandDetails;
    }

    public void setRegisteredLandDetails(ArrayList<RegisteredLandDetails> registeredLandDetails) {
        // Keeps a reference to the caller's list, so later changes to that list show through here.
        this.registeredLandDetails = registeredLandDetails;
    }
}
