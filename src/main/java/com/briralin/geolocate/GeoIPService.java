/*
 * Keeps one process-wide MaxMind LookupService, cached in memory by loadGeoIpData, and maps a host
 * to its country code. getCountry gives null before any successful load, and also for addresses
 * the database reports as '--'.
 */
package com.briralin.geolocate;

import com.maxmind.geoip.LookupService;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeoIPService {
    private static final Logger logger = LoggerFactory.getLogger(GeoIPService.class);

    private static LookupService lookupService;

    public static void loadGeoIpData(String geoDB) {
        try {
            lookupService = new LookupService(geoDB, LookupService.GEOIP_MEMORY_CACHE);
            logger.info("GeoIP database loaded. [{}]", geoDB);
        } catch (IOException e) {
            // A failed load is only logged, so any database loaded earlier stays in use.
            logger.error("GeoIP database load failed. [{}]", geoDB, e);
        }
    }

    public static String getCountry(String host) {
        if (lookupService == null) {
            return null;
        }
        String code = lookupService.getCountry(host).getCode();
        return "--".equals(code) ? null : code;
    }
}
