/*
 * Builds a default StyleSnapshot once, in the static initializer, from default layout info, a
 * scope over the empty context, the default density and packed constraints. It also resolves a
 * saveable StyleState during composition: resolveStyle caches a ProviderFactory in the composer's
 * remembered slot and passes it with StyleState.SAVER to rememberSaveable.
 */
package unnamed;

public abstract class TextDefaults {
    public static final StyleSnapshot DEFAULT_STYLE;

    static {
        DefaultLayoutInfo layoutInfo = new DefaultLayoutInfo();
        ScopeHandle scope = Scopes.of(EmptyScopeContext.INSTANCE);
        DensityValue density = Densities.defaultDensity();
        long constraints = PackedConstraints.create(0, 0, 0, 0, 15);
        DEFAULT_STYLE = new StyleSnapshot(null, 0, false, 0.0F, layoutInfo, 0.0F, false, scope, density, constraints, EmptyItems.INSTANCE, 0, 0, 0, LayoutOrientation.Vertical, 0, 0);
    }

    public static final StyleState resolveStyle(ComposeContext composer) {
        Object[] inputs = new Object[0];
        StateSaver saver = StyleState.SAVER;
        boolean changed = composer.changedInt(0) | composer.changedInt(0);
        Object remembered = composer.rememberedValue();
        // A new factory is made when the slot still holds the EMPTY marker, as on the first
        // composition, or when changedInt reports a change; otherwise the cached one is reused.
        if (changed || remembered == ComposeSlots.EMPTY) {
            remembered = new ProviderFactory(15);
            composer.updateRememberedValue(remembered);
        }
        // The inputs array is empty, so the saved state is keyed on nothing beyond its place in
        // the composition.
        return (StyleState) SaveableStates.rememberSaveable(inputs, saver, (ValueProducer) remembered, composer, 0);
    }
}
