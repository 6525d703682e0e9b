package com.briralin.lac;

import com.briralin.geolocate.GeoIPService;
import com.google.common.base.Strings;

import common.config.tools.file.monitor.SingleFileMonitor;

import org.apache.commons.io.FilenameUtils;

public class LACTools {
    /**
     * Single shared config. Reloads change this object in place.
     */
    private static LACConfig lacConfig = new LACConfig();

    /**
     * 加载 GeoIP 数据库
     * @param geoDB
     */
    public static void loadGeoDB(String geoDB) {
        GeoIPService.loadGeoIpData(geoDB);
    }

    /**
     * load lacConfig and monitor the file for changes
     * @param path
     * @param filename
     * @param interval
     */
    public static void loaderCfg(String path, String filename, long interval) {
        // The listener matches only on the base name of filename.
        new SingleFileMonitor(interval)
                .monitorFile(path, filename,
                new LACConfigLoadListener(lacConfig,FilenameUtils.getName(filename)))
                .start();
    }

    /**
     * load lacConfig and monitor the file for changes
     * @param filename
     * @param interval
     */
    public static void loaderCfg(String filename, long interval) {
        new SingleFileMonitor(interval)
                .monitorFile(filename,
                        new LACConfigLoadListener(lacConfig,FilenameUtils.getName(filename)))
                .start();
    }

    public static boolean isACLEnable(){
        return lacConfig.getUseACL() != 0;
    }

    /**
     * Checks the did whitelist, then the host lists, then the region lists.
     * If region is empty it is looked up from the host.
     */
    public static boolean isHostPermit(String did, String host, String region) {
        // did must not be null. It is lowercased, so whitelist entries only match when stored in
        // lowercase.
        if (lacConfig.getDidWhiteList().contains(did.toLowerCase())) {
            return true;
        }

        String hostLowerCase = Strings.nullToEmpty(host).toLowerCase();

        // The region is looked up from the host only when the caller passes none.
        if(Strings.isNullOrEmpty(region)) {
            region = GeoIPService.getCountry(host);
        }
        String regionLowerCase = Strings.nullToEmpty(region).toLowerCase();
        LACConfigBlackWhiteList hostBWList = lacConfig.getHost();
        LACConfigBlackWhiteList regionBWList = null;

        // Order of precedence: did whitelist, host whitelist, host blacklist, then region.
        if (!lacConfig.isWhiteListEmpty(hostBWList) && hostBWList.getWhitelist().contains(hostLowerCase)) {
           return true;
        }

        if (!lacConfig.isBlackListEmpty(hostBWList) && hostBWList.getBlacklist().contains(hostLowerCase)) {
            return false;
        }

        // When the region cannot be resolved, skipNullOrEmpty alone decides the result.
        if (Strings.isNullOrEmpty(regionLowerCase)) {
            if(lacConfig.getSkipNullOrEmpty() == 0){
                return false;
            }else {
                return true;
            }
        } else {
            regionBWList = lacConfig.getRegion();
        }

        // A non-empty region whitelist admits only the listed regions, and the blacklist is then
        // never consulted.
        if (!lacConfig.isWhiteListEmpty(regionBWList)) {
            return regionBWList.getWhitelist().contains(regionLowerCase) ? true : false;
        }

        if (!lacConfig.isBlackListEmpty(regionBWList)) {
            return regionBWList.getBlacklist().contains(regionLowerCase) ? false : true;
        }

        // With no rule matching and no region lists set, access is allowed.
        return true;

    }
}
