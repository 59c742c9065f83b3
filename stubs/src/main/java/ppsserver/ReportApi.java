// Part of the stand-in for the app's backend: change password and reports.
package ppsserver;

public class ReportApi {
    private final Masters masters;
    private final LoginApi login;

    public ReportApi(Masters masters, LoginApi login) {
        this.masters = masters;
        this.login = login;
    }

    public void register(Router r) {
    }
}
