/*
 * Decodes the UPC/EAN family of one-dimensional barcodes on top of UpcEanBaseReader, choosing its
 * behaviour by a format code: 0 is EAN-13, 1 UPC-E, 2 EAN-8, and 3 or any other value UPC-A, as
 * getBarcodeFormat reports. The data field holds per-format state. For codes 0 to 2 it is a
 * four-slot counter array that decodeMiddle reuses. For code 3 it is an inner EAN-13 reader, and
 * each decode entry point delegates to it before convertEan13ToUpcA drops the leading zero. UPC-E
 * also uses its own guard pattern and expands its digits to UPC-A form before checking the
 * checksum.
 */
package unnamed;

import java.util.Map;

public final class UpcEanReader
extends UpcEanBaseReader {
    /**
     * EAN-13 left-half parity masks indexed by the implied first digit. The x-th digit sets bit 5
     * - x when decoded from the second pattern set, so 11 (001011) means digits three, five and
     * six.
     */
    public static final int[] firstDigitParities = new int[]{0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
    /**
     * Six equal-width elements searched for as the UPC-E guard in getStartGuardRange.
     */
    public static final int[] guardPattern = new int[]{1, 1, 1, 1, 1, 1};
    /**
     * Row 0 is number system 0 and row 1 number system 1, and the column is the check digit. Each
     * row-1 mask is the six-bit complement of row 0, for example 56 (111000) and 7 (000111).
     */
    public static final int[][] parityPatterns = new int[][]{{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};
    public final int format;
    public final Object data;

    public UpcEanReader(int fmt) {
        this.format = fmt;
        switch (fmt) {
            default: {
                this.data = new int[4];
                return;
            }
            case 3: {
                // UPC-A is read as EAN-13 and converted afterwards
                this.data = new UpcEanReader(0);
                return;
            }
            // EAN-8 falls through to the same four-slot counter array as the default case.
            case 2: 
        }
        this.data = new int[4];
    }

    /**
     * An EAN-13 result is UPC-A only when its text starts with 0. For example 0012345678905
     * becomes 012345678905, keeping the points and copying any metadata, with null passed for the
     * raw-bytes argument.
     */
    public static ScanResult convertEan13ToUpcA(ScanResult ean13Result) throws InvalidFormatException {
        String text = ean13Result.text;
        // Any other leading digit is rejected with the shared exception instance.
        if (text.charAt(0) != '0') throw InvalidFormatException.getInstance();
        ScanResult upcAResult = new ScanResult(text.substring(1), null, ean13Result.points, BarcodeType.UPC_A);
        Map metadata = ean13Result.metadata;
        if (metadata == null) return upcAResult;
        upcAResult.addMetadata(metadata);
        return upcAResult;
    }

    @Override
    public ScanResult decode(BinaryImage image, Map hints) throws InvalidFormatException, BarcodeNotFoundException {
        switch (this.format) {
            default: {
                return super.decode(image, hints);
            }
            case 3: 
        }
        return UpcEanReader.convertEan13ToUpcA(((UpcEanReader)this.data).decode(image, hints));
    }

    @Override
    public ScanResult decodeRow(int rowNumber, BitRow row, Map hints) throws InvalidFormatException, BarcodeNotFoundException, BadChecksumException {
        switch (this.format) {
            default: {
                return super.decodeRow(rowNumber, row, hints);
            }
            case 3: 
        }
        return UpcEanReader.convertEan13ToUpcA(((UpcEanReader)this.data).decodeRow(rowNumber, row, hints));
    }

    @Override
    public boolean checkChecksum(String string) throws InvalidFormatException {
        // Expects the number system at index 0, six data digits at 1 to 6 and an optional check
        // digit at 7. getChars throws if the string is shorter than seven characters.
        if (this.format != 1) return super.checkChecksum(string);
        // expand the UPC-E digits to the equivalent UPC-A string before checking
        char[] digits = new char[6];
        string.getChars(1, 7, digits, 0);
        StringBuilder stringBuilder = new StringBuilder(12);
        stringBuilder.append(string.charAt(0));
        char c = digits[5];
        // The last UPC-E data digit decides where the zeros go, so the expanded string always has
        // ten digits after the number system.
        switch (c) {
            default: {
                // For 5 to 9 the digit stays last after four zeros: 123456 becomes 12345 0000 6.
                stringBuilder.append(digits, 0, 5);
                stringBuilder.append("0000");
                stringBuilder.append(c);
                break;
            }
            case '3': {
                // For 3, three digits are followed by five zeros and the two remaining digits:
                // 123453 becomes 123 00000 45.
                stringBuilder.append(digits, 0, 3);
                stringBuilder.append("00000");
                stringBuilder.append(digits, 3, 2);
                break;
            }
            case '0': 
            case '1': 
            case '2': {
                // For 0 to 2 the digit moves to third place: 123450 becomes 12 0 0000 345.
                stringBuilder.append(digits, 0, 2);
                stringBuilder.append(c);
                stringBuilder.append("0000");
                stringBuilder.append(digits, 2, 3);
                break;
            }
            case '4': {
                // For 4, four digits are followed by five zeros and the fifth digit: 123454
                // becomes 1234 00000 5.
                stringBuilder.append(digits, 0, 4);
                stringBuilder.append("00000");
                stringBuilder.append(digits[4]);
            }
        }
        // Without an eighth character only the 11 expanded digits are checked; otherwise the check
        // digit is appended to make 12.
        if (string.length() < 8) return UpcEanBaseReader.checkStandardChecksum(stringBuilder.toString());
        stringBuilder.append(string.charAt(7));
        return UpcEanBaseReader.checkStandardChecksum(stringBuilder.toString());
    }

    @Override
    public int[] getStartGuardRange(BitRow row, int endStart) throws BarcodeNotFoundException {
        // UPC-E searches from endStart with a fresh six-slot counter array and the equal-width
        // guard; other formats use the base search.
        if (this.format != 1) return super.getStartGuardRange(row, endStart);
        int[] counters = new int[6];
        return UpcEanBaseReader.findGuardPattern(row, endStart, true, guardPattern, counters);
    }

    @Override
    public final int decodeMiddle(BitRow row, int[] startRange, StringBuilder stringBuilder) throws BarcodeNotFoundException {
        int readerFormat = this.format;
        int[][] lAndGPatterns = UpcEanBaseReader.L_AND_G_PATTERNS;
        int[] middlePattern = UpcEanBaseReader.MIDDLE_PATTERN;
        int[][] lPatterns = UpcEanBaseReader.L_PATTERNS;
        Object state = this.data;
        switch (readerFormat) {
            case 2: {
                int[] counters = (int[]) state;
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startRange[1];
                // EAN-8 has four L-coded digits on each side of the middle guard. Each loop stops
                // early once the offset reaches the row end, leaving fewer digits in the builder.
                for (int x = 0; x < 4 && rowOffset < end; ++x) {
                    stringBuilder.append((char)(UpcEanBaseReader.decodeDigit(row, counters, rowOffset, lPatterns) + 48));
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                }
                // Element 1 of the middle guard range is where the right half starts.
                int middleEnd = UpcEanBaseReader.findGuardPattern(row, rowOffset, true, middlePattern, new int[5])[1];
                for (int x = 0; x < 4 && middleEnd < end; ++x) {
                    stringBuilder.append((char)(UpcEanBaseReader.decodeDigit(row, counters, middleEnd, lPatterns) + 48));
                    for (int counter : counters) {
                        middleEnd += counter;
                    }
                }
                return middleEnd;
            }
            case 1: {
                int[] counters = (int[]) state;
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startRange[1];
                int parities = 0;
                // UPC-E has six left digits. A pattern index of 10 or more comes from the second
                // set, so % 10 gives the digit value and the match sets bit 5 - x of parities.
                for (int x = 0; x < 6 && rowOffset < end; ++x) {
                    int digit = UpcEanBaseReader.decodeDigit(row, counters, rowOffset, lAndGPatterns);
                    stringBuilder.append((char)(digit % 10 + 48));
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                    if (digit >= 10) {
                        parities |= 1 << (5 - x);
                    }
                }
                // the parity pattern encodes both the number system and the check digit
                for (int numberSystem = 0; numberSystem <= 1; ++numberSystem) {
                    for (int checkDigit = 0; checkDigit < 10; ++checkDigit) {
                        // For example, parities 56 (first three digits from the second set)
                        // matches number system 0 with check digit 0, and 7 matches number system
                        // 1 with check digit 0.
                        if (parities == parityPatterns[numberSystem][checkDigit]) {
                            stringBuilder.insert(0, (char)(numberSystem + 48));
                            stringBuilder.append((char)(checkDigit + 48));
                            return rowOffset;
                        }
                    }
                }
                // A mask matching none of the twenty patterns means no valid UPC-E reading.
                throw BarcodeNotFoundException.getInstance();
            }
            case 0: {
                int[] counters = (int[]) state;
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startRange[1];
                int parities = 0;
                // Same six-digit left-half read as UPC-E, collecting the parity mask.
                for (int x = 0; x < 6 && rowOffset < end; ++x) {
                    int digit = UpcEanBaseReader.decodeDigit(row, counters, rowOffset, lAndGPatterns);
                    stringBuilder.append((char)(digit % 10 + 48));
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                    if (digit >= 10) {
                        parities |= 1 << (5 - x);
                    }
                }
                // the first digit is encoded in the parity pattern of the left half
                for (int firstDigit = 0; firstDigit < 10; ++firstDigit) {
                    // For example, mask 11 matches index 1, so '1' is put in front. Mask 0 (all
                    // first-set digits) gives a leading 0, which convertEan13ToUpcA requires.
                    if (parities != firstDigitParities[firstDigit]) continue;
                    stringBuilder.insert(0, (char)(firstDigit + 48));
                    // Only after a first digit matches is the middle guard located and the six
                    // right-half digits read with the first pattern set alone.
                    int middleEnd = UpcEanBaseReader.findGuardPattern(row, rowOffset, true, middlePattern, new int[5])[1];
                    for (int x = 0; x < 6 && middleEnd < end; ++x) {
                        stringBuilder.append((char)(UpcEanBaseReader.decodeDigit(row, counters, middleEnd, lPatterns) + 48));
                        for (int counter : counters) {
                            middleEnd += counter;
                        }
                    }
                    return middleEnd;
                }
                // Thrown when the parity mask matches no first digit.
                throw BarcodeNotFoundException.getInstance();
            }
            default:
                // Reached for format 3, whose data is the inner EAN-13 reader.
                return ((UpcEanReader) state).decodeMiddle(row, startRange, stringBuilder);
        }
    }

    @Override
    public final BarcodeType getBarcodeFormat() {
        switch (this.format) {
            default: {
                return BarcodeType.UPC_A;
            }
            case 2: {
                return BarcodeType.EAN_8;
            }
            case 1: {
                return BarcodeType.UPC_E;
            }
            case 0: 
        }
        return BarcodeType.EAN_13;
    }

    @Override
    public ScanResult decodeRowWithStartRange(int rowNumber, BitRow row, int[] startRange, Map hints) throws InvalidFormatException, BarcodeNotFoundException, BadChecksumException {
        switch (this.format) {
            default: {
                return super.decodeRowWithStartRange(rowNumber, row, startRange, hints);
            }
            case 3: 
        }
        return UpcEanReader.convertEan13ToUpcA(((UpcEanReader)this.data).decodeRowWithStartRange(rowNumber, row, startRange, hints));
    }
}
