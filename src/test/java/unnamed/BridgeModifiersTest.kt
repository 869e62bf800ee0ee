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
        val src = z62(); val role = jy2(); val click = NoArgFunction { null }; val keys: (Any?) -> Any? = { true }; val scope = i5(null, null)
        var m = B.provideValue(B.withProvider(keys), keys)
        m = B.clickable(B.clickable(m, src, DefaultIndication, true, role, click, 0), src, null, false, role, click, 16)
        m = B.withSemantics(B.withSemantics(m, false, "Open", click, 1), false, "Open", click, 2)
        m = B.withKeyHandler(B.withScope(B.withHandler(B.thenIf(B.thenIf(m, false, src), true, src)), scope, BinaryFunction { _, _ -> null }), keys)
        val e = m.elements
        assertEquals(10, e.size)
        assertEquals(listOf(keys, null, null, keys), e.take(2).flatMap { listOf((it as np1).first, it.second) })
        assertEquals(listOf(listOf(src, DefaultIndication, false, true, null, role), listOf(src, null, false, false, null, null),
            listOf(null, null, true, true, "Open", null), listOf(null, null, true, false, null, null)),
            e.subList(2, 6).map { with(it as s70) { assertSame(click, onClick); listOf(interactionSource, indication, useLocalIndication, enabled, label, this.role) } })
        assertEquals(listOf(src, 7, scope, keys), listOf((e[6] as n11).interactionSource, (e[7] as a70).handler.index, (e[8] as vq0<*>).scope, (e[9] as cd2).onKeyEvent))
        // An indication that makes no node of its own is shown beside the click element, not inside it.
        val plain = object : gy2 {}
        val shown = B.clickable(EmptyModifier, src, plain, true, role, click, 0).elements
        assertEquals(listOf(src, plain, src, null), listOf((shown[0] as wh1).interactionSource, (shown[0] as wh1).indication, (shown[1] as s70).interactionSource, (shown[1] as s70).indication))
        assertSame(plain, (B.clickable(EmptyModifier, null, plain, true, role, click, 0).elements.single() as u70).indication)
    }

    @Test
    fun readCompositionLocalReadsTheLayoutNodesLocalsOrFails() {
        val local = ProvidableLocal { "default" }
        val reader = object : b52(), dd0 {}
        reader.attach(br1(null, i5(reader, reader), LocalMap(mapOf(local to "provided"))))
        assertEquals("provided", B.readCompositionLocal(reader, local))
        assertThrows(IllegalStateException::class.java) { B.readCompositionLocal(object : b52(), dd0 {}, local) }
    }

    class Responder : b52(), js {
        val shown = mutableListOf<Any?>(); var waiting: pf0? = null
        init { j = 0x80000; k = 0x80000 }
        override fun X(owner: aa2, bounds: NoArgFunction, continuation: pf0): Any? {
            shown.add(listOf(owner, bounds.call())); waiting = continuation; return COROUTINE_SUSPENDED
        }
    }

    @Test
    fun dispatchAsksEachNearestBringIntoViewAncestorOnceAndWaits() {
        val outer = Responder(); val inner = Responder(); val none = LocalMap(emptyMap())
        val root = br1(null, i5(outer, outer), none)
        val delegating = pm0().apply { j = 0x80000; k = 0x80000; w = inner }
        val middle = br1(root, i5(ei3().apply { l = delegating }, delegating), none)
        val first = b52(); val second = b52().apply { l = outer }
        first.attach(br1(middle, i5(first, first), none)); second.attach(root)
        val chain = ProcessorChain().apply { processors.add(first); processors.add(second) }
        val area = Region(0f, 10f, 20f, 30f); var done = false
        suspend { chain.dispatch(area) }.startCoroutine(Continuation(EmptyCoroutineContext) { done = it.isSuccess })
        assertEquals(listOf(listOf(first.layoutNode, area)), inner.shown); assertFalse(done)
        inner.waiting!!.resumeWith(Result.success(Unit))
        assertEquals(listOf(listOf(root, area)), outer.shown); assertFalse(done)
        outer.waiting!!.resumeWith(Result.success(Unit))
        assertTrue(done)
    }
}
