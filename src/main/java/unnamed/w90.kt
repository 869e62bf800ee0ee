package unnamed

object w90 {
    @JvmStatic fun a(arrangement: VerticalArrangement, alignment: HorizontalAlignment, composer: Composer, changed: Int) = ColumnMeasurePolicy(arrangement, alignment)
}
