package ba

import java.util.NoSuchElementException

/**
 * A sequence which invokes the function to calculate the next value on each iteration until the function returns `null`.
 *
 * The sequence produces values _on-demand_ as they are requested from the `iterator()`.
 */
class GeneratorSequence<T : Any>(seed: () -> T?, nextFunction: (T) -> T?) : Sequence<T> {
    @Suppress("UNCHECKED_CAST")
    private val seed: () -> T? = seed

    @Suppress("UNCHECKED_CAST")
    private val nextFunction: (T) -> T? = nextFunction

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null

        // -2: nothing computed yet, -1: next value not computed, 0: done, 1: next value ready
        var nextState: Int = -2

        private fun calcNext() {
            // The seed runs only for the first value; later values come from the previous item,
            // which is non-null because state 0 stops further computation.
            nextItem = if (nextState == -2) seed() else nextFunction(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            // Repeated hasNext calls compute once and do not advance.
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            // Marks the value consumed so the next call computes a new one.
            nextState = -1
            return result
        }
    }
}
