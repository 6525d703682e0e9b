package com.briralin.geolocate;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import ipinfo.IpInfoServer;

import org.junit.Test;

public class IPInfoServiceTest {

    @Test
    public void getIPInfoDataThroughProxy() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back through getAddress.
        HttpServer server = IpInfoServer.start(0, "/usr/share/GeoIP/GeoIP.dat");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            IPInfoData data = IPInfoService.getIPInfoData("8.8.8.8");
            assertEquals("8.8.8.8", data.getIp());
            assertEquals("US", data.getCountry());
        } finally {
            server.stop(0);
        }
    }
}
