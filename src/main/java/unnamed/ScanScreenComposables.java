/*
 * Implements many two-argument callbacks in one class, with the branch chosen by the stateIndex
 * fixed at construction. Indexes 0 to 11 and 21 take a Composer and a changed-flags int: some emit
 * UI such as close icons, the scan header, a centered scanner icon or the ready-to-scan card, and
 * some emit nothing. When the composer says the body need not run, they skip the group instead.
 * Other indexes merge coroutine context elements, fail a pending update, compute a retry time,
 * turn state into saveable values, format a number and a string, or look up an entry by position.
 * Every branch casts its arguments without checking them, so callers must pass types that match
 * the index.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import kotlin.Unit;

public final class ScanScreenComposables implements TwoArgFunction {
    public final int stateIndex;

    /**
     * This form always selects index 21, the screen-content block, whatever int it is given.
     */
    public ScanScreenComposables(int i) {
        this.stateIndex = 21;
    }

    /**
     * This form always selects index 18, the retry-time calculation.
     */
    public ScanScreenComposables(SharedDefaults defaults) {
        this.stateIndex = 18;
    }

    /**
     * Here i becomes the index directly; the byte argument only tells this constructor apart from
     * the one-int form.
     */
    public ScanScreenComposables(int i, byte b) {
        this.stateIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.stateIndex;
        // The shared empty modifier is the base chain for every layout node built below.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        // z stays false, so each `? true : z` in cases 7 to 11 reduces to the same test as case 0.
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Bit 0 of changed is passed through, and the second argument is false only when
                // the low two bits equal 2; for example, changed 2 gives false and changed 3 gives
                // true. The composer decides from these whether to run the body or skip the group.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IndicatorDefaults.INSTANCE.content(null, 0.0f, 0.0f, null, 0L, composer, 196608);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The icon is built once and kept in a static field, so the path steps below
                    // run only on first use and later calls reuse the cached icon.
                    VectorIcon icon = ComposableStore.roundedCloseIcon;
                    if (icon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Rounded.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(ColorConstants.BLACK);
                        // Absolute points lie in the 24 by 24 viewport set on the builder, and
                        // each relative call moves from the current point rather than from the
                        // origin.
                        PathBuilder path = new PathBuilder(1);
                        path.moveTo(18.3f, 5.71f);
                        path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        path.lineTo(12.0f, 10.59f);
                        path.lineTo(7.11f, 5.7f);
                        path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        path.lineTo(10.59f, 12.0f);
                        path.lineTo(5.7f, 16.89f);
                        path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        path.lineTo(12.0f, 13.41f);
                        path.lineToRelative(4.89f, 4.89f);
                        path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        path.lineTo(13.41f, 12.0f);
                        path.lineToRelative(4.89f, -4.89f);
                        path.curveToRelative(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f);
                        path.close();
                        // The path is added only after close, so the builder receives a finished
                        // outline; build then produces the icon that is stored for reuse.
                        VectorIconBuilder.addPath(builder, path.nodes, brush);
                        icon = builder.build();
                        ComposableStore.roundedCloseIcon = icon;
                    }
                    // The tint comes from the theme's secondary text color, read from the
                    // composition at draw time, and "Close logs" is passed as the icon's
                    // description.
                    IconView.draw(icon, "Close logs", null, ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.secondaryText, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // This content emits nothing, so the only work is skipping the group when the
                // composer allows it.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    HorizontalAlignment alignment = SharedDefaults.CENTER_HORIZONTALLY;
                    // A top-arranged column with its children centered horizontally. The node
                    // setup that follows is the same sequence every layout in this class uses.
                    ColumnMeasurePolicy policy = ColumnLayout.measurePolicy(CommonUtils.TOP_ARRANGEMENT, alignment, composer, 48);
                    long keyHash = composer.compoundKeyHash;
                    // Folds the 64-bit key hash into 32 bits by XOR-ing its high half into its low
                    // half; for example, 0x0000000100000002 gives 1 XOR 2, which is 3.
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    LocalMap localMap = composer.currentLocalMap();
                    ModifierChain materialized = SharedHelpers.materializeModifier(composer, modifier);
                    UiNodeFactory.COMPANION.getClass();
                    NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                    // startReusableNode must come before the node is created or reused, and the
                    // setters must follow it so they act on this node. While the composer is
                    // inserting, a new node is built; otherwise the existing node is kept.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The setters push the measure policy, locals, key hash and modifier onto the
                    // current node, and the key-hash update runs right after its set.
                    NodeUpdater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(UiNodeSetters.SET_LOCAL_MAP, composer, localMap);
                    Integer hashValue = hash;
                    NodeUpdater.set(UiNodeSetters.SET_KEY_HASH, composer, hashValue);
                    NodeUpdater.update(composer, UiNodeSetters.APPLY_KEY_HASH);
                    NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
                    CompositionLocalKey theme = ThemeLocals.LOCAL_THEME;
                    TextStyleSpec headerStyle = ((ThemeValues) composer.consume(theme)).typography.headerStyle;
                    // The text style comes from the theme typography and the color from the theme
                    // colors, both read through the same composition local.
                    TextComponent.text("Scan QR", null, ((ThemeValues) composer.consume(theme)).colors.primaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 6, 0, 131066);
                    TextStyleSpec hintStyle = ((ThemeValues) composer.consume(theme)).typography.hintStyle;
                    TextComponent.text("subscription or location URI", null, ((ThemeValues) composer.consume(theme)).colors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066);
                    // Closes the node opened above; each startReusableNode needs exactly one
                    // matching end.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The same build-once cache as case 1, but kept in a separate static field for
                    // the outlined cross.
                    VectorIcon icon = IconCache.outlinedCloseIcon;
                    if (icon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Outlined.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(ColorConstants.BLACK);
                        PathBuilder path = new PathBuilder(1);
                        // A straight-line outline of an X whose last lineTo returns to the
                        // starting point before close.
                        path.moveTo(19.0f, 6.41f);
                        path.lineTo(17.59f, 5.0f);
                        path.lineTo(12.0f, 10.59f);
                        path.lineTo(6.41f, 5.0f);
                        path.lineTo(5.0f, 6.41f);
                        path.lineTo(10.59f, 12.0f);
                        path.lineTo(5.0f, 17.59f);
                        path.lineTo(6.41f, 19.0f);
                        path.lineTo(12.0f, 13.41f);
                        path.lineTo(17.59f, 19.0f);
                        path.lineTo(19.0f, 17.59f);
                        path.lineTo(13.41f, 12.0f);
                        path.lineTo(19.0f, 6.41f);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, brush);
                        icon = builder.build();
                        IconCache.outlinedCloseIcon = icon;
                    }
                    // Tinted with the primary text color, where case 1 uses the secondary color.
                    IconView.draw(icon, "Close scanner", null, ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.primaryText, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A centered box whose only child is the scanner icon, tinted with the theme's
                    // icon color.
                    BoxMeasurePolicy policy = BoxLayout.measurePolicy(SharedDefaults.CENTER, false);
                    long keyHash = composer.compoundKeyHash;
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    LocalMap localMap = composer.currentLocalMap();
                    ModifierChain materialized = SharedHelpers.materializeModifier(composer, modifier);
                    UiNodeFactory.COMPANION.getClass();
                    NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(UiNodeSetters.SET_LOCAL_MAP, composer, localMap);
                    Integer hashValue = hash;
                    NodeUpdater.set(UiNodeSetters.SET_KEY_HASH, composer, hashValue);
                    NodeUpdater.update(composer, UiNodeSetters.APPLY_KEY_HASH);
                    NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
                    IconView.draw(AppIcons.scannerIcon(), null, null, ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.iconTint, composer, 48, 4);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The outer column is padded by 16. It holds a row, and the row holds a
                    // circular surface and a text column, so three nodes are opened here and three
                    // ends close them below.
                    ModifierChain padded = PaddingModifiers.padding(modifier, 16.0f);
                    VerticalArrangement top = CommonUtils.TOP_ARRANGEMENT;
                    HorizontalAlignment start = SharedDefaults.START;
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                    long keyHash = composer.compoundKeyHash;
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    LocalMap localMap = composer.currentLocalMap();
                    ModifierChain materialized = SharedHelpers.materializeModifier(composer, padded);
                    UiNodeFactory.COMPANION.getClass();
                    NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The setters and the key-hash callback are kept in locals so the two nested
                    // nodes below can reuse them.
                    NodeSetter setPolicy = UiNodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set(setPolicy, composer, columnPolicy);
                    NodeSetter setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
                    NodeUpdater.set(setLocalMap, composer, localMap);
                    Integer hashValue = hash;
                    NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    NodeUpdater.set(setKeyHash, composer, hashValue);
                    NodeCallback applyKeyHash = UiNodeSetters.APPLY_KEY_HASH;
                    NodeUpdater.update(composer, applyKeyHash);
                    NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                    NodeUpdater.set(setModifier, composer, materialized);
                    VerticalAlignment centerVertically = SharedDefaults.CENTER_VERTICALLY;
                    // The row's children are spaced 12 apart and centered vertically.
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(12.0f, new SharedFunctions(2)), centerVertically, composer, 54);
                    long rowKeyHash = composer.compoundKeyHash;
                    int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                    LocalMap rowLocalMap = composer.currentLocalMap();
                    ModifierChain rowModifier = SharedHelpers.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, rowPolicy);
                    NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                    // Sets and applies the row's key hash in one helper call, using the same
                    // setter and callback as the outer column.
                    ComposeHelpers.setKeyHash(rowHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdater.set(setModifier, composer, rowModifier);
                    ModifierChain iconModifier = SizeModifiers.size(modifier, 44.0f);
                    CornerShape shape = Shapes.CIRCLE;
                    CompositionLocalKey theme = ThemeLocals.LOCAL_THEME;
                    // A 44-square circle filled with the theme surface color, whose inner content
                    // is the shared lambda kept in ComposableStore.
                    SurfaceComponent.surface(iconModifier, shape, ((ThemeValues) composer.consume(theme)).colors.surfaceColor, 0L, 0.0f, 0.0f, null, ComposableStore.surfaceContent, composer, 12582918, 120);
                    WeightModifier weight = new WeightModifier(1.0f, true);
                    ColumnMeasurePolicy textPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                    long textKeyHash = composer.compoundKeyHash;
                    int textHash = (int) (textKeyHash ^ textKeyHash >>> 32);
                    LocalMap textLocalMap = composer.currentLocalMap();
                    // The text column's modifier is built from a weight of 1.0 with the fill flag
                    // set, instead of the empty base chain.
                    ModifierChain textModifier = SharedHelpers.materializeModifier(composer, weight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, textPolicy);
                    NodeUpdater.set(setLocalMap, composer, textLocalMap);
                    ComposeHelpers.setKeyHash(textHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdater.set(setModifier, composer, textModifier);
                    TextStyleSpec titleStyle = ((ThemeValues) composer.consume(theme)).typography.titleStyle;
                    TextComponent.text("Ready to scan", null, ((ThemeValues) composer.consume(theme)).colors.primaryText, 0L, FontWeights.MEDIUM, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131002);
                    TextStyleSpec subtitleStyle = ((ThemeValues) composer.consume(theme)).typography.subtitleStyle;
                    TextComponent.text("Subscription or location URI", null, ((ThemeValues) composer.consume(theme)).colors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 6, 0, 131066);
                    // The three ends close the text column, then the row, then the outer column,
                    // innermost first; leaving one out would leave a node open.
                    composer.end(true);
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Cases 7 to 10 are the same empty content as case 2.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : z)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : z)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : z)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : z)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : z)) {
                    // Unlike cases 7 to 10, this body emits the empty-state view.
                    EmptyStateView.INSTANCE.content(6, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                // Adds an element to the context, keeping the interceptor as the outermost element
                TaskContext acc = (TaskContext) obj;
                ContextElement element = (ContextElement) obj2;
                TaskContext result = element;
                acc.getClass();
                result.getClass();
                // Any element with the same key is removed first, so adding one replaces it rather
                // than duplicating it. If nothing else remains, the element alone is the result.
                TaskContext removed = acc.minusKey(element.getKey());
                EmptyTaskContext empty = EmptyTaskContext.INSTANCE;
                if (removed != empty) {
                    ContextKeys interceptorKey = ContextKeys.INTERCEPTOR;
                    ContextInterceptor interceptor = (ContextInterceptor) removed.get(interceptorKey);
                    // When the rest holds no interceptor, the element is simply joined onto it.
                    if (interceptor == null) {
                        result = new JoinedContext(element, removed);
                    } else {
                        // Otherwise the interceptor is taken out and rejoined at the outside. For
                        // example, {interceptor, A} plus B gives Joined(interceptor, Joined(B,
                        // A)), and {interceptor} plus B gives Joined(interceptor, B).
                        TaskContext left = removed.minusKey(interceptorKey);
                        if (left == empty) {
                            result = new JoinedContext(interceptor, result);
                        } else {
                            result = new JoinedContext(interceptor, new JoinedContext(element, left));
                        }
                    }
                }
                return result;
            }
            case 13:
                // Cases 13 and 14 fold by plain context addition and do nothing beyond that call.
                return ((TaskContext) obj).plus((ContextElement) obj2);
            case 14:
                return ((TaskContext) obj).plus((ContextElement) obj2);
            case 15: {
                Boolean value = (Boolean) obj;
                value.booleanValue();
                ContextElement element = (ContextElement) obj2;
                // The result is the incoming Boolean as it stands, whatever element is visited.
                return value;
            }
            case 16: {
                UpdateMessage message = (UpdateMessage) obj;
                Throwable cause = (Throwable) obj2;
                message.getClass();
                // The message's ack is failed with the given cause, or, when the cause is null,
                // with a new CancellationException, so the waiting side always receives an
                // exception.
                message.ack.completeExceptionally(cause == null
                        ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                        : cause);
                return unit;
            }
            case 17: {
                RouteHandle route = (RouteHandle) obj;
                RouteEvent event = (RouteEvent) obj2;
                // Both arguments are null-checked by getClass, and the result is always Unit.
                route.getClass();
                event.getClass();
                return unit;
            }
            case 18: {
                RouteFailureHandler handler = (RouteFailureHandler) obj;
                int attempt = (Integer) obj2;
                handler.getClass();
                // Exponential backoff starting at one second, capped at one minute
                long delay = Math.min((long) (Math.pow(2.0, attempt - 1) * 1000.0), 60000L);
                // The return value is an absolute time: the system clock's current reading plus
                // the delay.
                return Clocks.SYSTEM.now() + delay;
            }
            case 19: {
                SaveScope scope = (SaveScope) obj;
                IntPairState state = (IntPairState) obj2;
                // The pair is saved as a two-element list with the start value at index 0 and the
                // end value at index 1.
                return CollectionUtils.listOf(new Integer[]{((IntState) state.range.start).getIntValue(), ((IntState) state.range.end).getIntValue()});
            }
            case 20: {
                SaveScope scope = (SaveScope) obj;
                Map map = ((MapState) obj2).asMap();
                // An empty map yields null, and a non-empty one is returned as the map itself.
                return map.isEmpty() ? null : map;
            }
            case 21: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Always renders the screen content with arguments built from 1, whatever the
                // changed flags are.
                ScreenContent.render(ScreenArgs.of(1), composer);
                return unit;
            }
            case 22:
                ((Integer) obj).getClass();
                ((Integer) obj2).getClass();
                // Both arguments must be non-null Integers, and the result is always Unit.
                return unit;
            case 23: {
                int number = (Integer) obj;
                String str = (String) obj2;
                str.getClass();
                // For example, 3 and "abc" give "3:abc". A null string fails at getClass, and a
                // null number fails when it is unboxed.
                return number + ":" + str;
            }
            case 24: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The replace group opened with this key is closed by end(false) before the method
                // returns, and the two calls must stay paired.
                composer.startReplaceGroup(-511854661);
                IndicatorDefaults indicatorDefaults = IndicatorDefaults.INSTANCE;
                WeakHashMap viewMap = InsetsRegistry.VIEW_MAP;
                Insets insets = InsetsHolder.current(composer).safeDrawing;
                // Wraps the current safe-drawing insets together with the value 48.
                LimitedInsets limited = new LimitedInsets(insets, 48);
                composer.end(false);
                return limited;
            }
            case 25: {
                SlotContent first = (SlotContent) obj;
                SlotContent second = (SlotContent) obj2;
                // The result is the same whatever slots are passed in: a composable lambda keyed
                // 420 around the static content.
                return ComposableLambdas.create(420, 2, StaticContent.INSTANCE);
            }
            case 26:
                // Cases 26 to 28 and the default all index the lookup with the Integer argument
                // and differ only in which part they return; a null index throws when it is
                // unboxed.
                return ((IndexedLookup) obj).valueAt((Integer) obj2);
            case 27:
                return ((IndexedLookup) obj).keyAt((Integer) obj2);
            case 28:
                return ((IndexedLookup) obj).labelAt((Integer) obj2);
            default:
                // Every other index, including any above 28, returns the whole entry.
                return ((IndexedLookup) obj).entryAt((Integer) obj2);
        }
    }
}
