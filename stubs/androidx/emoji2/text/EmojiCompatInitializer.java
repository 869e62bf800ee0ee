// Stands in for androidx.emoji2.text.EmojiCompatInitializer (androidx emoji2, not served here):
// what EmojiStartupObserver is passed, and the start-up step that puts that observer on a lifecycle
// so the emoji load waits for the first resume.
package androidx.emoji2.text;

import unnamed.ComponentLifecycle;
import unnamed.EmojiStartupObserver;
import unnamed.LifecycleHost;

public class EmojiCompatInitializer {
    public void delayUntilFirstResume(LifecycleHost owner) {
        ComponentLifecycle lifecycle = owner.lifecycle();
        lifecycle.addListener(new EmojiStartupObserver(this, lifecycle));
    }
}
