package com.models;

/**
 * One farmer's lot on a new truck sheet, as FarmerTruckSheetAdapter uses it: it shows grade_name,
 * farmer_name, bags and qty, and writes the row's inputs back into no_of_bags, net_weight and
 * isProcured. NewTruckSheetGeneraionActivity fills one per GLT lot (glt_id) and reads the inputs back.
 */
public class FarmerTruckSheetDetailsBean {
    private String grade_name;
    private String farmer_name;
    private String bags;
    private String qty;
    private String no_of_bags;
    private String net_weight;
    private String isProcured;
    private String glt_id;

    public String getGlt_id() {
        return glt_id;
    }

    public void setGlt_id(String glt_id) {
        this.glt_id = glt_id;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public void setFarmer_name(String farmer_name) {
        this.farmer_name = farmer_name;
    }

    public void setBags(String bags) {
        this.bags = bags;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getNo_of_bags() {
        return no_of_bags;
    }

    public String getIsProcured() {
        return isProcured;
    }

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

    public String getNet_weight() {
        return net_weight;
    }

    public void setNet_weight(String net_weight) {
        this.net_weight = net_weight;
    }

    public void setIsProcured(String isProcured) {
        this.isProcured = isProcured;
    }
}
