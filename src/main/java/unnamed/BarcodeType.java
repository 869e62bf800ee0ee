package unnamed;

/** The symbologies the UPC/EAN reader reports. */
public enum BarcodeType {
    EAN_13, UPC_A, EAN_8, UPC_E
}
