/*
 * Holds app-wide session and screen state as static fields that any class can read or replace
 * through plain getters and setters. There is one shared copy for the process, so a value set on
 * one screen is what every later reader sees. List fields hold row data as lists of string lists
 * or as FarmerBean lists. isConnectedToInternet is the only method with logic: it asks the
 * platform connectivity service whether the mobile or Wi-Fi network is up.
 */
package com.tcs.pps;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.a1429397.ppsmobile.FarmerBean;

import java.util.ArrayList;

public class Common {
    /**
     * list starts as an empty string, while acc stays null until setAcc runs.
     */
    public static String list = "", acc;
    private static String name, username, registeredBy, designation, pccInfoCode;
    private static ArrayList<ArrayList<String>> dataList = new ArrayList<ArrayList<String>>();
    public static String mobileNo, latitude, longitude;
    public static String sessionId = "";
    /**
     * USER_ROLE starts as the literal text of its own name, so getUSER_ROLE returns that text
     * until setUSER_ROLE replaces it; DISTRICT_ID below starts the same way.
     */
    private static String USER_ROLE = "USER_ROLE";
    /**
     * Role codes are kept as strings, and they are public and non-final, so any class can read or
     * reassign them directly.
     */
    public static String ROLE_RBK = "44";
    public static String ROLE_CUSTOFF = "57";
    public static String ROLE_RBK_ALL = "13";
    public static String ROLE_RBK_VAA = "43";
    public static String DISTRICT_ID = "DISTRICT_ID";
    public static String loginCodeRe = "";
    /**
     * dateflag defaults to "F" until setDateflag changes it.
     */
    public static String dateflag = "F";

    /**
     * farmers, dataList and selectedDataList start as empty lists, but the other list fields start
     * null, so their getters return null until a setter has run.
     */
    private static ArrayList<FarmerBean> farmers = new ArrayList<FarmerBean>();
    private static ArrayList<ArrayList<String>> selectedDataList = new ArrayList<ArrayList<String>>();
    private static ArrayList<ArrayList<String>> selectedschedulefarmerlist;
    private static ArrayList<ArrayList<String>> providedByList;

    public static ArrayList<ArrayList<String>> districtData;


    private static ArrayList<ArrayList<String>> reasonslist;
    private static ArrayList<FarmerBean> selectedFarmerList;
    /**
     * Both defaults here can be overwritten at runtime through their setters, and every later
     * reader gets the new value.
     */
    public static String version = "1.03";
    public static double permissibleAccuracyForPhoto = 50;



    /**
     * List getters return the stored list itself, so a caller that adds or removes items changes
     * the shared state for everyone.
     */
    public static ArrayList<FarmerBean> getSelectedFarmerList() {
        return selectedFarmerList;
    }
    /**
     * List setters keep the caller's reference rather than a copy, so later edits to that list by
     * the caller also show up here.
     */
    public static void setSelectedFarmerList(ArrayList<FarmerBean> selectedFarmerList) {
        Common.selectedFarmerList = selectedFarmerList;
    }
    public static ArrayList<ArrayList<String>> getProvidedByList() {
        return providedByList;
    }
    public static void setProvidedByList(ArrayList<ArrayList<String>> providedByList) {
        Common.providedByList = providedByList;
    }
    public static String getLoginCodeRe() {
        return loginCodeRe;
    }
    public static void setLoginCodeRe(String loginCodeRe) {
        Common.loginCodeRe = loginCodeRe;
    }
    public static String getUSER_ROLE() {
        return USER_ROLE;
    }
    public static void setUSER_ROLE(String USER_ROLE) {
        Common.USER_ROLE = USER_ROLE;
    }
    public static String getDistrictId() {
        return DISTRICT_ID;
    }
    public static void setDistrictId(String districtId) {
        DISTRICT_ID = districtId;
    }
    public static String getSessionId() {
        return sessionId;
    }
    public static void setSessionId(String sessionId) {
        Common.sessionId = sessionId;
    }
    public static String getRegisteredBy() {
        return registeredBy;
    }
    public static String getLatitude() {
        return latitude;
    }
    public static void setLatitude(String latitude) {
        Common.latitude = latitude;
    }
    public static String getLongitude() {
        return longitude;
    }
    public static void setLongitude(String longitude) {
        Common.longitude = longitude;
    }
    public static String getAcc() {
        return acc;
    }
    public static void setAcc(String acc) {
        Common.acc = acc;
    }
    public static void setRegisteredBy(String registeredBy) {
        Common.registeredBy = registeredBy;
    }
    public static String getDesignation() {
        return designation;
    }
    public static void setDesignation(String designation) {
        Common.designation = designation;
    }
    public static ArrayList<ArrayList<String>> getReasonslist() {
        return reasonslist;
    }
    public static void setReasonslist(ArrayList<ArrayList<String>> reasonslist) {
        Common.reasonslist = reasonslist;
    }
    public static ArrayList<ArrayList<String>> getSelectedschedulefarmerlist() {
        return selectedschedulefarmerlist;
    }
    public static void setSelectedschedulefarmerlist(ArrayList<ArrayList<String>> selectedschedulefarmerlist) {
        Common.selectedschedulefarmerlist = selectedschedulefarmerlist;
    }
    public static String getDateflag() {
        return dateflag;
    }
    public static void setDateflag(String dateflag) {
        Common.dateflag = dateflag;
    }
    public static String getList() {
        return list;
    }
    public static void setList(String list) {
        Common.list = list;
    }
    public static String getUsername() {
        return username;
    }
    public static void setUsername(String username) {
        Common.username = username;
    }
    public static String getPccInfoCode() {
        return pccInfoCode;
    }
    public static void setPccInfoCode(String pccInfoCode) {
        Common.pccInfoCode = pccInfoCode;
    }
    public static ArrayList<FarmerBean> getFarmers() {
        return farmers;
    }
    public static void setFarmers(ArrayList<FarmerBean> farmers) {
        Common.farmers = farmers;
    }
    public static ArrayList<ArrayList<String>> getSelectedDataList() {
        return selectedDataList;
    }
    public static void setSelectedDataList(
            ArrayList<ArrayList<String>> selectedDataList) {
        Common.selectedDataList = selectedDataList;
    }
    public static String getName() {
        return name;
    }
    public static void setName(String name) {
        Common.name = name;
    }
    public static ArrayList<ArrayList<String>> getDataList() {
        return dataList;
    }
    public static void setDataList(ArrayList<ArrayList<String>> dataList) {
        Common.dataList = dataList;
    }
    public static String getMobileNo() {
        return mobileNo;
    }
    public static void setMobileNo(String mobileNo) {
        Common.mobileNo = mobileNo;
    }
    public static String getVersion() {
        return version;
    }
    public static void setVersion(String version) {
        Common.version = version;
    }
    public static double getPermissibleAccuracyForPhoto() {
        return permissibleAccuracyForPhoto;
    }
    public static void setPermissibleAccuracyForPhoto(double permissibleAccuracyForPhoto) {
        Common.permissibleAccuracyForPhoto = permissibleAccuracyForPhoto;
    }
    public static ArrayList<ArrayList<String>> getDistrictData() {
        return districtData;
    }
    public static void setDistrictData(ArrayList<ArrayList<String>> districtData) {
        Common.districtData = districtData;
    }

    /**
     * Reports true when either the mobile or the Wi-Fi network is connected or still connecting;
     * otherwise it reports false.
     */
    public static boolean isConnectedToInternet(Context mContext) {

        ConnectivityManager connec = (ConnectivityManager) mContext.getSystemService(mContext.CONNECTIVITY_SERVICE);

        // Type 0 is the mobile network and type 1 is Wi-Fi in ConnectivityManager; either call may
        // return null if the device has no such network.
        NetworkInfo mobileInfo = connec.getNetworkInfo(0);
        NetworkInfo wifiInfo = connec.getNetworkInfo(1);

        // CONNECTING counts as online. For example, mobile DISCONNECTED with Wi-Fi CONNECTING
        // returns true here, because the first test passes before the DISCONNECTED check is
        // reached.
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTING) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTING) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {

            return true;

        } else if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.DISCONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.DISCONNECTED)) {

            return false;
        }

        return false;
    }

}
