/*
 * Checks under Robolectric that delaying emoji setup until the first resume posts one load to the
 * main looper 500 ms after that resume. The paused looper is advanced by hand. At 499 ms the
 * shared load counter is unchanged, and one more millisecond raises it by one.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.emoji2.text.EmojiCompatInitializer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EmojiStartupObserverTest {
    @Test
    public void firstResumePostsLoadOnceAfter500ms() {
        LifecycleHost owner = new LifecycleHost();
        new EmojiCompatInitializer().delayUntilFirstResume(owner);
        // The counter is static, so the test compares against the value read here rather than
        // against zero.
        int before = EmojiLoadTask.loads.get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        owner.lifecycle().moveTo(ComponentLifecycle.State.RESUMED);
        looper.idleFor(Duration.ofMillis(499));
        assertEquals(before, EmojiLoadTask.loads.get());
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(before + 1, EmojiLoadTask.loads.get());

        // Pausing and then resuming again must post nothing, so the looper stays idle.
        owner.lifecycle().moveTo(ComponentLifecycle.State.STARTED);
        owner.lifecycle().moveTo(ComponentLifecycle.State.RESUMED);
        assertTrue(looper.isIdle());
    }
}
