package unnamed

object StringUtils {
    @JvmStatic fun isBlank(text: String) = text.isBlank()
}
