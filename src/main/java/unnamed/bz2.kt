package unnamed

object bz2 {
    @JvmStatic fun a(arrangement: HorizontalArrangement, alignment: VerticalAlignment, composer: n51, changed: Int) = RowMeasurePolicy(arrangement, alignment)
}
