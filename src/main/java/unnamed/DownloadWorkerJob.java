/*
 * Downloads a release's APK as a two-argument suspend lambda. invoke makes a fresh copy through
 * create and runs its body, which streams the URL's response into a cache file, reports the
 * fraction read to the listener, and returns the File.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The download itself, run on the services' dispatcher: fetches the release's APK into the app's
 * cache with the project's HttpClient and reports the fraction read to the listener.
 */
public final class DownloadWorkerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ApkDownloader downloader;
    private final AppInfo info;
    private final ProgressListener listener;
    private final CoroutineDispatcher dispatcher;

    public DownloadWorkerJob(ApkDownloader downloader, AppInfo info, Continuation<?> completion, ProgressListener listener, CoroutineDispatcher dispatcher) {
        // Arity 2: invoke takes the scope and the completion.
        super(2, completion);
        this.downloader = downloader;
        this.info = info;
        this.listener = listener;
        this.dispatcher = dispatcher;
    }

    @Override
    public Continuation<?> create(Continuation<?> completion, Object value) {
        return new DownloadWorkerJob(downloader, info, completion, listener, dispatcher);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DownloadWorkerJob) create((Continuation<?>) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        CommonKt.throwOnFailure(result);
        String url = info.getUrl();
        // Names the file after the URL's last path segment, so .../v2/app.apk gives app.apk; with
        // no slash, lastIndexOf gives -1 and the whole URL is the name. An existing file of that
        // name is truncated and overwritten.
        File file = new File(downloader.getAppContext().getCacheDir(), url.substring(url.lastIndexOf('/') + 1));
        try {
            HttpURLConnection connection = AppHttp.getClient().get(url);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                long total = connection.getContentLengthLong();
                long read = 0;
                byte[] buffer = new byte[8192];
                // read gives -1 at end of stream, ending the loop; this buffer is never empty, so
                // a read never returns 0.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    // Content length is -1 when the server sends none, so progress is reported
                    // only when it is known; 8192 of 16384 bytes read gives 0.5.
                    if (total > 0) {
                        listener.invoke((float) read / total);
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // invokeSuspend declares no checked exceptions, so the IOException leaves wrapped, its
            // message kept.
            throw new UncheckedIOException(e.getMessage(), e);
        }
        return file;
    }
}
