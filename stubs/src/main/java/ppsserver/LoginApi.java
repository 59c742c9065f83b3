// Part of the stand-in for the app's backend: app version check, login, logout and the logged-in sessions.
package ppsserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LoginApi {

    public static class User {
        public String username, passwordHash, roleId, designation, firstName, mobile, ppcCode;
        public boolean mustChangePassword;
    }

    public static class Session {
        public final String id, user, imei;
        public final long since = System.currentTimeMillis();

        Session(String id, String user, String imei) {
            this.id = id;
            this.user = user;
            this.imei = imei;
        }
    }

    static class Seed {
        String appVersion, apkPath;
        List<User> users = new ArrayList<>();
    }

    private final Masters masters;
    private final String apkPath;
    private volatile String appVersion;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Session> byUser = new ConcurrentHashMap<>();
    private final Map<String, Session> byId = new ConcurrentHashMap<>();

    public LoginApi(Masters masters) {
        this.masters = masters;
        Seed seed = Json.load("login.json", Seed.class);
        appVersion = seed.appVersion;
        apkPath = seed.apkPath;
        for (User u : seed.users) users.put(u.username, u);
    }

    public void register(Router r) {
        r.get("rest/procrement/getmobileversion/", this::versionCheck);
        r.post("rest/login/loginVerification", this::login);
        r.post("rest/login/logout", this::logout);
    }

    Object versionCheck(Req r) {
        String status = appVersion.equals(r.param(0)) ? "MATCH" : "MISMATCH";
        return Json.obj("APK_VERSION_DTLS", Json.arr(Json.obj("VERSION_STATUS", status, "VERSION_URL", r.baseUrl() + apkPath)));
    }

    Object login(Req r) {
        String name = trim(r.xml("USERNAME"));
        User u = user(name);
        if (u == null || !checkPassword(name, r.xml("PASSWORD")))
            return result(Json.obj("logincode", "08", "MESSAGE", "Invalid Username or Password"));
        Session s = open(u.username, trim(r.xml("IMEI")));
        Masters.Ppc ppc = masters.ppc(u.ppcCode);
        return result(Json.obj(
                "logincode", u.mustChangePassword ? "04" : "01",
                "MESSAGE", u.mustChangePassword ? "Please change your password" : "Login Successful",
                "logUserId", u.username,
                "logUserDistId", ppc.districtId,
                "logPPCCode", ppc.code,
                "ogUserMandalId", ppc.mandalId,
                "logFirstName", u.firstName,
                "logUserDesigName", u.designation,
                "Session_Id", s.id,
                "logMobileNo", u.mobile,
                "logUserRoleId", u.roleId));
    }

    Object logout(Req r) {
        String name = trim(r.xml("USERNAME"));
        if (name == null || !isLoggedIn(name))
            return result(Json.obj("logincode", "207", "MESSAGE", name == null || name.isEmpty() ? "User is not logged in" : "User " + name + " is not logged in"));
        close(name);
        return result(Json.obj("logincode", "206", "MESSAGE", "Logged out successfully"));
    }

    private static Object result(Object row) {
        return Json.obj("result", Json.arr(row));
    }

    private static String trim(String s) {
        return s == null ? null : s.trim();
    }

    private synchronized Session open(String user, String imei) {
        close(user);
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), user, imei);
        byUser.put(user, s);
        byId.put(s.id, s);
        return s;
    }

    private synchronized void close(String user) {
        Session old = byUser.remove(user);
        if (old != null) byId.remove(old.id);
    }

    /** The app version the server holds as current ("2.2" from login.json); the app sends its own to be matched. */
    public String appVersion() {
        return appVersion;
    }

    public void setAppVersion(String version) {
        appVersion = version;
    }

    public User user(String username) {
        return username == null ? null : users.get(username.trim());
    }

    public List<User> users() {
        return new ArrayList<>(users.values());
    }

    public boolean isLoggedIn(String user) {
        return user != null && byUser.containsKey(user.trim());
    }

    /** The user's open session, or null. */
    public Session session(String user) {
        return user == null ? null : byUser.get(user.trim());
    }

    /** The user name a session id belongs to, or null when the id is unknown or closed. */
    public String userOfSession(String sessionId) {
        Session s = sessionId == null ? null : byId.get(sessionId);
        return s == null ? null : s.user;
    }

    /** True when user is logged in with exactly this session id. */
    public boolean sessionValid(String user, String sessionId) {
        Session s = session(user);
        return s != null && s.id.equals(sessionId);
    }

    /** Compares the SHA-512 hex the app sends with the stored hash. */
    public boolean checkPassword(String user, String sha512Hex) {
        User u = user(user);
        return u != null && sha512Hex != null && u.passwordHash.equalsIgnoreCase(sha512Hex.trim());
    }

    /** Stores a new password hash and lifts the must-change flag; false for an unknown user. */
    public synchronized boolean setPasswordHash(String user, String sha512Hex) {
        User u = user(user);
        if (u == null) return false;
        u.passwordHash = sha512Hex.toLowerCase();
        u.mustChangePassword = false;
        return true;
    }

    /** The lowercase, zero-padded SHA-512 hex of a password, as the app computes it. */
    public static String sha512(String plain) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-512").digest(plain.getBytes(StandardCharsets.UTF_8));
            return String.format("%0128x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
