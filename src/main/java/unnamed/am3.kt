package unnamed

object am3 {
    @JvmStatic
    fun b(text: String, modifier: c52?, color: Long, fontSize: Long, fontWeight: FontWeights?, letterSpacing: Long, decoration: Any?, lineHeight: Long,
          overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyleSpec?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        TextComponent.text(text, modifier as ModifierChain?, color, fontSize, fontWeight, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines,
            style, composer, changed, changed1, defaults)
}
