// Stands in for androidx.core.content.FileProvider (androidx core, not served here): the path
// strategy the install job builds its content URI from, an authority whose roots are the app's
// cache ("cache") and files ("files") folders.
package androidx.core.content;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;

public class FileProvider {
    public static PathStrategy getPathStrategy(Context context, String authority, int resourceId) {
        PathStrategy strategy = new PathStrategy(authority);
        try {
            strategy.mRoots.put("cache", context.getCacheDir().getCanonicalFile());
            strategy.mRoots.put("files", context.getFilesDir().getCanonicalFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return strategy;
    }

    public static String removeTrailingSlash(String path) {
        return path.length() > 0 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    public static class PathStrategy {
        public final String mAuthority;
        public final HashMap<String, File> mRoots = new HashMap<>();

        PathStrategy(String authority) {
            mAuthority = authority;
        }
    }
}
