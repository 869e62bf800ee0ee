package unnamed;

import java.util.Map;

/**
 * Row logic shared by EAN-13, UPC-A, EAN-8 and UPC-E: find the start guard behind a quiet zone,
 * read the digits (decodeMiddle), find the end guard (getStartGuardRange) and its quiet zone,
 * check the check digit and report text, points and type. Widths are run lengths in modules.
 */
public abstract class UpcEanBaseReader implements BarcodeDecoder {
    static final float MAX_AVG_VARIANCE = 0.48f;
    static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;
    public static final int[] START_END_PATTERN = {1, 1, 1};
    public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
    /** Space, bar, space, bar widths of the L-coded digits 0-9 (R codes: same widths, bar first). */
    public static final int[][] L_PATTERNS = {
        {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
        {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
    /** L patterns 0-9, then the G patterns (L reversed) as 10-19. */
    public static final int[][] L_AND_G_PATTERNS = new int[20][];

    static {
        for (int d = 0; d < 10; d++) {
            int[] l = L_PATTERNS[d];
            L_AND_G_PATTERNS[d] = l;
            L_AND_G_PATTERNS[d + 10] = new int[]{l[3], l[2], l[1], l[0]};
        }
    }

    public abstract int decodeMiddle(BitRow row, int[] startRange, StringBuilder result) throws BarcodeNotFoundException;

    public abstract BarcodeType getBarcodeFormat();

    /** Tries each row of the image, top to bottom, until one reads. */
    @Override
    public ScanResult decode(BinaryImage image, Map hints) throws InvalidFormatException, BarcodeNotFoundException {
        for (int y = 0; y < image.height; y++) {
            try {
                return decodeRow(y, image.getRow(y), hints);
            } catch (InvalidFormatException | BarcodeNotFoundException | BadChecksumException rowFailed) {
                // try the next row
            }
        }
        throw BarcodeNotFoundException.getInstance();
    }

    @Override
    public void reset() {
    }

    public ScanResult decodeRow(int rowNumber, BitRow row, Map hints) throws InvalidFormatException, BarcodeNotFoundException, BadChecksumException {
        int next = 0;
        while (true) {
            int[] start = findGuardPattern(row, next, false, START_END_PATTERN, new int[3]);
            int quietStart = 2 * start[0] - start[1];
            if (quietStart >= 0 && row.isClear(quietStart, start[0])) {
                return decodeRowWithStartRange(rowNumber, row, start, hints);
            }
            next = start[1];
        }
    }

    public ScanResult decodeRowWithStartRange(int rowNumber, BitRow row, int[] startRange, Map hints) throws InvalidFormatException, BarcodeNotFoundException, BadChecksumException {
        StringBuilder digits = new StringBuilder(13);
        int[] end = getStartGuardRange(row, decodeMiddle(row, startRange, digits));
        int quietEnd = 2 * end[1] - end[0];
        if (quietEnd > row.size || !row.isClear(end[1], quietEnd)) throw BarcodeNotFoundException.getInstance();
        String text = digits.toString();
        if (text.length() < 8) throw InvalidFormatException.getInstance();
        if (!checkChecksum(text)) throw BadChecksumException.getInstance();
        float[][] points = {{(startRange[0] + startRange[1]) / 2f, rowNumber}, {(end[0] + end[1]) / 2f, rowNumber}};
        return new ScanResult(text, null, points, getBarcodeFormat());
    }

    public boolean checkChecksum(String text) throws InvalidFormatException {
        return checkStandardChecksum(text);
    }

    /** The end guard after the digits, despite the name; UPC-E overrides it with its own. */
    public int[] getStartGuardRange(BitRow row, int endStart) throws BarcodeNotFoundException {
        return findGuardPattern(row, endStart, false, START_END_PATTERN, new int[3]);
    }

    /** The last character is the check digit; from the right, digits weigh 3, 1, 3, ... */
    public static boolean checkStandardChecksum(String text) throws InvalidFormatException {
        int n = text.length();
        if (n == 0) return false;
        int sum = 0;
        for (int i = n - 1; i >= 0; i--) {
            int d = text.charAt(i) - '0';
            if (d < 0 || d > 9) throw InvalidFormatException.getInstance();
            sum += (n - 1 - i) % 2 == 1 ? 3 * d : d;
        }
        return sum % 10 == 0;
    }

    /**
     * From offset, skips to the first pixel of the wanted colour and slides over the runs until
     * pattern.length of them match; returns {start, end} of the match.
     */
    public static int[] findGuardPattern(BitRow row, int offset, boolean whiteFirst, int[] pattern, int[] counters) throws BarcodeNotFoundException {
        int n = pattern.length, x = offset, k = 0;
        while (x < row.size && row.get(x) == whiteFirst) x++;
        int start = x;
        while (x < row.size) {
            int from = x;
            x = runEnd(row, x);
            counters[k++] = x - from;
            if (k == n) {
                if (patternMatchVariance(counters, pattern) < MAX_AVG_VARIANCE) return new int[]{start, x};
                start += counters[0] + counters[1];
                System.arraycopy(counters, 2, counters, 0, n - 2);
                k = n - 2;
            }
        }
        throw BarcodeNotFoundException.getInstance();
    }

    /** Reads counters.length runs from offset into counters; returns the index of the best pattern. */
    public static int decodeDigit(BitRow row, int[] counters, int offset, int[][] patterns) throws BarcodeNotFoundException {
        for (int i = 0; i < counters.length; i++) {
            if (offset >= row.size) throw BarcodeNotFoundException.getInstance();
            int end = runEnd(row, offset);
            counters[i] = end - offset;
            offset = end;
        }
        int best = -1;
        float bestVariance = MAX_AVG_VARIANCE;
        for (int d = 0; d < patterns.length; d++) {
            float variance = patternMatchVariance(counters, patterns[d]);
            if (variance < bestVariance) {
                bestVariance = variance;
                best = d;
            }
        }
        if (best < 0) throw BarcodeNotFoundException.getInstance();
        return best;
    }

    private static int runEnd(BitRow row, int x) {
        boolean black = row.get(x);
        while (x < row.size && row.get(x) == black) x++;
        return x;
    }

    /** Average deviation of the runs from the pattern scaled to their total, per pixel; infinite if one run is far off. */
    private static float patternMatchVariance(int[] counters, int[] pattern) {
        int total = 0, modules = 0;
        for (int i = 0; i < pattern.length; i++) {
            total += counters[i];
            modules += pattern[i];
        }
        if (total < modules) return Float.POSITIVE_INFINITY;
        float unit = (float) total / modules, variance = 0;
        for (int i = 0; i < pattern.length; i++) {
            float off = Math.abs(counters[i] - pattern[i] * unit);
            if (off > MAX_INDIVIDUAL_VARIANCE * unit) return Float.POSITIVE_INFINITY;
            variance += off;
        }
        return variance / total;
    }
}
