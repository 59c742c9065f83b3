// Part of the stand-in for the app's backend: farmer registration, farmer edit and land details.
package ppsserver;

public class FarmerApi {
    private final Masters masters;
    private final LoginApi login;

    public FarmerApi(Masters masters, LoginApi login) {
        this.masters = masters;
        this.login = login;
    }

    public void register(Router r) {
    }
}
