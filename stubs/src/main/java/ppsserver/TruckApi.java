// Part of the stand-in for the app's backend: truck sheets, GLT and vehicles.
package ppsserver;

public class TruckApi {
    private final Masters masters;
    private final LoginApi login;

    public TruckApi(Masters masters, LoginApi login) {
        this.masters = masters;
        this.login = login;
    }

    public void register(Router r) {
    }
}
