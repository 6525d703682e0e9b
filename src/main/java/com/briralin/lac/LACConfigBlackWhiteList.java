/*
 * Holds a pair of allow and deny string lists, shaped like the 'host' and 'region' objects in the
 * test configs; a list missing from the config is left unset.
 */
package com.briralin.lac;

import java.util.List;

public class LACConfigBlackWhiteList extends AbstractPrintable {

    private List<String> whitelist;
    private List<String> blacklist;

    public List<String> getWhitelist() {
        return whitelist;
    }

    public void setWhitelist(List<String> whitelist) {
        this.whitelist = whitelist;
    }

    public List<String> getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(List<String> blacklist) {
        this.blacklist = blacklist;
    }
}
