/*
 * Checks how composition locals resolve through a composer. A local with no provided value reads
 * its factory default, and a later read returns the instance from the first read. A local whose
 * default throws fails until a value is provided for it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CompositionLocalsTest {
    @Test
    public void localsReadTheirFactoryDefaults() {
        ComposeContext composer = new ComposeContext();
        ThemeValues theme = (ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME);
        // The colors are compared by content against a fresh factory result because the factory
        // builds a new object. The next line then requires the second read to return the same
        // instance as the first.
        assertArrayEquals(((ThemeValues) new ProviderFactory(25).call()).colors.colors, theme.colors.colors);
        assertSame(theme, composer.consume(ThemeLocals.LOCAL_THEME));
        assertSame(DefaultIndication.INSTANCE, composer.consume(IndicationLocals.LOCAL));
        assertSame(SharedDefaults.LOCAL_DEFAULT, composer.consume(LifecycleLocals.LOCAL));
    }

    @Test
    public void throwingDefaultFailsUnlessAValueIsProvided() {
        StaticLocal lifecycleOwner = new StaticLocal(new ProviderFactory(17));
        ComposeContext composer = new ComposeContext();
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> composer.consume(lifecycleOwner));
        // The failure message names the local. After provide, the same local returns the given
        // value.
        assertEquals("CompositionLocal LocalLifecycleOwner not present", e.getMessage());
        composer.provide(lifecycleOwner, "owner");
        assertEquals("owner", composer.consume(lifecycleOwner));
    }
}
