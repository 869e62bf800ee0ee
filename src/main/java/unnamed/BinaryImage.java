package unnamed;

/**
 * A black-and-white image made from 8-bit luminance rows (a camera frame's Y plane, row after row)
 * by a plain threshold: a pixel darker than THRESHOLD is black.
 */
public final class BinaryImage {
    public static final int THRESHOLD = 128;
    public final int width;
    public final int height;
    private final BitRow[] rows;

    public BinaryImage(byte[] luminance, int width, int height) {
        this.width = width;
        this.height = height;
        this.rows = new BitRow[height];
        for (int y = 0; y < height; y++) {
            BitRow row = rows[y] = new BitRow(width);
            for (int x = 0; x < width; x++) {
                if ((luminance[y * width + x] & 0xFF) < THRESHOLD) row.set(x);
            }
        }
    }

    public BitRow getRow(int y) {
        return rows[y];
    }
}
