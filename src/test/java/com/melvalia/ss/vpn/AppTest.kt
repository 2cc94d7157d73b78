/*
 * Checks that the app stores the package's last update time under assetUpdateTime at start, and
 * that a second onCreate writes no key at all, watched through a DataStore listener.
 */
package com.melvalia.ss.vpn

import core.Core
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preference.DataStore

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startStoresTheAssetUpdateTimeOnce() {
        val app = RuntimeEnvironment.getApplication() as App
        assertEquals(Core.packageInfo.lastUpdateTime, DataStore.publicStore.kvPairDao.get("assetUpdateTime")!!.long)
        // The next start finds the same time and copies nothing.
        val changed = mutableListOf<String>()
        // The listener is added only after the first start, so it catches writes from the second
        // onCreate alone.
        DataStore.publicStore.listeners += { key: String -> changed += key }
        app.onCreate()
        assertEquals(emptyList<String>(), changed)
    }
}
