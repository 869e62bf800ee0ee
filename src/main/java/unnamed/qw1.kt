package unnamed

object qw1 {
    @JvmField val a = ActivityResultLocals.LOCAL
}
