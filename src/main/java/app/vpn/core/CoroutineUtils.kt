/*
 * Waits on several deferred values and returns the first that satisfies a predicate, then cancels
 * the rest.
 */
package app.vpn.core

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.selects.select

suspend fun awaitAny(
    deferreds: List<Deferred<Any>>,
    predicate: (Any) -> Boolean
): Any? {
    // An empty list yields null, which also ends the recursion when no value matches.
    if (deferreds.isEmpty()) return null
    val firstMatch = select<Any?> {
        deferreds.forEach { deferred ->
            deferred.onAwait { value ->
                // 这里不遍历别的 deferred，而是递归等待剩余的
                if (predicate(value)) value
                else awaitAny(deferreds - deferred, predicate)
            }
        }
    }
    // 找到后取消剩余任务
    deferreds.filter { it.isActive }.forEach { it.cancel(); it.join() }
    return firstMatch
}
