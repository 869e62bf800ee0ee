/*
 * Continuation state for a suspended collect call on FlowBuilder. It keeps the collector and label
 * between suspensions, and invokeSuspend stores the result and re-enters collect with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends DownloadContinuation {
   public Collector collector;
   public Object result;
   public int label;
   public final FlowBuilder owner;

   public SuspendContinuation(FlowBuilder owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the continuation as resumed before re-entering the suspend call
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
