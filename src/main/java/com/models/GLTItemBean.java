/*
 * Holds one lot's fields, set one at a time through setters, and nothing here parses or checks
 * them, so any field may stay null. Every field is a String, so default serialization carries the
 * whole bean across the Intent.
 */
package com.models;

import java.io.Serializable;

/**
 * One procured lot awaiting transport, as the GLT list reply gives it; every value is the text
 * received. Serializable, so the chosen lot travels to GLTDetailsActivity as an Intent extra.
 */
public class GLTItemBean implements Serializable {
    /**
     * The lot's identifier as sent. equals and hashCode are not overridden, so two beans with the
     * same id still compare unequal.
     */
    private String transaction_id;
    private String farmer_id;
    private String pcc_code;
    private String grade_code;
    private String farmer_name;
    /**
     * Quantity stays a string, so any arithmetic needs the caller to parse it, and that fails on
     * null or non-numeric text.
     */
    private String quantity;
    private String bags;
    private String procured_date;
    private String season;
    /**
     * bal_bags and tansported_bags are stored apart from bags. Nothing here keeps their sum equal
     * to bags, so callers must not assume it.
     */
    private String bal_bags;
    private String tansported_bags;
    private String grade_name;

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getFarmer_id() {
        return farmer_id;
    }

    public void setFarmer_id(String farmer_id) {
        this.farmer_id = farmer_id;
    }

    public String getPcc_code() {
        return pcc_code;
    }

    public void setPcc_code(String pcc_code) {
        this.pcc_code = pcc_code;
    }

    public String getGrade_code() {
        return grade_code;
    }

    public void setGrade_code(String grade_code) {
        this.grade_code = grade_code;
    }

    public String getFarmer_name() {
        return farmer_name;
    }

    public void setFarmer_name(String farmer_name) {
        this.farmer_name = farmer_name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getBags() {
        return bags;
    }

    public void setBags(String bags) {
        this.bags = bags;
    }

    public void setProcured_date(String procured_date) {
        this.procured_date = procured_date;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getBal_bags() {
        return bal_bags;
    }

    public void setBal_bags(String bal_bags) {
        this.bal_bags = bal_bags;
    }

    public String getTansported_bags() {
        return tansported_bags;
    }

    public void setTansported_bags(String tansported_bags) {
        this.tansported_bags = tansported_bags;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }
}
