// Stand-in for the common.config.tools library, which no registry serves.
package common.config.tools.file.monitor;

import java.io.File;

import org.apache.commons.io.filefilter.NameFileFilter;
import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;

public class SingleFileMonitor {
    private final FileAlterationMonitor monitor;
    private File file;
    private FileAlterationListener listener;

    public SingleFileMonitor(long interval) {
        monitor = new FileAlterationMonitor(interval);
        monitor.setThreadFactory(r -> {
            Thread thread = new Thread(r, "SingleFileMonitor");
            thread.setDaemon(true);
            return thread;
        });
    }

    public SingleFileMonitor monitorFile(String path, String filename, FileAlterationListener listener) {
        return monitorFile(new File(path, filename).getPath(), listener);
    }

    public SingleFileMonitor monitorFile(String filename, FileAlterationListener listener) {
        file = new File(filename).getAbsoluteFile();
        this.listener = listener;
        FileAlterationObserver observer = new FileAlterationObserver(file.getParentFile(), new NameFileFilter(file.getName()));
        observer.addListener(listener);
        monitor.addObserver(observer);
        return this;
    }

    public void start() {
        if (file.exists()) {
            listener.onFileCreate(file);
        }
        try {
            monitor.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
