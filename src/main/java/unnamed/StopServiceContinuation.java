/*
 * Resume point for a suspended stop of the service's transport processes. invokeSuspend stores the
 * resumed value and sets the top bit of stateBits. It then calls stopTransportProcesses again with
 * itself as the continuation, so that method can carry on from where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.olcbox.app.vpn.service.OlcboxVpnService;

public final class StopServiceContinuation extends ContinuationBase {
    public final OlcboxVpnService service;

    public Thread worker;
    public boolean stopRequested;
    public boolean dropped;
    public boolean isClosed;
    public Object lastResult;
    public int stateBits;

    public StopServiceContinuation(OlcboxVpnService olcboxVpnService, Continuation continuation) {
        super(continuation);
        this.service = olcboxVpnService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.stateBits |= 0x80000000;
        return this.service.stopTransportProcesses(false, false, false, this);
    }
}
