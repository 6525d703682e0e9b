/*
 * Runs LACTools against JSON configs written to a temporary folder. One test checks permit
 * decisions under ID, host and region lists, and the other checks that a rewritten file is picked
 * up in the background. The GeoIP database loads once per class because an empty region argument
 * is resolved by lookup.
 */
package com.briralin.lac;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LACToolsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void loadGeoDB() {
        LACTools.loadGeoDB("/usr/share/GeoIP/GeoIP.dat");
    }

    private File writeConfig(String json) throws Exception {
        File file = new File(folder.getRoot(), "livetv-lac.json");
        // Single quotes become double quotes so the JSON can be written inline, and every call
        // overwrites the same file name, which the reload test relies on.
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void hostPermitRules() throws Exception {
        File file = writeConfig("{'useACL':1,'didWhiteList':['dev-1'],'host':{'whitelist':['114.114.114.114'],"
                + "'blacklist':['8.8.4.4']},'region':{'whitelist':['us']},'skipNullOrEmpty':1}");
        LACTools.loaderCfg(file.getPath(), 1000);

        assertTrue(LACTools.isACLEnable());
        // A didWhiteList ID passes despite a blacklisted host and the region CN, and 'DEV-1'
        // matching 'dev-1' shows that IDs, like regions ('US' against 'us'), compare
        // case-insensitively.
        assertTrue(LACTools.isHostPermit("DEV-1", "8.8.4.4", "CN"));
        assertTrue(LACTools.isHostPermit("dev-2", "114.114.114.114", ""));
        assertFalse(LACTools.isHostPermit("dev-2", "8.8.4.4", ""));
        assertTrue(LACTools.isHostPermit("dev-2", "223.5.5.5", "US"));
        assertFalse(LACTools.isHostPermit("dev-2", "8.8.8.8", "CN"));
        assertTrue(LACTools.isHostPermit("dev-2", "8.8.8.8", ""));
        assertFalse(LACTools.isHostPermit("dev-2", "223.5.5.5", ""));
        assertTrue(LACTools.isHostPermit("dev-2", "10.0.0.1", ""));
    }

    @Test
    public void reloadsChangedFile() throws Exception {
        File file = writeConfig("{'useACL':0}");
        LACTools.loaderCfg(file.getParent(), file.getName(), 100);
        assertFalse(LACTools.isACLEnable());
        assertTrue(LACTools.isHostPermit("dev-2", "223.5.5.5", ""));

        writeConfig("{'useACL':1,'region':{'blacklist':['cn']},'skipNullOrEmpty':0}");
        // The reload happens off the test thread, so the test polls for up to 100 × 100 ms = 10 s.
        for (int i = 0; i < 100 && !LACTools.isACLEnable(); i++) {
            Thread.sleep(100);
        }
        assertTrue(LACTools.isACLEnable());
        assertFalse(LACTools.isHostPermit("dev-2", "223.5.5.5", ""));
        assertTrue(LACTools.isHostPermit("dev-2", "8.8.8.8", ""));
        assertFalse(LACTools.isHostPermit("dev-2", "10.0.0.1", ""));
    }
}
