package com.melvalia.ss.vpn

import app.vpn.core.AppHolder
import app.vpn.core.PrefStore
import core.Core
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preference.DataStore

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startStoresTheAssetUpdateTimeOnceAndSharesOneStore() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, AppHolder.appContext)
        PrefStore.putBool("app_test", true)
        assertTrue(PrefStore.getBool("app_test", false))

        assertEquals(Core.packageInfo.lastUpdateTime, DataStore.publicStore.kvPairDao.get("assetUpdateTime")!!.long)
        // The next start finds the same time and copies nothing.
        val changed = mutableListOf<String>()
        DataStore.publicStore.listeners += { key: String -> changed += key }
        app.onCreate()
        assertEquals(emptyList<String>(), changed)
    }
}
