package unnamed

object rg3 {
    @JvmStatic
    fun a(modifier: c52, shape: CornerShape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: BorderStroke?,
          content: SlotContent?, composer: Composer, changed: Int, defaults: Int) =
        SurfaceComponent.surface(modifier as ModifierChain, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults)
}
