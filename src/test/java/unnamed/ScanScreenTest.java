/*
 * Runs scan screen composables on a test composer and inspects the node tree they leave. The
 * compose helper runs one index with a changed mask, and assertText checks a shown text's string,
 * its color and its style instance. The tests check the full screen layout with its theme colors
 * and sizes, that close icons are built once and reused with different tints, and that a recompose
 * pass reuses existing nodes while a skip mask emits nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

public class ScanScreenTest {
    private static Object compose(Composer composer, int index, int changed) {
        return new ScanScreenComposables(index, (byte) 0).invoke(composer, changed);
    }

    private static void assertText(Object shown, String text, long color, TextStyleSpec style) {
        assertEquals(text, ((ShownText) shown).text);
        assertEquals(color, ((ShownText) shown).color);
        assertSame(style, ((ShownText) shown).style);
    }

    @Test
    public void screenShowsCloseActionHeaderAndReadyCard() {
        Composer composer = new Composer();
        // Index 21 draws the whole screen under one node whose children are the close icon, the
        // header and the card.
        compose(composer, 21, 0);
        ThemeValues theme = (ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME);
        ColorSchemes colors = theme.colors;
        // The surface and primary text colors differ, so the color checks below cannot pass with
        // the two mixed up.
        assertNotEquals(colors.surfaceColor, colors.primaryText);
        List<Object> screen = ((UiNode) composer.root.children.get(0)).children;
        assertEquals("Close scanner", ((ShownIcon) screen.get(0)).description);

        UiNode header = (UiNode) screen.get(1);
        ColumnMeasurePolicy headerPolicy = (ColumnMeasurePolicy) header.measurePolicy;
        assertSame(SharedDefaults.CENTER_HORIZONTALLY, headerPolicy.alignment);
        // No locals are provided on the header.
        assertTrue(header.localMap.values.isEmpty());
        assertText(header.children.get(0), "Scan QR", colors.primaryText, theme.typography.headerStyle);
        assertText(header.children.get(1), "subscription or location URI", colors.secondaryText, theme.typography.hintStyle);

        UiNode card = (UiNode) screen.get(2);
        // The card's first modifier is a padding of 16, its row spaces children 12 apart, and the
        // card and the row must have different key hashes.
        assertEquals(16f, ((PaddingModifier) card.modifier.getElements().get(0)).padding, 0f);
        UiNode row = (UiNode) card.children.get(0);
        assertEquals(12f, ((SpacedArrangement) ((RowMeasurePolicy) row.measurePolicy).arrangement).space, 0f);
        assertNotEquals(card.keyHash, row.keyHash);
        UiNode circle = (UiNode) row.children.get(0);
        // The circle has size 44 and uses the surface color, and inside it a box centers the
        // scanner icon.
        assertEquals(colors.surfaceColor, ((Surface) circle.measurePolicy).color);
        assertEquals(44f, ((SizeModifier) circle.modifier.getElements().get(0)).size, 0f);
        UiNode box = (UiNode) circle.children.get(0);
        assertSame(SharedDefaults.CENTER, ((BoxMeasurePolicy) box.measurePolicy).alignment);
        assertEquals("AppIcons.Scanner", ((ShownIcon) box.children.get(0)).icon.name);
        UiNode texts = (UiNode) row.children.get(1);
        // The text column has weight 1, and its title uses the medium font weight.
        assertEquals(1f, ((WeightModifier) texts.modifier).weight, 0f);
        assertText(texts.children.get(0), "Ready to scan", colors.primaryText, theme.typography.titleStyle);
        assertSame(FontWeights.MEDIUM, ((ShownText) texts.children.get(0)).fontWeight);
        assertText(texts.children.get(1), "Subscription or location URI", colors.secondaryText, theme.typography.subtitleStyle);
        // After composing, the current node is back at root.
        assertSame(composer.root, composer.currentNode());
    }

    @Test
    public void closeIconsAreBuiltOnceAndTinted() {
        Composer composer = new Composer();
        compose(composer, 1, 0);
        // Indexes 1 and 4 build the rounded and outlined close icons. Composing index 1 again must
        // return the same icon object as the first time.
        compose(composer, 4, 0);
        compose(composer, 1, 0);
        ColorSchemes colors = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors;
        ShownIcon rounded = (ShownIcon) composer.root.children.get(0);
        ShownIcon outlined = (ShownIcon) composer.root.children.get(1);
        assertEquals("Rounded.Close", rounded.icon.name);
        assertEquals("Close logs", rounded.description);
        assertEquals(colors.secondaryText, rounded.tint);
        assertEquals(18, rounded.icon.paths.get(0).nodes.size());
        assertEquals("Outlined.Close", outlined.icon.name);
        assertEquals(colors.primaryText, outlined.tint);
        assertSame(rounded.icon, ((ShownIcon) composer.root.children.get(2)).icon);
    }

    @Test
    public void laterPassesReuseNodesAndSkippedOnesEmitNothing() {
        Composer composer = new Composer();
        compose(composer, 3, 0);
        UiNode header = (UiNode) composer.root.children.get(0);
        // After recompose, composing index 3 again must reuse the header node instead of adding a
        // second one.
        composer.recompose();
        compose(composer, 3, 0);
        assertEquals(List.of(header), composer.root.children);

        Composer skipping = new Composer();
        skipping.recompose();
        // With a changed mask of 2 on a recomposing composer, indexes 3 and 6 emit nothing, so the
        // root stays empty.
        compose(skipping, 3, 2);
        compose(skipping, 6, 2);
        assertTrue(skipping.root.children.isEmpty());
    }
}
