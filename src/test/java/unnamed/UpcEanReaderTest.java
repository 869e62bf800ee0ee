/*
 * Builds synthetic UPC/EAN images from digit strings and checks that the reader decodes four
 * formats, rejects a wrong check digit and finds no barcode on a blank image. modules lays out
 * guards and digit bars as a string of 1 and 0 modules. runs expands each digit's width pattern
 * into that string, and image scales it into a luminance frame.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UpcEanReaderTest {
    /**
     * Run widths for each digit, indexed by the digit; runs expands each string into modules, with
     * colours alternating.
     */
    private static final String[] L = {"3211", "2221", "2122", "1411", "1132", "1231", "1114", "1312", "1213", "3112"};

    /** Modules of start guard, left digits (G-coded where gMask says), middle guard, right digits, end guard. */
    private static String modules(String left, int gMask, String right, String end) {
        // Every pattern begins with the 101 start guard.
        StringBuilder m = new StringBuilder("101");
        for (int i = 0; i < left.length(); i++) {
            String w = L[left.charAt(i) - '0'];
            // Bit i of gMask, counted from the high end over left.length() bits, selects the
            // reversed width pattern; for six digits, the first digit reads bit 5.
            runs(m, (gMask >> (left.length() - 1 - i) & 1) == 1 ? new StringBuilder(w).reverse().toString() : w, false);
        }
        if (right != null) {
            // The middle guard separates the halves; right digits use the same widths but start
            // with a black run.
            m.append("01010");
            for (char c : right.toCharArray()) runs(m, L[c - '0'], true);
        }
        return m.append(end).toString();
    }

    private static void runs(StringBuilder m, String widths, boolean black) {
        for (char w : widths.toCharArray()) {
            // Each width w appends w modules of the current colour, so "3211" starting white gives
            // 0001101.
            for (char k = '0'; k < w; k++) m.append(black ? '1' : '0');
            black = !black;
        }
    }

    /** A luminance frame, 3 px per module, 10 white modules either side, 8 rows. */
    private static BinaryImage image(String modules) {
        int width = (modules.length() + 20) * 3, height = 8;
        byte[] lum = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Subtracting 10 leaves 10 white quiet-zone modules on each side, matching the 20
                // extra modules in the width.
                int module = x / 3 - 10;
                boolean black = module >= 0 && module < modules.length() && modules.charAt(module) == '1';
                lum[y * width + x] = (byte) (black ? 20 : 230);
            }
        }
        return new BinaryImage(lum, width, height);
    }

    private static void assertReads(int format, String modules, String text, BarcodeType type) throws Exception {
        ScanResult result = new UpcEanReader(format).decode(image(modules), null);
        assertEquals(text, result.text);
        assertEquals(type, result.type);
    }

    @Test
    public void readsEan13() throws Exception {
        // Six left digits coded with the parity mask for 5 yield the 13-digit text with a leading
        // 5.
        assertReads(0, modules("901234", UpcEanReader.firstDigitParities[5], "123457", "101"), "5901234123457", BarcodeType.EAN_13);
    }

    @Test
    public void readsUpcA() throws Exception {
        assertReads(3, modules("036000", 0, "291452", "101"), "036000291452", BarcodeType.UPC_A);
    }

    @Test
    public void readsEan8() throws Exception {
        assertReads(2, modules("9638", 0, "5074", "101"), "96385074", BarcodeType.EAN_8);
    }

    @Test
    public void readsUpcE() throws Exception {
        // UPC-E has no middle guard or right half and ends with 010101; the parity pattern from
        // parityPatterns[0][5] supplies the leading 0 and the final 5 of the expected text.
        assertReads(1, modules("123456", UpcEanReader.parityPatterns[0][5], null, "010101"), "01234565", BarcodeType.UPC_E);
    }

    @Test(expected = BadChecksumException.class)
    public void refusesWrongCheckDigit() throws Exception {
        BinaryImage image = image(modules("901234", UpcEanReader.firstDigitParities[5], "123450", "101"));
        // The last right digit is changed to 0, so the check digit no longer matches and decoding
        // row 0 must throw.
        new UpcEanReader(0).decodeRow(0, image.getRow(0), null);
    }

    @Test(expected = BarcodeNotFoundException.class)
    public void blankImageHasNoBarcode() throws Exception {
        // An empty module string gives a frame of only white quiet zone, with no bars.
        new UpcEanReader(0).decode(image(""), null);
    }
}
