/*
 * Bundles four kinds of deferred job into one no-argument function, chosen by kind and fed by the
 * integer count plus two untyped references. Kind 0 refreshes a subscription and then shows a
 * toast. Kind 1 builds one object descriptor per enum name, and kind 2 sends a stream reset over a
 * multiplexed connection. Any other kind runs a file task on the VPN service. The two typed
 * constructors fix the kind that fits their argument types, and call casts target and payload to
 * the types that kind expects.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;

import org.olcbox.app.vpn.service.OlcboxVpnService;

public final class BackgroundTask implements NoArgFunction {
    public final int kind;
    public final int count;
    public final Object target;
    public final Object payload;

    public BackgroundTask(MultiplexedConnection j, int i, StreamErrorCode k) {
        this.kind = 2;
        this.target = j;
        this.count = i;
        this.payload = k;
    }

    public BackgroundTask(int i, String j, EnumSerialDescriptor k) {
        this.kind = 1;
        this.count = i;
        this.target = j;
        this.payload = k;
    }

    /**
     * In this general form the caller must pass a target and payload that match the kind's branch
     * in call; otherwise the casts there throw ClassCastException.
     */
    public BackgroundTask(int count, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.count = count;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        int count = this.count;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                SubscriptionRefresher refresher = (SubscriptionRefresher) target;
                Context context = (Context) payload;
                refresher.refresh();
                // A positive count counts as success, and zero or a negative count gives the
                // not-updated text; duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, count > 0 ? "Subscription updated" : "Subscription not updated", 0).show();
                return unit;
            case 1:
                String s = (String) target;
                GeneratedSerialDescriptor k = (EnumSerialDescriptor) payload;
                // The count must not exceed the number of enum names, or the names lookup throws;
                // each element's serial name is the prefix, a dot, and the enum name at the same
                // index.
                Descriptor[] descriptors = new Descriptor[count];
                for (int i1 = 0; i1 < count; i1++) {
                    descriptors[i1] = DescriptorBuilders.build(s + "." + k.names[i1], StructureKinds.OBJECT, new Descriptor[0]);
                }
                return descriptors;
            case 2:
                MultiplexedConnection connection = (MultiplexedConnection) target;
                StreamErrorCode errorCode = (StreamErrorCode) payload;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.writer.writeRstStream(count, errorCode);
                } catch (IOException e) {
                    StreamErrorCode PROTOCOL_ERROR = StreamErrorCode.PROTOCOL_ERROR;
                    connection.closeWith(PROTOCOL_ERROR, PROTOCOL_ERROR, e);
                }
                return unit;
            default:
                return OlcboxVpnService.runFileTask((OlcboxVpnService) target, (File) payload, count);
        }
    }
}
