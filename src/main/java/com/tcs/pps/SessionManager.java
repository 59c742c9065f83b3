package com.tcs.pps;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.a1429397.ppsmobile.SplashScreen;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The single editor created in the constructor serves every write. commit() writes synchronously
 * before each method returns.
 */
public class SessionManager {

    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    private static final String PREF_NAME = "User_Profile";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";

    // User name (make variable public to access from outside)
    public static final String KEY_NAME = "user_name";

    public static final String KEY_DISTRICT_ID = "district_id";
    public static final String KEY_MANDAL_ID = "mandal_id";
    public static final String KEY_PCC_CODE = "pcc_code";
    public static final String KEY_FIRST_NAME = "KEY_FIRST_NAME";
    public static final String KEY_NO_THUMBS_CAPTURED = "KEY_NO_THUMBS_CAPTURED";

    public static final String key_THUMB_NAME = "thumb_details"; // Thumb captured - Stored



    // Constructor
    public SessionManager(Context context){
        this._context = context;
        // Mode 0 is Context.MODE_PRIVATE.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Create login session
     * */
    public void createLoginSession(String name, String email, String pcc, String mandal_id, String firstName){
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);

        // Storing name in pref
        editor.putString(KEY_NAME, name);

        // Storing district id in pref
        editor.putString(KEY_DISTRICT_ID, email);

        // Storing mandal id in pref
        editor.putString(KEY_MANDAL_ID, mandal_id);

        // Storing pcc code in pref
        editor.putString(KEY_PCC_CODE, pcc);

        // Storing first name in pref
        editor.putString(KEY_FIRST_NAME, firstName);

        // commit changes
        editor.commit();
    }

    /**
     * Reads the login status; does not redirect
     * */
    public void checkLogin(){
        isLoggedIn();
    }



    /**
     * Get stored session data
     * */
    public HashMap<String, String> getUserDetails(){
        HashMap<String, String> user = new HashMap<String, String>();
        // A key never stored comes back as null in the map rather than being left out.
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        user.put(KEY_DISTRICT_ID, pref.getString(KEY_DISTRICT_ID, null));
        user.put(KEY_PCC_CODE, pref.getString(KEY_PCC_CODE, null));
        user.put(KEY_MANDAL_ID, pref.getString(KEY_MANDAL_ID, null));
        user.put(KEY_FIRST_NAME, pref.getString(KEY_FIRST_NAME, null));
        return user;
    }

    /**
     * Clear session details
     * */
    public void logoutUser(){
        // Clearing all data from Shared Preferences
        editor.clear();
        // Clearing also removes the stored thumbs and their count, not just the login fields.
        editor.commit();


        // After logout redirect user to the splash screen
        Intent i = new Intent(_context, SplashScreen.class);

        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Adds the new-task flag so the activity starts in a new task
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Starting splash screen
        _context.startActivity(i);
    }

    /**
     * Quick check for login
     * **/
    // Get Login State
    public boolean isLoggedIn(){
        // False when no login has been recorded or after a clear.
        return pref.getBoolean(IS_LOGIN, false);
    }



    /**
     * Appends one capture at slot count+1. With 2 stored, the data goes under "thumb_details3",
     * "thumb_details_ID_3" and "thumb_details_NAME_3", and the count then becomes 3.
     */
    public boolean setFingerinsession(String thumbBase64, String id, String name){
        int NoPresent = getNoOfThumbsCaptured()+1;
        editor.putString(key_THUMB_NAME + (getNoOfThumbsCaptured()+1), thumbBase64);
        editor.putString(key_THUMB_NAME+"_ID_"+(getNoOfThumbsCaptured()+1), id);
        editor.putString(key_THUMB_NAME+"_NAME_"+(getNoOfThumbsCaptured()+1), name);

        editor.commit();
        // The count is committed only after the slot data, so the count never points at a slot
        // whose entries are not yet stored.
        setNoOfThumbeCaptured(NoPresent);

        return true;
    }

    public HashMap<String, String> getFingerfromSession(){
        HashMap<String, String> fingerdata = new HashMap<String, String>();
        // Returns only the base64 values, keyed "thumb_details1" up to the stored count. An empty
        // map means nothing was captured.
        for(int i =1 ;i<=getNoOfThumbsCaptured();i++) {
            fingerdata.put(key_THUMB_NAME + i, pref.getString(key_THUMB_NAME + i, null));
        }
        return fingerdata;
    }

    public ArrayList<ArrayList<String>> getFingermapfromSession(){
        HashMap<String, String> fingerdata = new HashMap<String, String>();
        ArrayList<ArrayList<String>> fingerfingerdetails = new ArrayList<>();
        // Each inner list holds, in order: a label "fingerN", the id, the base64 data, and the
        // name, which falls back to "No Name".
        for(int i =1 ;i<=getNoOfThumbsCaptured();i++) {
            ArrayList <String> finger = new ArrayList <>();
            finger.add("finger"+i);
            finger.add(pref.getString(key_THUMB_NAME+"_ID_" + i, null));
            finger.add(pref.getString(key_THUMB_NAME+"" + i, null));
            finger.add(pref.getString(key_THUMB_NAME+"_NAME_" + i, "No Name"));

            fingerfingerdetails.add(finger);
        }
        return fingerfingerdetails;
    }


    public boolean setNoOfThumbeCaptured(int no){
        editor.putInt(KEY_NO_THUMBS_CAPTURED, no);

        editor.commit();

        return true;
    }

    public int getNoOfThumbsCaptured(){
        return pref.getInt(KEY_NO_THUMBS_CAPTURED, 0);

    }



    /**
     * Wipes the whole preference file, including the login flag and thumb count.
     */
    public void clearSession(){
        editor.clear();
        editor.commit();

    }

}
