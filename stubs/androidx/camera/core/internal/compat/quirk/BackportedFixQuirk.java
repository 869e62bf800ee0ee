// Stands in for CameraX's androidx.camera.core.internal.compat.quirk.BackportedFixQuirk (served only
// by Google's Maven): the quirk a device with a backported fix reports. Written from its one caller,
// which reads `a`: the quirk's options, built on first use.
package androidx.camera.core.internal.compat.quirk;

import unnamed.DefaultLocalProvider;
import unnamed.QuirkEntry;

public interface BackportedFixQuirk {
    QuirkEntry a = new QuirkEntry(new DefaultLocalProvider(9));
}
