package com.models;

/**
 * One farmer's lot on a new truck sheet, as FarmerTruckSheetAdapter uses it: it shows grade_name,
 * farmer_name, bags and qty, and writes the row's inputs back into no_of_bags, net_weight and
 * isProcured.
 */
public class FarmerTruckSheetDetailsBean {
    private String grade_name;
    private String farmer_name;
    private String bags;
    private String qty;
    private String no_of_bags;
    private String net_weight;
    private String isProcured;

    public String getGrade_name() {
        return grade_name;
    }

    public String getFarmer_name() {
        return farmer_name;
    }

    public String getBags() {
        return bags;
    }

    public String getQty() {
        return qty;
    }

    public void setNo_of_bags(String no_of_bags) {
        this.no_of_bags = no_of_bags;
    }

    public void setNet_weight(String net_weight) {
        this.net_weight = net_weight;
    }

    public void setIsProcured(String isProcured) {
        this.isProcured = isProcured;
    }
}
