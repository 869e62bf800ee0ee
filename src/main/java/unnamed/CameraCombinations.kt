package unnamed

enum class ConfigType { PRIV, YUV }

enum class ConfigSize { X_VGA, S720P_16_9, S1080P_4_3, S1080P_16_9, S1440P_16_9, UHD, MAXIMUM_4_3, MAXIMUM_16_9 }

/** A stream's use. */
enum class StreamSpecs { defaultSpec }

/** One stream of a combination: its format and size. */
data class SurfaceConfigs(val type: ConfigType, val size: ConfigSize, val spec: StreamSpecs) {
    override fun toString() = "$type $size"

    companion object {
        @JvmStatic fun create(type: ConfigType, size: ConfigSize, spec: StreamSpecs) = SurfaceConfigs(type, size, spec)
    }
}

/** Streams a camera can run at once. */
class SurfaceCombination : ArrayList<SurfaceConfigs>()

object CameraCombinations {
    /** The supported combinations, [DefaultLocalProvider] case 27's list, built on first use. */
    @JvmField val quirk = QuirkEntry(DefaultLocalProvider(27))

    /** A one-combination list: a PRIV stream of [first], then one of [second]. */
    @JvmStatic
    fun combine(first: ConfigSize, second: ConfigSize) = listOf(SurfaceCombination().apply {
        add(SurfaceConfigs.create(ConfigType.PRIV, first, StreamSpecs.defaultSpec))
        add(SurfaceConfigs.create(ConfigType.PRIV, second, StreamSpecs.defaultSpec))
    })
}

object CombinationHelpers {
    /** Adds [config] to [combination], then a config of [type], [size] and [spec]. */
    @JvmStatic
    fun appendSpecs(combination: SurfaceCombination, config: SurfaceConfigs, type: ConfigType, size: ConfigSize, spec: StreamSpecs) {
        combination.add(config)
        combination.add(SurfaceConfigs.create(type, size, spec))
    }

    /** Adds [combination] to [list] and returns a new one to fill next. */
    @JvmStatic
    fun addAndNext(list: MutableList<Any?>, combination: SurfaceCombination): SurfaceCombination {
        list.add(combination)
        return SurfaceCombination()
    }
}
