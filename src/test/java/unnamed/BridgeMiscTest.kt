/*
 * Robolectric tests of small bridge utilities: array-set search among colliding hashes, paint
 * alpha clamping, density and font-scale conversion, media-key checks, theme colors and a toString
 * fallback.
 */
package unnamed

import android.text.TextPaint
import android.view.KeyEvent
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BridgeMiscTest {
    /**
     * Keeps default identity equality but takes a chosen hash, so distinct keys can collide.
     */
    private class Key(val hash: Int) { override fun hashCode() = hash }

    @Test
    fun arraySetFindsAmongEqualHashes() {
        val keys = listOf(5, 9, 9, 12).map(::Key)
        val set = ArraySet().apply { keys.forEach { add(it) } }
        // keys[2] is already present, so adding it again returns false; both hash-9 keys stay
        // findable because lookup checks equality among entries with the same hash.
        assertEquals(listOf(false, true), listOf(set.add(keys[2]), keys.all { it in set }))
        // A new Key(9) equals neither stored hash-9 key, so the search misses and returns the
        // inverted insertion point 3, just past entries 1 and 2 that share its hash: 3.inv() is
        // -4.
        assertEquals(3.inv(), BridgeUtils.indexOfElement(set, Key(9), 9))
    }

    @Test
    fun clampsPaintAlpha() {
        val paint = TextPaint()
        // 0.5 × 255 is 127.5, which gives 128; NaN also gives 128, while 2 and -1 clamp to 255 and
        // 0.
        assertEquals(listOf(128, 128, 255, 0), listOf(0.5f, Float.NaN, 2f, -1f).map { BridgeUtils.setAlphaClamped(paint, it); paint.alpha })
    }

    @Test
    fun densityFromDisplayMetricsAndFontScale() {
        RuntimeEnvironment.setQualifiers("hdpi")
        RuntimeEnvironment.setFontScale(2f)
        val d = BridgeUtils.createDensity(RuntimeEnvironment.getApplication())
        // hdpi gives density 1.5; at font scale 2, 10 sp becomes 20 dp but 100 sp stays 100 dp, so
        // the conversion is not a plain multiply by the scale.
        assertEquals(listOf(1.5f, 2f, 20f, 100f), listOf(d.density, d.fontScale, d.converter.convertSpToDp(10f), d.converter.convertSpToDp(100f)))
    }

    @Test
    fun mediaKeysThemeColorAndContinuationNames() {
        assertEquals(listOf(true, false), listOf(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_A).map { BridgeUtils.isMediaKey(KeyEvent(0, it)) })
        // Opaque white's 32-bit ARGB sits in the upper half of the returned Long, with the lower
        // half zero.
        assertEquals(0xFFFFFFFFL shl 32, BridgeUtils.getThemeColor(RuntimeEnvironment.getApplication(), android.R.color.white))
        val c = object : ContinuationHandle { override val context get() = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any>) = Unit
            override fun toString(): String = error("no name") }
        // Its toString throws, so safeToString falls back to the class name, "@" and the hex
        // identity hash.
        assertEquals(c.javaClass.name + "@" + BridgeUtils.hexIdentityHash(c), BridgeUtils.safeToString(c))
    }
}
