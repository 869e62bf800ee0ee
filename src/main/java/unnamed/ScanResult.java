package unnamed;

import java.util.HashMap;
import java.util.Map;

/** What a reader found: the text, its raw bytes if any, the points ({x, y} pairs) and the type. */
public final class ScanResult {
    public final String text;
    public final byte[] rawBytes;
    public final float[][] points;
    public final BarcodeType type;
    public Map<Object, Object> metadata;

    public ScanResult(String text, byte[] rawBytes, float[][] points, BarcodeType type) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.points = points;
        this.type = type;
    }

    public void addMetadata(Map<?, ?> more) {
        if (metadata == null) metadata = new HashMap<>();
        metadata.putAll(more);
    }
}
