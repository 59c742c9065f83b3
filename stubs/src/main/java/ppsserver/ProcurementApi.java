// Part of the stand-in for the app's backend: schedules, procurement, FTO and open market.
package ppsserver;

public class ProcurementApi {
    private final Masters masters;
    private final LoginApi login;

    public ProcurementApi(Masters masters, LoginApi login) {
        this.masters = masters;
        this.login = login;
    }

    public void register(Router r) {
    }
}
