/*
 * Mutable holder for one pending record with farmer, procurement date, bag count, quantity, rate
 * and amount, plus a checked marker. Every field is a String, and all are null until set.
 */
package com.tcs.pps;

public class FTOModel {
    private String psr_transaction_id;
    private String farmer_name;
    private String date_procured;
    private String uid_number;
    private String bags_rec;
    /**
     * Quantity, rate and amount are kept as text, so any arithmetic needs parsing by the caller;
     * nothing here checks their format.
     */
    private String quantity_quintals;
    private String rate;
    private String amount;
    private String farmer_id;

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    /**
     * checked is a String rather than a boolean and stays null until setChecked runs; declaring it
     * after its accessors is legal in Java.
     */
    private String checked;


    public String getPsr_transaction_id() {
        return psr_transaction_id;
    }

    public void setPsr_transaction_id(String psr_transaction_id) {
        this.psr_transaction_id = psr_transaction_id;
    }

    public String getFarmer_name() {
        return farmer_name;
    }

    public void setFarmer_name(String farmer_name) {
        this.farmer_name = farmer_name;
    }

    public String getDate_procured() {
        return date_procured;
    }

    public void setDate_procured(String date_procured) {
        this.date_procured = date_procured;
    }

    public String getUid_number() {
        return uid_number;
    }

    public void setUid_number(String uid_number) {
        this.uid_number = uid_number;
    }

    public String getBags_rec() {
        return bags_rec;
    }

    public void setBags_rec(String bags_rec) {
        this.bags_rec = bags_rec;
    }

    public String getQuantity_quintals() {
        return quantity_quintals;
    }

    public void setQuantity_quintals(String quantity_quintals) {
        this.quantity_quintals = quantity_quintals;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFarmer_id() {
        return farmer_id;
    }

    public void setFarmer_id(String farmer_id) {
        this.farmer_id = farmer_id;
    }
}
