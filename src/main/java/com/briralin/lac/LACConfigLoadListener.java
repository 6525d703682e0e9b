/*
 * Reloads access-control settings when the watched JSON file is created or changed. Both events
 * pass through loadACLConfig, which ignores files with another name and parses the rest into a new
 * LACConfig. Its fields are then copied into the instance given to the constructor, so every
 * holder of that reference sees the new values.
 */
package com.briralin.lac;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import common.config.tools.config.loader.json.JsonSerialize;
import common.config.tools.file.monitor.JsonChangeListener;

import java.io.File;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LACConfigLoadListener extends JsonChangeListener {

    private static final Logger logger = LoggerFactory.getLogger(LACConfigLoadListener.class);

    private LACConfig aclConfig;
    private String fileName = "livetv-lac.json";

    public LACConfigLoadListener(LACConfig aclConfig, String fileName){
        super(false, Maps.newHashMap(), Maps.newHashMap());
        this.aclConfig = aclConfig;
        // A null or empty name keeps the default file name.
        if(!Strings.isNullOrEmpty(fileName)){
            this.fileName = fileName;
        }
    }

    @Override
    public void onFileCreate(File file) {
        loadACLConfig(file);
    }

    @Override
    public void onFileChange(File file) {
        loadACLConfig(file);
    }

    private void loadACLConfig(File file){
        // Only the base name is compared, case-insensitively: "/conf/LIVETV-LAC.json" gives
        // "LIVETV-LAC.json", which matches the default.
        String fn = FilenameUtils.getName(file.getName());
        if(!fileName.equalsIgnoreCase(fn)){
            return;
        }

        LACConfig newACLConfig = JsonSerialize.loadJson(file, new TypeReference<LACConfig>() {});
        // If parsing yields null, the current settings stay unchanged.
        if(newACLConfig != null){
            // The fields are copied instead of replacing the object, so the reference shared at
            // construction stays valid.
            aclConfig.setUseACL(newACLConfig.getUseACL());
            aclConfig.setDidWhiteList(newACLConfig.getDidWhiteList());
            aclConfig.setHost(newACLConfig.getHost());
            aclConfig.setRegion(newACLConfig.getRegion());
            aclConfig.setSkipNullOrEmpty(newACLConfig.getSkipNullOrEmpty());
            logger.info("LAC Load config. [{}]", aclConfig.toString());
        }
    }
}
