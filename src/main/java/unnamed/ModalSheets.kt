package unnamed

object ModalSheets {
    /** A modal bottom sheet: a [ModalSheet] node holding [dragHandle], then [content]. Its look is not kept. */
    @JvmStatic
    fun sheet(onDismiss: NoArgFunction, modifier: ModifierChain?, state: Any?, maxWidth: Float, gesturesEnabled: Boolean, shape: Any?, containerColor: Long, contentColor: Long,
          scrimColor: Long, dragHandle: SlotContent?, insets: Any?, properties: Any?, content: SlotContent, composer: Composer, changed: Int) =
        composer.node(ModalSheet(onDismiss), modifier ?: EmptyModifier) {
            dragHandle?.invoke(composer, 0)
            content.invoke(composer, 0)
        }

    /** The sheet's state: nothing moves a sheet here, so it has none. */
    @JvmStatic fun rememberSheetState(composer: Composer, changed: Int, defaults: Int): Any? = null
}
