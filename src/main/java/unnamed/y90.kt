package unnamed

/** [ColumnMeasurePolicy]'s short name. */
class y90(arrangement: VerticalArrangement, alignment: HorizontalAlignment) : ColumnMeasurePolicy(arrangement, alignment)
