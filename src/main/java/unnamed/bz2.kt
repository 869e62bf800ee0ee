package unnamed

object bz2 {
    @JvmStatic fun a(arrangement: HorizontalArrangement, alignment: VerticalAlignment, composer: Composer, changed: Int) = RowMeasurePolicy(arrangement, alignment)
}
