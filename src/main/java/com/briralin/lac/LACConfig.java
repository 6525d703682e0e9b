/*
 * Holds access-control settings: an on/off flag, a device-id allow list, black and white lists for
 * hosts and for regions, and a flag for how an empty region is treated. The isEmpty helpers let
 * callers test a possibly null list pair in one call, counting a null config or a null list the
 * same as an empty one.
 */
package com.briralin.lac;

import com.google.common.collect.Lists;

import java.util.List;

public class LACConfig extends AbstractPrintable {

    private int useACL = 0; //0 disable, 1 enable
    /**
     * Starts as an empty list, so contains checks work before any configuration has been loaded.
     */
    private List<String> didWhiteList = Lists.newArrayList();
    /**
     * Null until set; the helpers below treat null as having no entries.
     */
    private LACConfigBlackWhiteList region ;
    private LACConfigBlackWhiteList host ;
    private int skipNullOrEmpty = 1;//0 false , 1 true;

    public int getUseACL() {
        return useACL;
    }

    public void setUseACL(int useACL) {
        this.useACL = useACL;
    }


    public LACConfigBlackWhiteList getRegion() {
        return region;
    }

    public void setRegion(LACConfigBlackWhiteList region) {
        this.region = region;
    }

    public LACConfigBlackWhiteList getHost() {
        return host;
    }

    public void setHost(LACConfigBlackWhiteList host) {
        this.host = host;
    }

    public List<String> getDidWhiteList() {
        return didWhiteList;
    }

    public void setDidWhiteList(List<String> didWhiteList) {
        this.didWhiteList = didWhiteList;
    }

    public boolean isEmpty(LACConfigBlackWhiteList config){
        if(config == null){
            return true;
        }
        // True only when both lists are empty; one list with entries makes the whole pair
        // non-empty.
        if(isWhiteListEmpty(config) && isBlackListEmpty(config)){
            return true;
        }
        return false;
    }

    public boolean isWhiteListEmpty(LACConfigBlackWhiteList config){
        if(config == null){
            return true;
        }
        // A null list counts as empty, so a config that omits the whitelist behaves as if it had
        // none.
        if(config.getWhitelist() == null || config.getWhitelist().size() == 0){
            return true;
        }
        return false;
    }

    public boolean isBlackListEmpty(LACConfigBlackWhiteList config){
        if(config == null){
            return true;
        }
        if(config.getBlacklist() == null || config.getBlacklist().size() == 0){
            return true;
        }
        return false;
    }

    public int getSkipNullOrEmpty() {
        return skipNullOrEmpty;
    }

    public void setSkipNullOrEmpty(int skipNullOrEmpty) {
        this.skipNullOrEmpty = skipNullOrEmpty;
    }
}
