/*
 * Exposes StringChecks.isBlank as a static method for Java callers.
 */
package unnamed

object StringUtils {
    @JvmStatic fun isBlank(text: String) = StringChecks.isBlank(text)
}
