package unnamed

import android.view.KeyEvent

object KeyEvents {
    /** The key of [event]: its key code. */
    @JvmStatic fun key(event: KeyEvent) = event.keyCode.toLong()
}

/** Keys as [KeyEvents.key] gives them: the media keys play/pause, play, pause and stop; equals(key, other) compares. */
object MediaKeys {
    /** Read by its caller in place of the keys' companion; no meaning of its own. */
    const val COMPANION = 0
    @JvmField val PLAY_PAUSE = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE.toLong()
    @JvmField val PLAY = KeyEvent.KEYCODE_MEDIA_PLAY.toLong()
    @JvmField val PAUSE = KeyEvent.KEYCODE_MEDIA_PAUSE.toLong()
    @JvmField val STOP = KeyEvent.KEYCODE_MEDIA_STOP.toLong()

    @JvmStatic fun equals(key: Long, other: Long) = key == other
}
