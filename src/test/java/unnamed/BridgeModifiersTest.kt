/*
 * Tests of the bridge's modifier and node helpers. The first builds a modifier chain through each
 * helper and checks every element's fields, including how defaults masks change the arguments
 * passed. The second reads composition locals through an attached node. The third drives a chain
 * of processors through bring-into-view requests, resuming each suspended parent by hand to check
 * the order.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.startCoroutine
import org.junit.Assert.*
import org.junit.Test
import unnamed.BridgeUtils as B

class BridgeModifiersTest {
    @Test
    fun modifiersChainTheElementsTheirCodeMakes() {
        val src = InteractionSource(); val role = Role(); val click = NoArgFunction { null }; val keys: (Any?) -> Any? = { true }; val scope = NodeChain(null, null)
        // withProvider, then provideValue, give two pair elements: (keys, null) and then (null,
        // keys).
        var m = B.provideValue(B.withProvider(keys), keys)
        // The inner call keeps DefaultIndication and the role; the outer call, with indication
        // null, enabled false and defaults 16, ends with no role even though one was passed.
        m = B.clickable(B.clickable(m, src, DefaultIndication, true, role, click, 0), src, null, false, role, click, 16)
        // Mask 1 turns the passed false into enabled true and keeps the label "Open"; mask 2 keeps
        // enabled false but drops the label.
        m = B.withSemantics(B.withSemantics(m, false, "Open", click, 1), false, "Open", click, 2)
        // thenIf with false adds nothing and with true adds one interaction element, so the chain
        // totals ten: two pairs, four clickables, then interaction, handler, scope and key
        // elements.
        m = B.withKeyHandler(B.withScope(B.withHandler(B.thenIf(B.thenIf(m, false, src), true, src)), scope, BinaryFunction { _, _ -> null }), keys)
        val e = m.elements
        assertEquals(10, e.size)
        assertEquals(listOf(keys, null, null, keys), e.take(2).flatMap { listOf((it as HandlerPairElement).first, it.second) })
        assertEquals(listOf(listOf(src, DefaultIndication, false, true, null, role), listOf(src, null, false, false, null, null),
            listOf(null, null, true, true, "Open", null), listOf(null, null, true, false, null, null)),
            e.subList(2, 6).map { with(it as ClickableElement) { assertSame(click, onClick); listOf(interactionSource, indication, useLocalIndication, enabled, label, this.role) } })
        assertEquals(listOf(src, 7, scope, keys), listOf((e[6] as InteractionElement).interactionSource, (e[7] as HandlerElement).handler.index, (e[8] as ScopedFactoryElement<*>).scope, (e[9] as KeyEventElement).onKeyEvent))
        // An indication that makes no node of its own is shown beside the click element, not inside it.
        val plain = object : Indication {}
        val shown = B.clickable(EmptyModifier, src, plain, true, role, click, 0).elements
        assertEquals(listOf(src, plain, src, null), listOf((shown[0] as IndicationElement).interactionSource, (shown[0] as IndicationElement).indication, (shown[1] as ClickableElement).interactionSource, (shown[1] as ClickableElement).indication))
        // Without an interaction source, the indication is folded into one combined click element
        // instead.
        assertSame(plain, (B.clickable(EmptyModifier, null, plain, true, role, click, 0).elements.single() as IndicatedClickElement).indication)
    }

    @Test
    fun readCompositionLocalReadsTheLayoutNodesLocalsOrFails() {
        val local = ProvidableLocal { "default" }
        val reader = object : ModifierNode(), LocalConsumerNode {}
        // Attaching places the reader in a layout node whose local map gives "provided" for local
        // instead of its "default".
        reader.attach(LayoutNode(null, NodeChain(reader, reader), LocalMap(mapOf(local to "provided"))))
        assertEquals("provided", B.readCompositionLocal(reader, local))
        // A node that was never attached has no layout node to read from, so the read throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { B.readCompositionLocal(object : ModifierNode(), LocalConsumerNode {}, local) }
    }

    class Responder : ModifierNode(), BringIntoViewParent {
        val shown = mutableListOf<Any?>(); var waiting: ContinuationHandle? = null
        init { j = 0x80000; k = 0x80000 }
        /**
         * Records the owner and evaluated bounds, keeps the continuation and returns
         * COROUTINE_SUSPENDED, so the dispatch waits until the test resumes it.
         */
        override fun bringChildIntoView(owner: LayoutCoordinates, bounds: NoArgFunction, continuation: ContinuationHandle): Any? {
            shown.add(listOf(owner, bounds.call())); waiting = continuation; return COROUTINE_SUSPENDED
        }
    }

    @Test
    fun dispatchAsksEachNearestBringIntoViewAncestorOnceAndWaits() {
        val outer = Responder(); val inner = Responder(); val none = LocalMap(emptyMap())
        // root holds outer; middle, under root, reaches inner only through its delegating node;
        // first sits in a layout node under middle, while second is attached to root itself.
        val root = LayoutNode(null, NodeChain(outer, outer), none)
        val delegating = DelegatingNode().apply { j = 0x80000; k = 0x80000; w = inner }
        val middle = LayoutNode(root, NodeChain(TailNode().apply { l = delegating }, delegating), none)
        val first = ModifierNode(); val second = ModifierNode().apply { l = outer }
        first.attach(LayoutNode(middle, NodeChain(first, first), none)); second.attach(root)
        val chain = ProcessorChain().apply { processors.add(first); processors.add(second) }
        val area = Region(0f, 10f, 20f, 30f); var done = false
        // Starting without a dispatcher runs the dispatch on this thread up to its first
        // suspension; done becomes true only on successful completion.
        suspend { chain.dispatch(area) }.startCoroutine(Continuation(EmptyCoroutineContext) { done = it.isSuccess })
        // The first processor's request goes only to inner, its nearest such ancestor, with
        // first's own layout node as owner, and the dispatch is still waiting.
        assertEquals(listOf(listOf(first.layoutNode, area)), inner.shown); assertFalse(done)
        inner.waiting!!.resumeWith(Result.success(Unit))
        // Resuming inner moves on to the second processor, whose request reaches outer with root
        // as owner.
        assertEquals(listOf(listOf(root, area)), outer.shown); assertFalse(done)
        outer.waiting!!.resumeWith(Result.success(Unit))
        // The whole dispatch finishes only after outer resumes.
        assertTrue(done)
    }
}
