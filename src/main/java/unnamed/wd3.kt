package unnamed

/** String helpers, handing on to Kotlin's own. */
object wd3 {
    /** [text] without leading and trailing whitespace. */
    @JvmStatic fun N0(text: String): CharSequence = text.trim()

    @JvmStatic fun s0(text: CharSequence, c: Char) = text.contains(c)

    /** Index of [c] in [text] from [startIndex], or -1; [defaults] 4 leaves ignoreCase at its default, false. */
    @JvmStatic fun w0(text: CharSequence, c: Char, startIndex: Int, defaults: Int) = text.indexOf(c, startIndex)

    @JvmStatic fun z0(text: CharSequence) = StringChecks.isBlank(text)
}
