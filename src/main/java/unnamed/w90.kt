package unnamed

object w90 {
    @JvmStatic fun a(arrangement: VerticalArrangement, alignment: HorizontalAlignment, composer: n51, changed: Int) = ColumnMeasurePolicy(arrangement, alignment)
}
