/*
 * Emits a value only if over windowMillis passed since the last emission; others are dropped.
 */
package app.vpn.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.throttleFirst(windowMillis: Long): Flow<T> = flow {
    // Starting at zero lets the first value through.
    var lastEmissionTime = 0L

    collect { value ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastEmissionTime > windowMillis) {
            lastEmissionTime = currentTime
            emit(value)
        }
        // 否则丢弃后续点击
    }
}
