package unnamed

import android.view.KeyEvent

object kj0 {
    /** The key of [event]: its key code. */
    @JvmStatic fun z(event: KeyEvent) = event.keyCode.toLong()
}

/** Keys as [kj0.z] gives them: the media keys play/pause, play, pause and stop; a(key, other) compares. */
object jp1 {
    /** Read by its caller in place of the keys' companion; no meaning of its own. */
    const val O = 0
    @JvmField val h = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE.toLong()
    @JvmField val r = KeyEvent.KEYCODE_MEDIA_PLAY.toLong()
    @JvmField val E = KeyEvent.KEYCODE_MEDIA_PAUSE.toLong()
    @JvmField val q = KeyEvent.KEYCODE_MEDIA_STOP.toLong()

    @JvmStatic fun a(key: Long, other: Long) = key == other
}
