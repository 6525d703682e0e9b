// Stand-in for the common.config.tools library, which no registry serves.
package common.config.tools.file.monitor;

import java.util.Map;

import org.apache.commons.io.monitor.FileAlterationListenerAdaptor;

public abstract class JsonChangeListener extends FileAlterationListenerAdaptor {

    public JsonChangeListener(boolean flag, Map params, Map options) {
    }
}
