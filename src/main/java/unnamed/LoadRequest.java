package unnamed;

import android.net.Uri;

/** One piece of data to load: the content it names. */
public final class LoadRequest {
    public final Uri uri;

    public LoadRequest(Uri uri) {
        this.uri = uri;
    }
}
