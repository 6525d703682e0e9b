// Stand-in for the ipinfo.io web service: answers GET /{ip}/json from the GeoIP country database.
package ipinfo;

import com.google.gson.JsonObject;
import com.maxmind.geoip.LookupService;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class IpInfoServer {

    public static HttpServer start(int port, String geoDB) throws IOException {
        LookupService lookupService = new LookupService(geoDB, LookupService.GEOIP_MEMORY_CACHE);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String ip = exchange.getRequestURI().getPath().split("/")[1];
            String country = lookupService.getCountry(ip).getCode();
            // Only ip and country are sent, whereas ipinfo.io also returns fields such as
            // hostname, city, region, loc and org.
            JsonObject json = new JsonObject();
            json.addProperty("ip", ip);
            if (!"--".equals(country)) {
                json.addProperty("country", country);
            }
            byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("ipinfo stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }
}
