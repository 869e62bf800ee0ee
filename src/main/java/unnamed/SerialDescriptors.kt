package unnamed

enum class StructureKinds { CLASS, OBJECT }

/** Collects the elements of a descriptor being built. */
class DescriptorBuilder(@JvmField val serialName: String) {
    @JvmField val elementNames = ArrayList<String>()
}

/** A descriptor of a given kind, with the elements its builder collected. */
class DescriptorImpl(
    private val serialName: String,
    @JvmField val kind: StructureKinds,
    @JvmField val elementsCount: Int,
    @JvmField val typeParameters: List<*>,
    builder: DescriptorBuilder,
) : Descriptor {
    @JvmField val elementNames: List<String> = builder.elementNames.toList()

    override fun serialName() = serialName
}

object DescriptorBuilders {
    /** A descriptor of [kind] with no elements. */
    @JvmStatic
    fun build(serialName: String, kind: StructureKinds, typeParameters: Array<Descriptor>): Descriptor =
        DescriptorImpl(serialName, kind, 0, typeParameters.toList(), DescriptorBuilder(serialName))
}

/** A descriptor whose elements have these names. */
open class GeneratedSerialDescriptor(private val serialName: String, @JvmField val names: Array<String>) : Descriptor {
    override fun serialName() = serialName
}

/** An enum's descriptor: one OBJECT element "Name.CONSTANT" per constant, built on first use. */
class EnumSerialDescriptor(serialName: String, names: Array<String>) : GeneratedSerialDescriptor(serialName, names) {
    @Suppress("UNCHECKED_CAST")
    val elementDescriptors by lazy { BackgroundTask(names.size, serialName, this).call() as Array<Descriptor> }
}

/** Writes an enum constant as its index among [values] and reads it back. */
class EnumValueSerializer(serialName: String, @JvmField val values: Array<out Enum<*>>) :
    ValueSerializer(EnumSerialDescriptor(serialName, values.map { it.name }.toTypedArray())) {
    override fun serialize(writer: ValueWriter, value: Any?) = writer.writeShort(values.indexOf(value).toShort())

    override fun deserialize(reader: ValueReader): Any = values[reader.readShort().toInt()]
}

enum class DayOfWeek { MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY }

enum class MonthOfYear { JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER }

/** A serializable entry with no properties: written as an empty structure, read back as a new entry. */
class SerializableEntry {
    companion object {
        private val serializer = object : ValueSerializer(NamedDescriptor("unnamed.SerializableEntry")) {
            override fun serialize(writer: ValueWriter, value: Any?) = writer.beginCollection(descriptor, 0).endStructure(descriptor)

            override fun deserialize(reader: ValueReader): Any {
                reader.beginStructure(descriptor).endStructure(descriptor)
                return SerializableEntry()
            }
        }

        fun serializer(): ValueSerializer = serializer
    }
}
