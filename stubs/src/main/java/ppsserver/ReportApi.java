// Part of the stand-in for the app's backend: change password.
package ppsserver;

public class ReportApi {
    private final Masters masters;
    private final LoginApi login;

    public ReportApi(Masters masters, LoginApi login) {
        this.masters = masters;
        this.login = login;
    }

    public void register(Router r) {
        r.post("rest/login/changePassword", this::changePassword);
    }

    /**
     * The login's form: USERDATA with USERNAME, PASSWORD (SHA-512 hex of the current password),
     * NEWPASSWORD (SHA-512 hex of the new one) and IMEI; the reply is login's {"result":[{logincode, MESSAGE}]}.
     * The user must hold an open session (login opens one for a 04 reply too).
     */
    Object changePassword(Req r) {
        String name = r.xml("USERNAME");
        String current = r.xml("PASSWORD"), fresh = r.xml("NEWPASSWORD");
        String code, message;
        if (!login.isLoggedIn(name)) {
            code = "207";
            message = "User is not logged in";
        } else if (!login.checkPassword(name, current)) {
            code = "08";
            message = "Current Password is incorrect";
        } else if (fresh == null || !fresh.trim().matches("[0-9a-fA-F]{128}")) {
            code = "08";
            message = "New Password is not valid";
        } else if (fresh.trim().equalsIgnoreCase(current.trim())) {
            code = "08";
            message = "New Password must differ from the Current Password";
        } else {
            login.setPasswordHash(name, fresh.trim());
            code = "01";
            message = "Password changed successfully. Please login again";
        }
        return Json.obj("result", Json.arr(Json.obj("logincode", code, "MESSAGE", message)));
    }
}
