/*
 * Puts off emoji loading until the host first resumes. On resume it posts an EmojiLoadTask to the
 * main looper with a 500 ms delay, then removes itself from the ComponentLifecycle it was given.
 * All other lifecycle callbacks do nothing.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiStartupObserver
implements LifecycleCallbacks {
    public final ComponentLifecycle lifecycle;

    public EmojiStartupObserver(EmojiCompatInitializer emojiCompatInitializer, ComponentLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onCreate(LifecycleHost host) {
    }

    @Override
    public final void onDestroy(LifecycleHost host) {
    }

    @Override
    public final void onPause(LifecycleHost host) {
    }

    @Override
    public final void onResume(LifecycleHost host) {
        // From API 28 the handler comes from AsyncHandlers; older versions use a plain Handler on
        // the main looper.
        Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
        long delayMillis = 500L;
        handler.postDelayed(new EmojiLoadTask(), delayMillis);
        // The observer unregisters itself inside its own callback, so the delayed task is posted
        // from the first resume it receives.
        this.lifecycle.removeObserver(this);
    }

    @Override
    public final void onStart(LifecycleHost host) {
    }

    @Override
    public final void onStop(LifecycleHost host) {
    }
}
