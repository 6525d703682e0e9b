/*
 * Fetches geolocation data for an IP address from ipinfo.io: getIPInfoData puts the address into
 * the URL, getUrlContent downloads the response's body text, and Gson maps that text onto
 * IPInfoData.
 */
package com.briralin.geolocate;

import com.google.gson.Gson;

import org.jsoup.Jsoup;

public class IPInfoService {
    private static final String IPINFO_BASE_URL = "http://ipinfo.io/%s/json";

    public static IPInfoData getIPInfoData(String ip) throws Exception {
        Gson gson = new Gson();
        String jsonStr = getUrlContent(String.format(IPINFO_BASE_URL, ip));
        return gson.fromJson(jsonStr, IPInfoData.class);
    }

    public static String getUrlContent(String url) throws Exception {
        // Error statuses and any content type are accepted, so whatever text comes back goes to
        // Gson; the timeout is 60 seconds.
        return Jsoup.connect(url).header("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:29.0) Gecko/20100101 Firefox/29.0")
                .validateTLSCertificates(true)
                .ignoreHttpErrors(true).ignoreContentType(true)
                .timeout(60000).get().body().text();
    }
}
