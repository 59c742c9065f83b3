// Part of the stand-in for the app's backend: the HTTP server that holds every area and its in-memory state.
package ppsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PpsServer {
    public final Router router = new Router();
    public final Masters masters = new Masters();
    public final LoginApi login = new LoginApi(masters);
    public final FarmerApi farmer = new FarmerApi(masters, login);
    public final ProcurementApi procurement = new ProcurementApi(masters, login, farmer);
    public final TruckApi trucks = new TruckApi(masters, login, procurement);
    public final InspectionApi inspection = new InspectionApi(masters, login);
    public final ReportApi reports = new ReportApi(masters, login);

    private final HttpServer http;
    private final ExecutorService pool;

    private PpsServer(int port) throws IOException {
        login.register(router);
        farmer.register(router);
        procurement.register(router);
        trucks.register(router);
        inspection.register(router);
        reports.register(router);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", router);
        pool = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "ppsserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with freshly seeded state on 127.0.0.1:port (0 picks a free port). */
    public static PpsServer start(int port) {
        try {
            return new PpsServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", the base every app URL ("rest/...") is appended to. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        PpsServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("PPS stub server at " + s.url() + " (run the app with -Dpps.server_url=" + s.url() + ")");
    }
}
