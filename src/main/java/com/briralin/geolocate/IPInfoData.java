/*
 * Holds one IP lookup result as strings with getters only. Nothing in this class sets the fields,
 * so whatever builds an instance must write them directly, and any field left unset reads as null.
 */
package com.briralin.geolocate;

public class IPInfoData {
    private String ip;
    private String hostname;
    private String city;
    private String region;
    private String country;
    private String loc;
    private String org;

    public String getIp() {
        return ip;
    }

    public String getHostname() {
        return hostname;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public String getLoc() {
        return loc;
    }

    public String getOrg() {
        return org;
    }
}
