package unnamed

object j0 {
    @JvmStatic fun s(message: String) = Errors.illegalState(message)
}
