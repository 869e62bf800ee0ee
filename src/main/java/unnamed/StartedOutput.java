/*
 * Record of one camera output that has started, pairing its frame number, timestamp, output
 * sequence and output number with the listener that will receive the result. deliverOutput hands a
 * value to that listener at most once, guarded by an atomic flag that starts false; a second
 * delivery throws instead of reaching the listener. Equality and hashing cover the flag-free
 * fields: the boolean, the four longs and the listener. toString formats the frame number and
 * wraps the timestamp.
 */
package unnamed;

public final class StartedOutput {

    public final boolean isOutOfOrder;

    public final long cameraFrameNumber;

    public final long cameraTimestamp;

    public final long cameraOutputSequence;

    public final long cameraOutputNumber;
    public final OutputListener outputListener;
    /**
     * Starts false and is the only mutable state; it carries the single-delivery rule and is left
     * out of equals, hashCode and toString.
     */
    public final AtomicFlag completionFlag;

    public StartedOutput(boolean isOutOfOrder, long cameraFrameNumber, long cameraTimestamp, long cameraOutputSequence, long cameraOutputNumber, OutputListener outputListener) {
        this.isOutOfOrder = isOutOfOrder;
        this.cameraFrameNumber = cameraFrameNumber;
        this.cameraTimestamp = cameraTimestamp;
        this.cameraOutputSequence = cameraOutputSequence;
        this.cameraOutputNumber = cameraOutputNumber;
        this.outputListener = outputListener;
        this.completionFlag = Atomics.flag(false);
    }

    public final void deliverOutput(long frameNumber, Object output) {
        // A false result from trySet is treated as a repeated completion, so the call throws
        // before the listener is reached; the frameNumber argument is used only in this message.
        if (!this.completionFlag.trySet()) {
            throw new IllegalStateException(("Output " + this.cameraOutputSequence + " at " + FrameNumbers.format(this.cameraFrameNumber) + " for " + frameNumber + " was completed multiple times!").toString());
        }
        this.outputListener.onOutput(output);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartedOutput)) {
            return false;
        }
        StartedOutput other = (StartedOutput) o;
        return this.isOutOfOrder == other.isOutOfOrder && this.cameraFrameNumber == other.cameraFrameNumber && this.cameraTimestamp == other.cameraTimestamp && this.cameraOutputSequence == other.cameraOutputSequence && this.cameraOutputNumber == other.cameraOutputNumber && LangUtils.areEqual(this.outputListener, other.outputListener);
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.hashCode (1231 for true, 1237 for false); each long below is folded into
        // an int by xoring its high and low halves, as Long.hashCode does.
        int i = this.isOutOfOrder ? 1231 : 1237;
        long frameNumber = this.cameraFrameNumber;
        long timestamp = this.cameraTimestamp;
        long sequence = this.cameraOutputSequence;
        long outputNumber = this.cameraOutputNumber;
        // Unlike the usual 31-multiply chain, the listener hash is added after the final multiply
        // by 31, so it is the last term rather than the first.
        return this.outputListener.hashCode() + ((((i * 31 + (int) (frameNumber ^ (frameNumber >>> 32))) * 31 + (int) (timestamp ^ (timestamp >>> 32))) * 31 + (int) (sequence ^ (sequence >>> 32))) * 31 + (int) (outputNumber ^ (outputNumber >>> 32))) * 31;
    }

    @Override
    public final String toString() {
        boolean outOfOrder = this.isOutOfOrder;
        String frameNumber = FrameNumbers.format(this.cameraFrameNumber);
        long timestamp = this.cameraTimestamp;
        // The timestamp is printed wrapped as CameraTimestamp(value=N) and the frame number
        // through FrameNumbers.format, not as raw longs.
        return "StartedOutput(isOutOfOrder=" + outOfOrder + ", cameraFrameNumber=" + frameNumber + ", cameraTimestamp=" + String.valueOf("CameraTimestamp(value=" + timestamp + ")") + ", cameraOutputSequence=" + this.cameraOutputSequence + ", cameraOutputNumber=" + this.cameraOutputNumber + ", outputListener=" + this.outputListener + ")";
    }
}
