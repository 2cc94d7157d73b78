/* Stand-in for the shadowsocks core's settings row (not served here): a key, its value type and its bytes. */
package com.github.shadowsocks.database

import java.nio.ByteBuffer

class KeyValuePair(val key: String) {
    var valueType = TYPE_UNINITIALIZED
    var value = ByteArray(0)

    val long: Long? get() = if (valueType == TYPE_LONG) ByteBuffer.wrap(value).long else null

    companion object {
        const val TYPE_UNINITIALIZED = 0
        const val TYPE_LONG = 4
    }
}
