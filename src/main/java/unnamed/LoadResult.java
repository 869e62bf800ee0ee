package unnamed;

import java.util.List;

/** The outcome of a load: status 0 with the loaded data, or a negative failure status. */
public final class LoadResult {
    public final int status;
    public final List<byte[]> data;

    public LoadResult(int status) {
        this.status = status;
        this.data = null;
    }

    public LoadResult(List<byte[]> data) {
        this.status = 0;
        this.data = data;
    }
}
