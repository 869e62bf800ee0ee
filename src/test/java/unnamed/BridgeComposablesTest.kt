/*
 * Robolectric tests that run the bridge's composable functions on a Composer and inspect the
 * UiNode tree they emit: children, measure policies such as Surface, modifier elements, and
 * ShownText and ShownIcon leaves. Expected colors come from the theme read off the composer
 * itself. Helpers flatten the tree into lists or a string, and the last test checks that a
 * recomposed tree matches one built from scratch by the same call.
 */
package unnamed

import android.app.Instrumentation.ActivityResult
import android.content.ContextWrapper
import android.content.Intent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BridgeComposablesTest {
    /**
     * A var because the last test swaps in a fresh Composer between groups of passes, so one
     * group's tree never carries into the next.
     */
    private var c = Composer()
    /**
     * The theme local's value on a composer that provides none; every expected color below is
     * taken from it.
     */
    private val colors = (c.consume(ThemeLocals.LOCAL_THEME) as ThemeValues).colors
    /**
     * Passed as every callback; it returns null, and assertSame uses it to check which callback a
     * node holds.
     */
    private val none = NoArgFunction { null }
    private val icon = VectorIcon("i", listOf())
    /**
     * These helpers cast without checking, so a node of the wrong kind fails the test with a
     * ClassCastException.
     */
    private fun kids(node: Any? = c.root) = (node as UiNode).children
    private fun look(node: Any?) = (node as UiNode).measurePolicy
    private fun texts(node: Any?) = kids(node).map { (it as ShownText).text to it.color }
    private fun banner(on: Composer, title: String, changed: Int, defaults: Int) = BridgeUtils.Banner(title, "Sub", icon, false, none, on, changed, defaults)

    @Test
    fun bannerAndDetailsShowTextsAndSkippedPassEmitsNothing() {
        // With defaults 8 the Banner becomes the root's first child, a Surface card whose first
        // child is a row holding the icon and a node with the title and subtitle texts.
        banner(c, "Title", 0, 8)
        val card = look(kids()[0]) as Surface
        assertEquals(listOf(18f, colors.container, colors.faintOutline), listOf((card.shape as RoundedCornerShape).size, card.color, card.border!!.color))
        val row = kids(kids()[0])[0]
        assertEquals(colors.iconTint, (kids(row)[0] as ShownIcon).tint)
        assertEquals(listOf("Title" to colors.primaryText, "Sub" to colors.secondaryText), texts(kids(row)[1]))
        // ConnectionDetails adds the second root child, whose first child carries its two fixed
        // texts.
        BridgeUtils.ConnectionDetails(0, c)
        assertEquals(listOf("Add connection" to colors.primaryText, "Subscription or custom location" to colors.secondaryText), texts(kids(kids()[1])[0]))
        // The same call with defaults 0 instead of 8 tints the icon secondaryText rather than
        // iconTint.
        banner(c, "Off", 0, 0)
        assertEquals(colors.secondaryText, (kids(kids(kids()[2])[0])[0] as ShownIcon).tint)
        // After recompose, changed 18 lets the Banner skip and emit nothing, so the row from the
        // first pass still shows Title rather than New.
        c.recompose()
        banner(c, "New", 18, 8)
        assertEquals("Title", texts(kids(row)[1])[0].first)
    }

    @Test
    fun indicatorIsCheckOrRingAndShimmerFadedBand() {
        // The three calls produce the root's first three children in order, unpacked below as
        // check, circle and shimmer.
        BridgeUtils.SelectedIndicator(true, c, 0)
        BridgeUtils.SelectedIndicator(false, c, 0)
        BridgeUtils.ShimmerPlaceholder(0, c)
        val (check, circle, shimmer) = kids()
        check as ShownIcon
        assertEquals(listOf("Rounded.CheckCircle", "Selected location", colors.iconTint), listOf(check.icon.name, check.description, check.tint))
        val ring = look(circle) as Surface
        // An unselected indicator is an empty, transparent circle Surface with a 2f border in the
        // outline color.
        assertEquals(listOf(Shapes.CIRCLE, ColorConstants.TRANSPARENT, 2f, colors.outline, 0), listOf(ring.shape, ring.color, ring.border!!.width, ring.border!!.color, kids(circle).size))
        val band = ((shimmer as UiNode).modifier.elements.last() as BrushBackground).brush!!
        // The shimmer's last modifier is a brush band of the secondary text color at alpha 0.05,
        // 0.2 and 0.05, faint at both ends and strongest in the middle.
        assertEquals(listOf(0.05f, 0.2f, 0.05f).map { Colors.withAlpha(it, colors.secondaryText) }, band.colors.map { (it as Color).value })
    }

    @Test
    fun actionSheetRestartsFromScopeAndChipsProvide() {
        // ActionBar emits a ModalSheet whose dismiss callback is the passed function, with an
        // iconTint Surface as its first child.
        BridgeUtils.ActionBar(true, false, none, none, none, none, none, none, c, 0)
        assertSame(none, (look(kids()[0]) as ModalSheet).onDismiss)
        assertEquals(colors.iconTint, (look(kids(kids()[0])[0]) as Surface).color)
        // Running the single recorded scope's update on a fresh composer with changed 0 again
        // emits a sheet with the same dismiss callback, so that scope restarts the ActionBar call.
        val again = Composer().also { c.scopes.single().update!!.invoke(it, 0) }
        assertSame(none, (look(kids(again.root)[0]) as ModalSheet).onDismiss)
        var seen: Any? = null
        // Inside Chips, the content lambda reads the provided "given" value.
        BridgeUtils.Chips(ProvidedValue(ActivityResultLocals.LOCAL, "given"), ComposableLambda(1) { on, _ -> seen = (on as Composer).consume(ActivityResultLocals.LOCAL); null }, c, 0)
        assertEquals("given", seen)
        // After Chips returns, the composer's local is back to the default that
        // ProviderFactory(19) makes, so the provided value did not leak out.
        assertEquals(ProviderFactory(19).call(), c.consume(ActivityResultLocals.LOCAL))
    }

    @Test
    fun registryFoundUpContextsLaunchesUnderSavedKey() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val results = ArrayList<Any?>()
        // Only a ContextWrapper around the activity is provided, so rememberResultRegistry has to
        // look through it to reach the activity's registry.
        c.provide(ContextLocals.LOCAL, ContextWrapper(activity))
        val launcher: MutableProvider = BridgeUtils.rememberResultRegistry(ActivityResultContract(), { results += it }, c)
        // Remembering registered exactly one key with the activity's registry.
        val key = activity.activityResultRegistry.registered.keys.single()
        val install = Intent("android.intent.action.INSTALL_PACKAGE")
        launcher.launch(install)
        assertSame(install, shadowOf(activity).nextStartedActivityForResult.intent)
        // Robolectric delivers result code 1 for the started intent, and it reaches the callback
        // as an ActivityResult.
        shadowOf(activity).receiveResult(install, 1, null)
        assertEquals(1, (results.single() as ActivityResult).resultCode)
        // A composer restored from the first one's saved state registers under the saved key, so
        // the key set is still the single original key.
        BridgeUtils.rememberResultRegistry(ActivityResultContract(), {}, Composer(c.saveState()).also { it.provide(ActivityResultLocals.LOCAL, activity) })
        assertEquals(setOf(key), activity.activityResultRegistry.registered.keys)
        // The application context wraps no registry owner, so the lookup fails with the message
        // below.
        val ownerless = Composer().also { it.provide(ContextLocals.LOCAL, activity.application) }
        assertEquals("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner",
            assertThrows(IllegalStateException::class.java) { BridgeUtils.rememberResultRegistry(ActivityResultContract(), {}, ownerless) }.message)
    }

    /**
     * Flattens a subtree into what a user sees: texts, icon descriptions, "ring" for a Surface
     * node and "shimmer" for a node with a brush background, each listed before its children.
     */
    private fun shown(node: Any?): List<Any?> = kids(node).flatMap {
        when (it) {
            is ShownText -> listOf(it.text)
            is ShownIcon -> listOf(it.description)
            is UiNode -> listOfNotNull("ring".takeIf { _ -> it.measurePolicy is Surface }, "shimmer".takeIf { _ -> it.modifier.elements.any { e -> e is BrushBackground } }) + shown(it)
            else -> emptyList()
        }
    }

    @Test
    fun locationRowShowsTheListModelsItem() {
        val info = LocationInfo("★ Tokyo", null, "5 GB", "20 GB", "1.2.3.4", null, null)
        val item = LocationItem("a", "Tokyo", LocationConfig("Tokyo", "tokyo.example:443", "olcrtc", "websocket"), null, info)
        // Selected, not loading, 42 ms, online: the info's "★ Tokyo" shows as separate "★" and
        // "Tokyo" texts, and the detail joins protocol, transport, IP and both traffic amounts
        // with " · ".
        BridgeUtils.LocationRow(item, true, false, 42, false, true, none, none, c, 0)
        val detail = "olcrtc · websocket · IP 1.2.3.4 · 5 GB used · 20 GB available"
        assertEquals(listOf("★", "Tokyo", detail, "42 ms", "More", "Selected location"), shown(kids()[0]))

        // Every name here is blank, so the title falls back to the server address "srv".
        val blank = LocationItem("b", "", LocationConfig("", "srv", null, null), null, LocationInfo(" ", null, null, null, null, null, null))
        // While loading, a shimmer follows the empty text, and the unselected indicator shows as a
        // ring.
        BridgeUtils.LocationRow(blank, false, true, null, false, true, none, none, c, 0)
        assertEquals(listOf("srv", "", "shimmer", "More", "ring"), shown(kids()[1]))
        // Offline instead of loading puts the text Offline where the shimmer was.
        BridgeUtils.LocationRow(blank, false, false, null, true, true, none, none, c, 0)
        assertEquals(listOf("srv", "", "Offline", "More", "ring"), shown(kids()[2]))
    }

    /**
     * Renders a tree as one string holding each UiNode's Surface color or measure-policy class,
     * key hash, modifier element classes and children, so two trees compare equal only if all of
     * these match.
     */
    private fun tree(node: Any?): String = when (node) {
        is UiNode -> "${(node.measurePolicy as? Surface)?.color ?: node.measurePolicy?.javaClass?.simpleName}#${node.keyHash}" +
            "${node.modifier.elements.map { it.javaClass.simpleName }}(${node.children.joinToString { tree(it) }})"
        is ShownText -> "${node.text}/${node.color}"
        is ShownIcon -> "${node.icon.name}/${node.description}/${node.tint}"
        else -> "$node"
    }

    /** Runs the passes on one composer; after each, its tree is the tree a fresh composer gives for the same calls. */
    private fun assertLaterPasses(vararg passes: (Composer) -> Any?) = passes.forEachIndexed { i, pass ->
        if (i > 0) c.recompose()
        pass(c)
        // The fresh composer runs only this pass, so any state the shared composer kept from
        // earlier passes that alters the output shows up as a string mismatch.
        assertEquals(tree(Composer().also { pass(it) }.root), tree(c.root))
    }

    @Test
    fun laterPassesShowWhatAFreshPassShows() {
        val tokyo = LocationItem("a", "Tokyo", LocationConfig("Tokyo", "tokyo.example:443", "olcrtc", "websocket"), null, null)
        val osaka = LocationItem("b", "Osaka", LocationConfig("Osaka", "osaka.example:443", "olcrtc", "websocket"), null, null)
        fun rows(selected: LocationItem) = { on: Composer ->
            for (item in listOf(tokyo, osaka)) BridgeUtils.LocationRow(item, item == selected, false, null, false, true, none, none, on, 0)
        }
        // Moving the selection from Tokyo to Osaka must redraw both rows as a first pass would,
        // and the selected row still shows its check.
        assertLaterPasses(rows(tokyo), rows(osaka))
        assertTrue(tree(c.root).contains("Selected location"))

        fun row(latency: Int?, offline: Boolean, loading: Boolean, selected: Boolean) = { on: Composer ->
            BridgeUtils.LocationRow(tokyo, selected, loading, latency, offline, true, none, none, on, 0)
        }
        // A fresh composer, so the single-row passes are not compared against the two-row tree
        // left from above.
        c = Composer()
        // These passes walk one row through latency, offline, loading and unselected states, each
        // one differing from the pass before.
        assertLaterPasses(row(43, false, false, true), row(null, true, false, true), row(null, false, true, false), row(42, false, false, false))

        fun scan(close: Int, header: Int) = { on: Composer ->
            ComposableLambdas.create(4, 2, ScanScreenComposables(4, 0)).invoke(on, close)
            ComposableLambdas.create(3, 2, ScanScreenComposables(3, 0)).invoke(on, header)
        }
        // Rerunning the scan-screen lambdas with new changed values must still match a fresh pass
        // given the same values.
        c = Composer()
        assertLaterPasses(scan(0, 0), scan(2, 3))
    }
}
