/*
 * Returns a default value chosen by a selector fixed at construction, with one case for each
 * selector from 0 to 28; any other selector throws IllegalStateException. Cases produce values
 * such as random ids, destinations, brushes, font resources, enum serializers and lists of camera
 * surface combinations. Several cases first read a static field whose value is unused, which makes
 * sure that class is initialised before the value is returned. Cases that use a constructor build
 * a new object on each call.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class DefaultLocalProvider implements ValueProvider {
    public final int selector;

    public DefaultLocalProvider(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object provide() {
        final int selector = this.selector;
        // Unit.INSTANCE is shared by cases 2 and 13, and priv is the config type used for most
        // surfaces in cases 27 and 28.
        final Unit instance = Unit.INSTANCE;
        final ConfigType priv = ConfigType.PRIV;
        switch (selector) {
            default: {
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            }
            case 0: {
                // static reads below also make sure the holder classes are initialised
                final RandomHolder holder = RandomSource.instance;
                // nextInt(2147418112) gives 0 to 2147418111, and adding 65536 gives 65536 to
                // 2147483647, so the sum never overflows; a draw of 0 yields 65536.
                return RandomSource.instance.random().nextInt(2147418112) + 65536;
            }
            case 1: {
                // Builds a new random UUID string on every call.
                return UUID.randomUUID().toString();
            }
            case 2: {
                final List items = DefaultLists.items;
                return instance;
            }
            case 3: {
                // Cases 3 and 4 differ only in passing "home" or null to Destinations.of.
                return Destinations.of("home");
            }
            case 4: {
                return Destinations.of(null);
            }
            case 5: {
                final ContextElement context = CoroutineDefaults.defaultContext;
                return EmptyContext.INSTANCE;
            }
            case 6: {
                final ContextElement context = CoroutineDefaults.defaultContext;
                return ContextKeys.defaultKey;
            }
            case 7: {
                return SerializableEntry.Companion.serializer();
            }
            case 8: {
                // The brush colour comes from a packed ARGB int passed to Colors.fromArgb.
                return new ColorBrush(Colors.fromArgb(1308617531));
            }
            case 9: {
                final QuirkEntry quirk = BackportedFixQuirk.a;
                return new DefaultOptions();
            }
            case 10: {
                final LocalKey local = EmptyLocals.local;
                // Cases 10 and 14 touch their local holder and then return null as the default.
                return null;
            }
            case 11: {
                return new EmptyState();
            }
            case 12: {
                final LocalKey local = FlagLocals.local;
                return Boolean.TRUE;
            }
            case 13: {
                return instance;
            }
            case 14: {
                final LocalKey local = OptionalLocals.local;
                return null;
            }
            case 15: {
                // This selector never yields a value: it reports an error and then throws
                // ProviderException.
                Errors.report("Unexpected call to default provider");
                throw new ProviderException();
            }
            case 16: {
                // Case 16 returns a boxed Float of 1.0.
                return 1.0f;
            }
            case 17: {
                return AttributeKeys.create("io.ktor.client.plugins.SaveBody");
            }
            case 18: {
                final float size = Dimensions.defaultSize;
                return Boolean.TRUE;
            }
            case 19: {
                // Cases 19 to 23 each pair a font resource id with one resource item path, so the
                // id and its path must change together.
                return new FontResource("font:IndieFlower_Regular", ResourceSets.of(new ResourceItem("composeResources/multiplatform_app.sharedui.generated.resources/font/IndieFlower-Regular.ttf")));
            }
            case 20: {
                return new FontResource("font:google_sans_flex_bold", ResourceSets.of(new ResourceItem("composeResources/multiplatform_app.sharedui.generated.resources/font/google_sans_flex_bold.ttf")));
            }
            case 21: {
                return new FontResource("font:google_sans_flex_medium", ResourceSets.of(new ResourceItem("composeResources/multiplatform_app.sharedui.generated.resources/font/google_sans_flex_medium.ttf")));
            }
            case 22: {
                return new FontResource("font:google_sans_flex_regular", ResourceSets.of(new ResourceItem("composeResources/multiplatform_app.sharedui.generated.resources/font/google_sans_flex_regular.ttf")));
            }
            case 23: {
                return new FontResource("font:google_sans_flex_semi_bold", ResourceSets.of(new ResourceItem("composeResources/multiplatform_app.sharedui.generated.resources/font/google_sans_flex_semi_bold.ttf")));
            }
            case 24: {
                // Cases 24 and 25 build enum serializers named after the ktor date types, over
                // DayOfWeek and MonthOfYear values.
                return new EnumValueSerializer("io.ktor.util.date.WeekDay", DayOfWeek.values());
            }
            case 25: {
                return new EnumValueSerializer("io.ktor.util.date.Month", MonthOfYear.values());
            }
            case 26: {
                return new BoxedValue(DefaultValue.INSTANCE);
            }
            case 27: {
                final QuirkEntry quirk = CameraCombinations.quirk;
                final ArrayList list = new ArrayList();
                final SurfaceCombination first = new SurfaceCombination();
                // Case 27 starts with two single-surface combinations, 1080p and 720p at 16:9, and
                // then appends the combinations returned by CameraCombinations.combine for each
                // listed size pair, in the order shown.
                first.add(SurfaceConfigs.create(priv, ConfigSize.S1080P_16_9, StreamSpecs.defaultSpec));
                list.add(first);
                final SurfaceCombination second = new SurfaceCombination();
                second.add(SurfaceConfigs.create(priv, ConfigSize.S720P_16_9, StreamSpecs.defaultSpec));
                list.add(second);
                list.addAll(CameraCombinations.combine(ConfigSize.S1080P_16_9, ConfigSize.MAXIMUM_16_9));
                list.addAll(CameraCombinations.combine(ConfigSize.S1080P_16_9, ConfigSize.UHD));
                list.addAll(CameraCombinations.combine(ConfigSize.S1080P_16_9, ConfigSize.S1440P_16_9));
                list.addAll(CameraCombinations.combine(ConfigSize.S1080P_16_9, ConfigSize.S1080P_16_9));
                list.addAll(CameraCombinations.combine(ConfigSize.S720P_16_9, ConfigSize.MAXIMUM_16_9));
                list.addAll(CameraCombinations.combine(ConfigSize.S720P_16_9, ConfigSize.UHD));
                list.addAll(CameraCombinations.combine(ConfigSize.S720P_16_9, ConfigSize.S1080P_16_9));
                list.addAll(CameraCombinations.combine(ConfigSize.X_VGA, ConfigSize.MAXIMUM_4_3));
                list.addAll(CameraCombinations.combine(ConfigSize.S1080P_4_3, ConfigSize.MAXIMUM_4_3));
                return list;
            }
            case 28: {
                final ArrayList list2 = new ArrayList();
                final SurfaceCombination first = new SurfaceCombination();
                // Case 28 adds the first combination through addAndNext and then fills the
                // combination it returns as the second entry.
                CombinationHelpers.appendSpecs(first, SurfaceConfigs.create(priv, ConfigSize.S1080P_16_9, StreamSpecs.defaultSpec), priv, ConfigSize.S1080P_16_9, StreamSpecs.defaultSpec);
                final SurfaceCombination second = CombinationHelpers.addAndNext(list2, first);
                second.add(SurfaceConfigs.create(priv, ConfigSize.S1080P_16_9, StreamSpecs.defaultSpec));
                second.add(SurfaceConfigs.create(priv, ConfigSize.S1440P_16_9, StreamSpecs.defaultSpec));
                list2.add(second);
                final SurfaceCombination third = new SurfaceCombination();
                third.add(SurfaceConfigs.create(priv, ConfigSize.S1080P_16_9, StreamSpecs.defaultSpec));
                third.add(SurfaceConfigs.create(priv, ConfigSize.UHD, StreamSpecs.defaultSpec));
                list2.add(third);
                final SurfaceCombination fourth = new SurfaceCombination();
                fourth.add(SurfaceConfigs.create(priv, ConfigSize.S1080P_16_9, StreamSpecs.defaultSpec));
                // The fourth combination pairs a PRIV 1080p surface with a YUV 1080p surface,
                // unlike the all-PRIV combinations before it.
                CombinationHelpers.appendSpecs(fourth, SurfaceConfigs.create(ConfigType.YUV, ConfigSize.S1080P_16_9, StreamSpecs.defaultSpec), priv, ConfigSize.S1080P_16_9, StreamSpecs.defaultSpec);
                list2.add(fourth);
                return list2;
            }
        }
    }
}
