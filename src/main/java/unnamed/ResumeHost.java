package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Hands its value to targets. resume is the compiled form of
 * {@code suspend fun resume(target: ResumeTarget): Any?}, with ResumeContinuation as its frame.
 */
public final class ResumeHost {
    public Object value;
    /** Number of resume calls started; each call's number is its handover order. */
    public int started;

    public ResumeHost(Object value) {
        this.value = value;
    }

    /**
     * Waits for the target's reply, then stores in the target the value and order the call began
     * with, and returns the reply.
     */
    public Object resume(ResumeTarget target, Continuation<?> continuation) {
        ResumeContinuation frame;
        // reuse the frame when this call is being resumed
        if (continuation instanceof ResumeContinuation
                && (((ResumeContinuation) continuation).resultLabel & Integer.MIN_VALUE) != 0) {
            frame = (ResumeContinuation) continuation;
            frame.resultLabel -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeContinuation(this, continuation);
        }
        Object outcome = frame.resultValue;
        switch (frame.resultLabel) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                frame.savedValue = value;
                frame.savedTarget = target;
                frame.savedState = started++;
                frame.resultLabel = 1;
                outcome = target.reply.await(frame);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(outcome);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.savedTarget.accepted = frame.savedValue;
        frame.savedTarget.order = frame.savedState;
        return outcome;
    }
}
