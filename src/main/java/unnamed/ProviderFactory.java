/*
 * Supplies values for many unrelated slots through one no-argument function keyed by kind. Some
 * kinds build a new object on every call: lists, a map, a UUID, state holders, theme values and an
 * HTTP client. Others return shared defaults or null, and two throw because no value was ever
 * provided. The ConfigSource constructor always selects kind 27, which builds the descriptor for
 * the Unit object.
 */
package unnamed;

import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

public final class ProviderFactory implements NoArgFunction {
    public final int kind;

    public ProviderFactory(ConfigSource source) {
        this.kind = 27;
    }

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return new SnapshotHolder();
            case 1:
                // Kinds 1 and 2 each return a new empty list, so no two callers share one.
                return new ArrayList();
            case 2:
                return new ArrayList();
            case 3:
                return new LinkedHashMap();
            case 4: {
                ServedViewAccessor accessor;
                try {
                    // Reflection reaches three private fields of the input method manager. If any
                    // of them is missing on the running platform, getDeclaredField throws
                    // NoSuchFieldException and the do-nothing accessor is returned instead.
                    Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                    servedViewField.setAccessible(true);
                    Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                    nextServedViewField.setAccessible(true);
                    Field handlerField = InputMethodManager.class.getDeclaredField("mH");
                    handlerField.setAccessible(true);
                    // Mind the argument order: the handler field comes first, then the served view
                    // and the next served view.
                    accessor = new ReflectiveServedViewAccessor(handlerField, servedViewField, nextServedViewField);
                } catch (NoSuchFieldException e) {
                    accessor = NoOpServedViewAccessor.INSTANCE;
                }
                return accessor;
            }
            case 5: {
                ProvidableLocal local = IndicationLocals.LOCAL;
                return DefaultIndication.INSTANCE;
            }
            case 6: {
                CompositionLocalKey local = OverscrollLocals.LOCAL;
                return null;
            }
            case 7: {
                StaticLocal local = RippleLocals.LOCAL;
                return Boolean.TRUE;
            }
            case 8:
                // Each call makes a new holder with the size 48.
                return new MinimumTouchTarget(48.0f);
            case 9:
                return SelectionDefaults.DEFAULT;
            case 10:
                return ScrollDefaults.DEFAULT;
            case 11:
                return FocusDefaults.DEFAULT;
            case 12:
                return InteractionDefaults.DEFAULT;
            case 13:
                return LayoutDefaults.DEFAULT;
            case 14:
                // True only when the device brand matches the fixed string exactly; String.equals
                // is case-sensitive, so a brand that differs only in case gives false.
                return Boolean.valueOf(Build.BRAND.equals("google"));
            case 15:
                return new IntPairState(0, 0);
            case 16: {
                ProvidableLocal local = ViewModelLocals.LOCAL;
                return null;
            }
            case 17:
                // Kinds 17 and 21 have no default, so reaching them means the value was never
                // provided, and they fail at once with IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 18: {
                ProvidableLocal local = NavigationLocals.LOCAL;
                return null;
            }
            case 19: {
                ProvidableLocal local = ActivityResultLocals.LOCAL;
                return null;
            }
            case 20: {
                CompositionLocalKey local = LifecycleLocals.LOCAL;
                return SharedDefaults.LOCAL_DEFAULT;
            }
            case 21:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 22:
                return new StateHolder(InitialValues.DEFAULT);
            case 23:
                // Reads through the app-wide holder's provider at call time, so the result
                // reflects the holder's current state rather than a value captured earlier.
                return AppContextHolder.INSTANCE.provider().get();
            case 24: {
                CompositionLocalKey themeLocal = ThemeLocals.LOCAL_THEME;
                return Boolean.FALSE;
            }
            case 25:
                // Each call builds a new theme bundle: a fresh color scheme, new typography and
                // shape sets, and the shared motion default.
                return new ThemeValues(ColorSchemes.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, -1, 65535), new TypographySet(), new ShapeSet(), MotionDefaults.DEFAULT);
            case 26:
                // Each call returns a new random UUID, so a caller that needs a stable id must
                // keep the first one.
                return UUID.randomUUID();
            case 27: {
                StructureKinds structureKind = StructureKinds.OBJECT;
                Descriptor[] typeParameters = new Descriptor[0];
                // The checks run in order: a blank name is rejected first, then the CLASS kind.
                // With this fixed literal and the OBJECT kind neither fires, so the DescriptorImpl
                // branch is taken.
                if (!StringUtils.isBlank("kotlin.Unit")) {
                    if (structureKind != StructureKinds.CLASS) {
                        DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                        // The element count is read from the freshly made builder's name list, and
                        // the type parameters come from the empty array.
                        return new DescriptorImpl("kotlin.Unit", structureKind, builder.elementNames.size(), CommonUtils.toList(typeParameters), builder);
                    }
                    SharedFunctions.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                } else {
                    SharedFunctions.throwIllegalArgument("Blank serial names are prohibited");
                }
                // Reached only if one of the throw helpers returns normally instead of throwing.
                return null;
            }
            case 28:
                // Each call creates a new client from a builder that holds only its constructor
                // defaults.
                return new HttpClient(new ClientConfigBuilder());
            default:
                // Any kind outside 0 to 28, negative or larger, lands here and gets a new
                // registry.
                return new EntryRegistry();
        }
    }
}
