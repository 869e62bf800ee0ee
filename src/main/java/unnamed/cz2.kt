package unnamed

/** [RowMeasurePolicy]'s short name. */
class cz2(arrangement: HorizontalArrangement, alignment: VerticalAlignment) : RowMeasurePolicy(arrangement, alignment)
