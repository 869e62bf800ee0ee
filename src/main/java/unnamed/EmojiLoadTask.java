package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads the emoji font. No emoji library is served here, so this is a stand-in: the load only
 * counts that it ran.
 */
public final class EmojiLoadTask implements Runnable {
    public static final AtomicInteger loads = new AtomicInteger();

    @Override
    public void run() {
        loads.incrementAndGet();
    }
}
