/*
 * Continuation state for a suspended resume call on ResumeHost. It keeps the saved value, target
 * and state between suspensions, and invokeSuspend stores the result and calls resume again with
 * this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends DownloadContinuation {
   public Object resultValue;
   public int resultLabel;
   public Object savedValue;
   public ResumeTarget savedTarget;
   public int savedState;
   public final ResumeHost owner;

   public ResumeContinuation(ResumeHost owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      // mark the continuation as resumed before re-entering the suspend call
      this.resultLabel |= Integer.MIN_VALUE;
      return this.owner.resume(null, this);
   }
}
