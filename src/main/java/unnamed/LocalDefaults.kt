package unnamed

import java.util.Random

/** The values [DefaultLocalProvider]'s cases give: holders, constants and resource descriptions. */
class RandomHolder {
    private val random = Random()

    fun random() = random
}

object RandomSource { @JvmField val instance = RandomHolder() }

object DefaultLists { @JvmField val items: List<Any?> = emptyList() }

object Dimensions { @JvmField val defaultSize = 0f }

/** A navigation destination, by route. */
class Destinations(@JvmField val route: String?) {
    companion object { @JvmStatic fun of(route: String?) = Destinations(route) }
}

/** A typed attribute's key, by name. */
class AttributeKeys(@JvmField val name: String) {
    companion object { @JvmStatic fun create(name: String) = AttributeKeys(name) }
}

object Colors {
    /** An ARGB colour packed the way colours are held here: in the upper 32 bits. */
    @JvmStatic fun fromArgb(argb: Int) = argb.toLong() shl 32

    /** [color] with its alpha set to [alpha] (0 to 1). */
    @JvmStatic fun withAlpha(alpha: Float, color: Long) = color and 0xFFFFFFFFFFFFFFL or (Math.round(alpha * 255).toLong() shl 56)
}

open class ColorBrush(@JvmField val color: Long)

class DefaultOptions

class EmptyState

class BoxedValue(@JvmField val value: Any?)

object DefaultValue

class ProviderException : RuntimeException()

/** A font resource: its id and the files that hold it. No file is read here. */
class FontResource(@JvmField val id: String, @JvmField val items: ResourceSets)

class ResourceSets(@JvmField val items: Set<ResourceItem>) {
    companion object { @JvmStatic fun of(vararg items: ResourceItem) = ResourceSets(items.toSet()) }
}

class ResourceItem(@JvmField val path: String)
