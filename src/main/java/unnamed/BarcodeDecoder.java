/*
 * Declares a decoder contract that turns a binary image plus a map of hints into a scan result and
 * can reset its state.
 */
package unnamed;

import java.util.Map;

public interface BarcodeDecoder {
    public ScanResult decode(BinaryImage image, Map hints) throws InvalidFormatException, BarcodeNotFoundException, BadChecksumException;

    public void reset();
}
