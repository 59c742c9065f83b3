/*
 * Validates the three password fields, posts them as an XML USERDATA document through RestService,
 * and turns the JSON reply into a dialog. Submit runs validatedetails and then changePassword. The
 * reply passes through parseChangePasswordResponse to showMessage, whose flag decides whether OK
 * also goes to LoginActivity.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.example.a1429397.ppsmobile.databinding.FragmentChangePasswordBinding;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;
import com.tcs.pps.Helper;
import com.tcs.pps.network.ResponseListener;
import com.tcs.pps.network.RestService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Change of the logged-in user's password: current, new and confirmed password. The start screen
 * when login answers 04; after a change the user logs in again with the new password.
 */
public class ChangePasswordFragment extends Fragment {

    /**
     * Same form as the login: USERDATA posted as text/xml, passwords as SHA-512 hex.
     */
    public static final String CHANGE_PASSWORD_URL = Config.server_url + "rest/login/changePassword";

    private FragmentChangePasswordBinding binding;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false);
        // Created with the view; neither the back key nor a touch outside closes it while the
        // request runs.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validatedetails()) {
                    changePassword();
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * The first failing check wins and is shown, and null means all checks passed. Only network
     * availability is tested, not an actual connection; the current password is not compared
     * locally, and the confirmation must equal the new password character for character.
     */
    private boolean validatedetails() {
        String message = null;
        if (!Helper.isNetworkAvailable(getActivity())) {
            message = "Please check internet connectivity ";
        } else if (binding.currentPassword.getText().toString().isEmpty()) {
            message = "Please Enter Current Password";
        } else if (binding.newPassword.getText().toString().isEmpty()) {
            message = "Please Enter New Password";
        } else if (!binding.newPassword.getText().toString().equals(binding.confirmPassword.getText().toString())) {
            message = "New Password and Confirm Password do not match";
        }
        if (message != null) {
            showMessage(message, false);
        }
        return message == null;
    }

    /**
     * The username is escaped with htmlEncode, so characters such as < and & stay text inside the
     * element; both passwords go in as LoginActivity.getSHA512 output.
     */
    private String generatexml() {
        return "<USERDATA><USERNAME>" + TextUtils.htmlEncode(Common.getUsername()) + "</USERNAME><PASSWORD>"
                + LoginActivity.getSHA512(binding.currentPassword.getText().toString())
                + "</PASSWORD><NEWPASSWORD>"
                + LoginActivity.getSHA512(binding.newPassword.getText().toString())
                + "</NEWPASSWORD><IMEI>" + Config.getIMEINumber() + "</IMEI></USERDATA>";
    }

    private void changePassword() {
        progressDialog.show();
        try {
            RestService call = new RestService(getActivity(), new ResponseListener() {
                @Override
                public void onSuccess(int responseCode, String response) {
                    progressDialog.dismiss();
                    // An empty success body shows nothing; the progress dialog just closes.
                    if (!response.equalsIgnoreCase("")) {
                        parseChangePasswordResponse(response);
                    }
                }

                @Override
                public void onError(int responseCode, String error) {
                    progressDialog.dismiss();
                    Helper.AlertBox(getActivity(), getResources().getString(R.string.unable_to_process_your_request));
                }
            }, 200, CHANGE_PASSWORD_URL, "", "POST", generatexml(), true, getResources().getString(R.string.waitText));
            // The body is XML, so the content type must be set before execute.
            call.setContentType("text/xml");
            call.execute();
        } catch (Exception e) {
            // A failure while building or starting the call only closes the dialog and logs the
            // error; the user sees no message.
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * {"result":[{"logincode","MESSAGE"}]} as the login answers: "01" changed, so the user logs in
     * again; any other code only shows MESSAGE.
     */
    private void parseChangePasswordResponse(String response) {
        try {
            // Only the first element of result is read; a missing array, element or key throws
            // JSONException and shows the generic message.
            JSONObject result = new JSONObject(response).getJSONArray("result").getJSONObject(0);
            // For example, logincode "01" passes true, so OK leads to login; "02" passes false,
            // and OK only closes the dialog.
            showMessage(result.getString("MESSAGE"), result.getString("logincode").equalsIgnoreCase("01"));
        } catch (JSONException e) {
            e.printStackTrace();
            showMessage(getResources().getString(R.string.unable_to_process_your_request), false);
        }
    }

    /**
     * toLogin is final so the click handler can read it; CLEAR_TOP brings an existing
     * LoginActivity forward and closes the screens above it.
     */
    private void showMessage(String message, final boolean toLogin) {
        final Dialog aDialog = AlertBox.showAlertDialog(getActivity(), message);
        Button okbtn = (Button) aDialog.findViewById(R.id.btnOk);
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                if (toLogin) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped here so the fragment does not hold the destroyed views; binding must not be read
        // after this point.
        binding = null;
    }
}
