/*
 * Checks a seed-then-next sequence and awaitAny, which races deferred values and returns the first
 * that passes the predicate.
 */
package ba

import app.vpn.core.awaitAny
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GeneratorSequenceTest {
    @Test
    fun yieldsTheSeedThenEachNextValueUntilNull() {
        assertEquals(listOf(1, 2, 3, 4), GeneratorSequence({ 1 }, { n: Int -> if (n < 4) n + 1 else null }).toList())
        // A null seed yields an empty sequence.
        assertEquals(emptyList<Int>(), GeneratorSequence<Int>({ null }, { it + 1 }).toList())
    }

    @Test
    fun awaitAnyReturnsTheFirstPassingValueAndCancelsTheRest() = runBlocking {
        val slow = async<Any> { delay(10_000); "slow" }
        val fast = async<Any> { "fast" }
        assertEquals("fast", awaitAny(listOf(slow, fast)) { true })
        // slow would take ten seconds, so its being cancelled shows awaitAny does not wait out the
        // losers once a value passes.
        assertTrue(slow.isCancelled)
        val first = async<Any> { "first" }
        val second = async<Any> { delay(50); "second" }
        // A value that fails the predicate is skipped for the next one.
        assertEquals("second", awaitAny(listOf(first, second)) { it == "second" })
    }
}
