package unnamed

/** Turns a state into a form that can be saved, and back. */
interface StateSaver {
    fun save(value: Any?): Any?

    fun restore(saved: Any): Any?
}

object SaveableStates {
    /**
     * Remembers a value in the composer's next slot: on the first pass it is restored through
     * [saver] from what the composer holds saved under that slot, else built by [init]; the
     * composer then saves it through [saver]. [inputs] (none in the callers) do not key it.
     */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: StateSaver, init: ValueProducer, composer: Composer, changed: Int): Any? {
        val key = composer.currentKey()
        var value = composer.rememberedValue()
        if (value === ComposeSlots.EMPTY) {
            value = composer.restoredValue(key)?.let(saver::restore) ?: init.call()
            composer.updateRememberedValue(value)
            val state = value
            composer.registerSaver(key) { saver.save(state) }
        }
        return value
    }
}

/** Saves a value as it is, for values the saved state can hold. */
object AutoSaver : StateSaver {
    override fun save(value: Any?) = value

    override fun restore(saved: Any) = saved
}

/** A selection state of a start and an end. */
abstract class StyleState {
    companion object {
        /** Saves an [IntPairState] as the list [start, end] (ScanScreenComposables case 19) and restores it from that list. */
        @JvmField
        val SAVER: StateSaver = object : StateSaver {
            override fun save(value: Any?) = ScanScreenComposables(19, 0).invoke(SaveScope, value)

            override fun restore(saved: Any) = (saved as List<*>).let { IntPairState(it[0] as Int, it[1] as Int) }
        }
    }
}

class IntPairState(start: Int, end: Int) : StyleState() {
    @JvmField val range = IntStateRange(IntState(start), IntState(end))
}

class IntStateRange(@JvmField val start: IntState, @JvmField val end: IntState)

class IntState(var intValue: Int)

/** Where savers save to; it holds nothing of its own here. */
object SaveScope

/** A state holding a map. */
class MapState(private val map: MutableMap<Any?, Any?> = LinkedHashMap()) {
    fun asMap(): MutableMap<Any?, Any?> = map

    companion object {
        /** Saves the map, or null when it is empty (ScanScreenComposables case 20), and restores it from that map. */
        @JvmField
        val SAVER: StateSaver = object : StateSaver {
            override fun save(value: Any?) = ScanScreenComposables(20, 0).invoke(SaveScope, value)

            override fun restore(saved: Any) = MapState(LinkedHashMap(saved as Map<*, *>))
        }
    }
}
