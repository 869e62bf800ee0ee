package unnamed

object jw3 {
    const val a = VectorDefaults.defaultFillType
}
