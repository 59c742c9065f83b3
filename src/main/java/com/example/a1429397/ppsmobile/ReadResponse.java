/*
 * Turns JSON replies from a server into lists of two-item rows, each holding a display name at
 * index 0 and an id at index 1, for dropdown-style selection. Every reader method follows the same
 * path: it parses the text, reads a status string, and on "200" returns a leading "Select"/"00"
 * row followed by one row per element of a named array. On "204" or "205" it returns an empty list
 * and shows an alert whose OK button opens LoginActivity. All readers share the static context
 * field, and getCastList builds a fixed list in the same row shape without any parsing.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.tcs.pps.AlertBox;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static members, so callers use ReadResponse.readXxx(...) and never create an
 * instance.
 */
public class ReadResponse {

    /**
     * Shared by every reader and by the OK-button listeners they register. The readers that take a
     * Context overwrite it on each call. readBankDistrictNamesResponse and
     * readOldDistrictNamesResponse do not take a Context, so they use whatever value the last such
     * call left here.
     */
    static Context context;

    /**
     * Reads mandal rows from "MANDAL_MASTER". For example,
     * {"logincode":"200","MANDAL_MASTER":[{"MANDAL_NAME":"A","MANDAL_ID":"7"}]} gives
     * [["Select","00"],["A","7"]]. It returns an empty list when the text cannot be parsed, when
     * "MANDAL_MASTER" is missing, or when the code is anything other than "200".
     */
    public static ArrayList<ArrayList<String>> readResponse(Context c, String responseJson){
        // Must be stored before any dialog code runs, because both the alert and the later click
        // handler read the static field and not the parameter.
        context=c;

        // Stays empty unless the "200" branch runs. Callers therefore get an empty list, never
        // null, whatever the outcome.
        ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
        try{
            // Text that is not a JSON object throws here, and the catch below then returns the
            // still-empty list.
            JSONObject jsonObjectResponse = new JSONObject(responseJson);
            // optString returns "" when the key is absent, so a missing message yields a dialog
            // with empty text rather than an exception.
            String responsemsg = jsonObjectResponse.optString("RESPONSE_MSG");
            // An absent code also becomes "", which matches none of the branches below, so the
            // method returns an empty list without showing anything.
            String code = jsonObjectResponse.optString("logincode");

            // The codes are digit strings, so ignoring case behaves the same as an exact match.
            // Codes other than "200", "204" and "205" fall through silently.
            if(code.equalsIgnoreCase("200")){
                // This is fetched before the placeholder row is added. If the array key is
                // missing, the exception leaves the list completely empty rather than holding only
                // the placeholder.
                JSONArray jsonArray = jsonObjectResponse.getJSONArray("MANDAL_MASTER");

                // The first row is a placeholder with id "00", so a selection at index 0 means
                // nothing was chosen. An empty array still returns this one row, giving a size of
                // 1.
                ArrayList<String> selectList = new ArrayList<String>();
                selectList.add("Select");
                selectList.add("00");
                data.add(selectList);

                // Rows keep the server's order, offset by one because of the placeholder.
                for(int i=0; i< jsonArray.length();i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ArrayList<String> list = new ArrayList<String>();
                    // getString throws if either key is missing from an element. The catch then
                    // returns the placeholder plus every row added before that element, which is a
                    // partial list.
                    list.add(jsonObject.getString("MANDAL_NAME"));
                    list.add(jsonObject.getString("MANDAL_ID"));
                    data.add(list);
                }
            }else if(code.equalsIgnoreCase("204")){
                // Shows the server's message as an alert. The list returned for this branch stays
                // empty.
                Dialog aDialog = AlertBox.showAlertDialog(context,responsemsg);
                // Looks up the OK button inside the dialog's own layout by the btnOk id.
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                // The listener reads the static context when the button is clicked, not when it is
                // registered. If another reader call replaces the field in between, the login
                // screen is started from that newer context.
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each click creates a new Intent that targets LoginActivity.
                        Intent i = new Intent(context, LoginActivity.class);
                        // CLEAR_TOP finishes the activities above an existing LoginActivity in the
                        // task, so pressing back does not return to the screen that got the error.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }else if(code.equalsIgnoreCase("205")){
                // Code "205" is handled exactly like "204": the same alert, the same redirect to
                // login, and an empty result.
                Dialog aDialog = AlertBox.showAlertDialog(context,responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }
        }
        catch(Exception e){

        }
        // The value returned here is the list as built at the point of success or failure, so it
        // can be full, partial or empty.
        return data;
    }

    /**
     * Same flow as readResponse, but it reads rows from "PANCHAYAT_MASTER" using the
     * PANCHAYAT_NAME and PANCHAYAT_ID keys.
     */
    public static ArrayList<ArrayList<String>> readPanchaythResponse(Context c, String responseJson) {
        // Replaces the shared context so that the dialog and its click handler use this caller.
        context=c;

        ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
        try{
            JSONObject jsonObjectResponse = new JSONObject(responseJson);
            String responsemsg = jsonObjectResponse.optString("RESPONSE_MSG");
            String loginCode = jsonObjectResponse.optString("logincode");

            if (loginCode.equalsIgnoreCase("200")){
                // A missing "PANCHAYAT_MASTER" array ends the method with an empty list, because
                // the placeholder row is added only after this lookup.
                JSONArray jsonArray = jsonObjectResponse.getJSONArray("PANCHAYAT_MASTER");
                ArrayList<String> selectList = new ArrayList<String>();
                selectList.add("Select");
                selectList.add("00");
                data.add(selectList);

                for(int i = 0; i< jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ArrayList<String> list = new ArrayList<String>();

                    // The name goes in first and the id second, keeping the index-0 name and
                    // index-1 id order that callers rely on.
                    list.add(jsonObject.getString("PANCHAYAT_NAME"));
                    list.add(jsonObject.getString("PANCHAYAT_ID"));
                    data.add(list);
                }
            }else if(loginCode.equalsIgnoreCase("204")){
                // The alert is shown with the context just stored, and the click handler reads the
                // field again later when the button is pressed.
                Dialog aDialog = AlertBox.showAlertDialog(context, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }else if(loginCode.equalsIgnoreCase("205")){
                Dialog aDialog = AlertBox.showAlertDialog(context,responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }
        }
        catch (Exception e){

        }
        // The result is empty for non-"200" codes and for parse failures, and partial if an
        // element lacks one of the two keys.
        return data;
    }

    /**
     * Same flow again, this time over "VILLAGE_MASTER" with the VILLAGE_NAME and VILLAGE_ID keys.
     */
    public static ArrayList<ArrayList<String>> readHabitationResponse(Context c, String responseJson) {
        context=c;

        ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
        try{
            JSONObject jsonObjectResponse = new JSONObject(responseJson);
            String responsemsg = jsonObjectResponse.optString("RESPONSE_MSG");
            String loginCode = jsonObjectResponse.optString("logincode");

            if (loginCode.equalsIgnoreCase("200")){
                // All rows come from this one array. Any other keys in the reply are ignored.
                JSONArray jsonArray = jsonObjectResponse.getJSONArray("VILLAGE_MASTER");
                ArrayList<String> selectList = new ArrayList<String>();
                selectList.add("Select");
                selectList.add("00");
                data.add(selectList);

                for(int i = 0; i< jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ArrayList<String> list = new ArrayList<String>();

                    // Both values are read with getString, so each must be present, although a
                    // numeric JSON value is returned as its text.
                    list.add(jsonObject.getString("VILLAGE_NAME"));
                    list.add(jsonObject.getString("VILLAGE_ID"));
                    data.add(list);
                }
            }else if(loginCode.equalsIgnoreCase("204")){
                Dialog aDialog = AlertBox.showAlertDialog(context, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }else if(loginCode.equalsIgnoreCase("205")){
                Dialog aDialog = AlertBox.showAlertDialog(context,responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }
        }
        catch (Exception e){

        }
        return data;
    }

    /**
     * Reads bank rows from "BANK_LIST". Unlike the other readers, the element keys here are
     * lowercase, bank_name and bank_code, and lookups are case-sensitive.
     */
    public static ArrayList<ArrayList<String>> readBankNamesResponse(Context c, String responseJson) {
        context=c;

        ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
        try{
            JSONObject jsonObjectResponse = new JSONObject(responseJson);
            String responsemsg = jsonObjectResponse.optString("RESPONSE_MSG");
            String loginCode = jsonObjectResponse.optString("logincode");

            if (loginCode.equalsIgnoreCase("200")){
                // If the key is missing, the method returns an empty list, even when "logincode"
                // is "200".
                JSONArray jsonArray = jsonObjectResponse.getJSONArray("BANK_LIST");
                ArrayList<String> selectList = new ArrayList<String>();
                selectList.add("Select");
                selectList.add("00");
                data.add(selectList);

                for(int i = 0; i< jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ArrayList<String> list = new ArrayList<String>();

                    // Index 0 holds the bank name and index 1 the bank code.
                    list.add(jsonObject.getString("bank_name"));
                    list.add(jsonObject.getString("bank_code"));
                    data.add(list);
                }
            }else if(loginCode.equalsIgnoreCase("204")){
                Dialog aDialog = AlertBox.showAlertDialog(context, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }else if(loginCode.equalsIgnoreCase("205")){
                Dialog aDialog = AlertBox.showAlertDialog(context,responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }
        }
        catch (Exception e){

        }
        return data;
    }

    /**
     * This reader takes no Context and never sets the field. Any "204" or "205" alert therefore
     * depends on an earlier call of a Context-taking reader having stored one.
     */
    public static ArrayList<ArrayList<String>> readBankDistrictNamesResponse(String responseJson) {

        ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
        try{
            JSONObject jsonObjectResponse = new JSONObject(responseJson);
            String responsemsg = jsonObjectResponse.optString("RESPONSE_MSG");
            // The status is read from "RESPONSE_CODE" here, not "logincode". A reply that uses
            // "logincode" would leave this empty and return an empty list.
            String loginCode = jsonObjectResponse.optString("RESPONSE_CODE");

            if (loginCode.equalsIgnoreCase("200")){
                // District rows come from "DISTRICT_MASTER" using the DIST_NAME and DIST_ID keys.
                JSONArray jsonArray = jsonObjectResponse.getJSONArray("DISTRICT_MASTER");
                ArrayList<String> selectList = new ArrayList<String>();
                selectList.add("Select");
                selectList.add("00");
                data.add(selectList);

                for(int i = 0; i< jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ArrayList<String> list = new ArrayList<String>();

                    list.add(jsonObject.getString("DIST_NAME"));
                    list.add(jsonObject.getString("DIST_ID"));
                    data.add(list);
                }
            }else if(loginCode.equalsIgnoreCase("204")){
                // The static context used here is whichever one the most recent Context-taking
                // reader stored.
                Dialog aDialog = AlertBox.showAlertDialog(context, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }else if(loginCode.equalsIgnoreCase("205")){
                Dialog aDialog = AlertBox.showAlertDialog(context,responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }
        }
        catch (Exception e){

        }
        return data;
    }

    /**
     * Works like readBankDistrictNamesResponse but reads "DISTRICT_MASTER_OLD". It also takes no
     * Context and relies on the static field for its alerts.
     */
    public static ArrayList<ArrayList<String>> readOldDistrictNamesResponse(String responseJson) {

        ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
        try{
            JSONObject jsonObjectResponse = new JSONObject(responseJson);
            // The alert text comes from "RESPONSE_REMARKS" in this reader, not "RESPONSE_MSG". A
            // reply that carries only "RESPONSE_MSG" shows an empty message.
            String responsemsg = jsonObjectResponse.optString("RESPONSE_REMARKS");
            String loginCode = jsonObjectResponse.optString("RESPONSE_CODE");

            if (loginCode.equalsIgnoreCase("200")){
                // The rows use the OLD_DIST_NAME and OLD_DIST_ID keys, read in the same
                // name-then-id order.
                JSONArray jsonArray = jsonObjectResponse.getJSONArray("DISTRICT_MASTER_OLD");
                ArrayList<String> selectList = new ArrayList<String>();
                selectList.add("Select");
                selectList.add("00");
                data.add(selectList);

                for(int i = 0; i< jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ArrayList<String> list = new ArrayList<String>();

                    list.add(jsonObject.getString("OLD_DIST_NAME"));
                    list.add(jsonObject.getString("OLD_DIST_ID"));
                    data.add(list);
                }
            }else if(loginCode.equalsIgnoreCase("204")){
                // Same redirect as the other readers, using the inherited static context.
                Dialog aDialog = AlertBox.showAlertDialog(context, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }else if(loginCode.equalsIgnoreCase("205")){
                Dialog aDialog = AlertBox.showAlertDialog(context,responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }
        }
        catch (Exception e){

        }
        return data;
    }

    /**
     * Reads account types from "ACCT_TYPE_DTLS" with the lowercase acct_type and acct_id keys, and
     * checks status with "logincode".
     */
    public static ArrayList<ArrayList<String>> readAccountTypeDetailsResponse(Context c, String responseJson) {
        context=c;

        ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
        try{
            JSONObject jsonObjectResponse = new JSONObject(responseJson);
            String responsemsg = jsonObjectResponse.optString("RESPONSE_MSG");
            String loginCode = jsonObjectResponse.optString("logincode");

            if (loginCode.equalsIgnoreCase("200")){
                // The placeholder is added only after this array is found, as in every reader.
                JSONArray jsonArray = jsonObjectResponse.getJSONArray("ACCT_TYPE_DTLS");
                ArrayList<String> selectList = new ArrayList<String>();
                selectList.add("Select");
                selectList.add("00");
                data.add(selectList);

                for(int i = 0; i< jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ArrayList<String> list = new ArrayList<String>();

                    // The account type text goes to index 0 and its id to index 1.
                    list.add(jsonObject.getString("acct_type"));
                    list.add(jsonObject.getString("acct_id"));
                    data.add(list);
                }
            }else if(loginCode.equalsIgnoreCase("204")){
                Dialog aDialog = AlertBox.showAlertDialog(context, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }else if(loginCode.equalsIgnoreCase("205")){
                Dialog aDialog = AlertBox.showAlertDialog(context,responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }
        }
        catch (Exception e){

        }
        return data;
    }

    /**
     * Reads branch rows from "BANKBRANCH_LIST". The id column here is the branch's IFSC code and
     * not a numeric id.
     */
    public static ArrayList<ArrayList<String>> readBankBranchNamesResponse(Context c, String responseJson) {
        context=c;

        ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
        try{
            JSONObject jsonObjectResponse = new JSONObject(responseJson);
            String responsemsg = jsonObjectResponse.optString("RESPONSE_MSG");
            String loginCode = jsonObjectResponse.optString("logincode");

            if (loginCode.equalsIgnoreCase("200")){
                // An empty branch array yields just the placeholder row.
                JSONArray jsonArray = jsonObjectResponse.getJSONArray("BANKBRANCH_LIST");
                ArrayList<String> selectList = new ArrayList<String>();
                selectList.add("Select");
                selectList.add("00");
                data.add(selectList);

                for(int i = 0; i< jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ArrayList<String> list = new ArrayList<String>();

                    list.add(jsonObject.getString("BRANCH_NAME"));
                    // Index 1 holds IFSC_CODE, so callers receive that code as the selected value.
                    list.add(jsonObject.getString("IFSC_CODE"));
                    data.add(list);
                }
            }else if(loginCode.equalsIgnoreCase("204")){
                Dialog aDialog = AlertBox.showAlertDialog(context, responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }else if(loginCode.equalsIgnoreCase("205")){
                Dialog aDialog = AlertBox.showAlertDialog(context,responsemsg);
                Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                });
            }
        }
        catch (Exception e){

        }
        return data;
    }

    /**
     * Builds a fixed six-row list in the same [name, id] shape as the readers, with ids "00" to
     * "05" in order. A new list is created on every call, so callers can change it freely.
     */
    public static ArrayList<ArrayList<String>> getCastList() {
        ArrayList<ArrayList<String>> castList = new ArrayList<ArrayList<String>>();
        ArrayList<String> cast = new ArrayList<String>();
        // The placeholder label here is lowercase "select", while the readers use "Select". Its id
        // is "00", the same as theirs.
        cast.add("select");
        cast.add("00");
        castList.add(cast);

        // Each row gets a fresh ArrayList. Reusing the previous one would make every row in
        // castList point to the same list.
        cast = new ArrayList<String>();
        cast.add("SC");
        cast.add("01");
        castList.add(cast);

        cast = new ArrayList<String>();
        cast.add("ST");
        cast.add("02");
        castList.add(cast);

        cast = new ArrayList<String>();
        cast.add("BC");
        cast.add("03");
        castList.add(cast);

        cast = new ArrayList<String>();
        cast.add("MINORITY");
        cast.add("04");
        castList.add(cast);

        cast = new ArrayList<String>();
        cast.add("OTHERS");
        cast.add("05");
        castList.add(cast);

        // Returns the six rows with the placeholder at index 0, followed by SC, ST, BC, MINORITY
        // and OTHERS.
        return castList;
    }

}
