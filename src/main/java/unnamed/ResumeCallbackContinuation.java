/*
 * Continuation state for a suspended resumeCallback call on CallbackHost. Its fields hold saved
 * locals and the label between suspensions, and invokeSuspend stores the result and re-enters
 * resumeCallback with this object.
 */
package unnamed;

public final class ResumeCallbackContinuation extends DownloadContinuation {
   public String savedName;
   public CallbackEntry savedEntry;
   public int savedFirst;
   public int savedSecond;
   public int savedThird;
   public int savedFourth;
   public Object result;
   public int resultLabel;
   public final CallbackHost owner;

   public ResumeCallbackContinuation(CallbackHost owner, DownloadContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the continuation as resumed before re-entering the suspend call
      this.resultLabel |= Integer.MIN_VALUE;
      // The continuation itself is passed as the last argument, so the callee can read the stored
      // result and the flagged label.
      return this.owner.resumeCallback(null, 0, this);
   }
}
