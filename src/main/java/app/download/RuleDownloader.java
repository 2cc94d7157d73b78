package app.download;

import com.facebook.appevents.internal.FileDownloadTask;

import java.io.File;

/** Downloads a model or rule file in the background, handed on to the Facebook SDK's FileDownloadTask. */
public final class RuleDownloader {
    private final FileDownloadTask task;

    public RuleDownloader(String url, File destination, Listener listener) {
        // The task calls onDownloaded with the saved file; nothing else is kept here.
        task = new FileDownloadTask(url, destination, listener::onDownloaded);
    }

    public void execute() {
        // Starts the download in the background and returns at once.
        task.execute();
    }

    /** Told the file once it is saved; not told when the download fails. */
    public interface Listener {
        void onDownloaded(File file);
    }
}
