package unnamed

/** The theme ([ThemeValues]) by its short names: [a] its colours, [b] its text styles. */
open class t22(@JvmField val a: ColorSchemes, @JvmField val b: TypographySet)
