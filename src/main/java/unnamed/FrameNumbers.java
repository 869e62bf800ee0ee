package unnamed;

/** Text form of a camera frame number, as StartedOutput writes its timestamp. */
public final class FrameNumbers {
    private FrameNumbers() {
    }

    public static String format(final long frameNumber) {
        return "FrameNumber(value=" + frameNumber + ")";
    }
}
