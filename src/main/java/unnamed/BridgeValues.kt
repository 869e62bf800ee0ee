package unnamed

/** A named marker value; [kind] is the case its maker gives. */
class Symbol(val name: String, val kind: Int) {
    override fun toString() = name
}

/** A shared value, made from its flags. */
class vd(val flags: Int)

/** A shared instance with no state. */
class ak
