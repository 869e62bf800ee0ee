package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads the content each request names through the context's content resolver. A result is kept
 * under its key and handed out again for that key. The flags pass through unused.
 */
public final class DataLoader {
    private static final Map<String, LoadResult> loaded = new ConcurrentHashMap<>();

    private DataLoader() {
    }

    public static LoadResult load(String key, Context context, List<LoadRequest> requests, int flags) {
        LoadResult result = loaded.get(key);
        if (result != null) {
            return result;
        }
        List<byte[]> data = new ArrayList<>();
        for (LoadRequest request : requests) {
            try (InputStream in = context.getContentResolver().openInputStream(request.uri)) {
                data.add(in.readAllBytes());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        result = new LoadResult(data);
        loaded.put(key, result);
        return result;
    }
}
