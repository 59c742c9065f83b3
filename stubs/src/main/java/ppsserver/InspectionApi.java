// Part of the stand-in for the app's backend: mill inspection, geo tag, grievance, RBK checklist, basic details and hamalies.
package ppsserver;

public class InspectionApi {
    private final Masters masters;
    private final LoginApi login;

    public InspectionApi(Masters masters, LoginApi login) {
        this.masters = masters;
        this.login = login;
    }

    public void register(Router r) {
    }
}
