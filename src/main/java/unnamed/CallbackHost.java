package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Callbacks registered by name. resumeCallback is the compiled form of
 * {@code suspend fun resumeCallback(name: String, times: Int): Int}, with
 * ResumeCallbackContinuation as its frame.
 */
public final class CallbackHost {
    public final Map<String, CallbackEntry> entries = new HashMap<>();
    /** Largest answer of the last resumeCallback run, per name. */
    public final Map<String, Integer> peaks = new HashMap<>();

    /**
     * Calls the entry registered under name with the indices 0 until times, records the largest
     * answer under name and returns the sum of the answers.
     */
    public Object resumeCallback(String name, int times, DownloadContinuation continuation) {
        ResumeCallbackContinuation frame;
        // reuse the frame when this call is being resumed
        if (continuation instanceof ResumeCallbackContinuation
                && (((ResumeCallbackContinuation) continuation).resultLabel & Integer.MIN_VALUE) != 0) {
            frame = (ResumeCallbackContinuation) continuation;
            frame.resultLabel -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeCallbackContinuation(this, continuation);
        }
        Object outcome = frame.result;
        CallbackEntry entry;
        int index;
        int sum;
        int peak;
        boolean answered = false;
        switch (frame.resultLabel) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                entry = entries.get(name);
                index = 0;
                sum = 0;
                peak = Integer.MIN_VALUE;
                break;
            case 1:
                ResultKt.throwOnFailure(outcome);
                name = frame.savedName;
                entry = frame.savedEntry;
                times = frame.savedFirst;
                index = frame.savedSecond;
                sum = frame.savedThird;
                peak = frame.savedFourth;
                answered = true;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            if (answered) {
                // outcome is the answer of call number index
                int answer = (Integer) outcome;
                sum += answer;
                peak = Math.max(peak, answer);
                index++;
            }
            if (index >= times) {
                break;
            }
            frame.savedName = name;
            frame.savedEntry = entry;
            frame.savedFirst = times;
            frame.savedSecond = index;
            frame.savedThird = sum;
            frame.savedFourth = peak;
            frame.resultLabel = 1;
            outcome = entry.callback.invoke(index, frame);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
            answered = true;
        }
        peaks.put(name, peak);
        return sum;
    }
}
