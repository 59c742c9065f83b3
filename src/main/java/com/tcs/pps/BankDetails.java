/*
 * Plain holder for one farmer's bank account. Each text field is set and read through its own
 * accessor with no checks, so values come back exactly as stored, nulls and empty strings
 * included.
 */
package com.tcs.pps;

import android.graphics.Bitmap;

/**
 * A farmer's bank account as the farmer-details reply gives it. passbook_flag is the stored
 * passbook's name; a new passbook photo travels separately as the screen's own bitmap.
 */
public class BankDetails {
    private String bankName;
    private String nameAsPerBank;
    private String bankBranch;
    /**
     * Whatever text is set is returned; nothing here checks the IFSC format.
     */
    private String ifscCode;
    private String bankDistrict;
    /**
     * Kept as text, so an account number keeps its leading zeros and its full length; a long
     * number would not fit an int.
     */
    private String accountNumber;
    private String accountType;
    private String passbook_flag;
    /**
     * A decoded image held in memory, separate from the stored passbook name in passbook_flag.
     */
    private Bitmap passbookBitMap;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getNameAsPerBank() {
        return nameAsPerBank;
    }

    public void setNameAsPerBank(String nameAsPerBank) {
        this.nameAsPerBank = nameAsPerBank;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getBankDistrict() {
        return bankDistrict;
    }

    public void setBankDistrict(String bankDistrict) {
        this.bankDistrict = bankDistrict;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getPassbook_flag() {
        return passbook_flag;
    }

    public void setPassbook_flag(String passbook_flag) {
        this.passbook_flag = passbook_flag;
    }

    public Bitmap getPassbookBitMap() {
        return passbookBitMap;
    }
}
