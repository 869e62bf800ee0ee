/*
 * Runs the data load task under Robolectric against a real temporary file. A single request
 * returns the file's bytes. A list whose only request points at a missing file comes back with
 * status -3 instead of throwing.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLoadTaskTest {
    @Test
    public void loadsOneRequestOrTurnsListFailureIntoMinusThree() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = File.createTempFile("data", ".bin");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        LoadResult one = (LoadResult) new DataLoadTask("one", context, new LoadRequest(Uri.fromFile(file)), 0, 0).call();
        // The bytes come back as the first element of data, unchanged from what was written.
        assertArrayEquals(new byte[] {1, 2, 3}, one.data.get(0));

        // The request list is a mutable ArrayList whose one entry names the temp file path with
        // .missing appended, a file that was never created.
        List<LoadRequest> list = new ArrayList<>(List.of(new LoadRequest(Uri.fromFile(new File(file + ".missing")))));
        assertEquals(-3, ((LoadResult) new DataLoadTask("list", context, list, 0, 1).call()).status);
    }
}
