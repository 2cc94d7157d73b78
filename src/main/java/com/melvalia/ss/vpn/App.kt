package com.melvalia.ss.vpn

import ads.AdManager
import ads.PrimaryAdLoader
import ads.SecondaryAdLoader
import analytics.Analytics
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration as WorkConfiguration
import bg.DirectBoot
import com.melvalia.ss.vpn.feature.home.MainActivity
import com.melvalia.ss.vpn.util.AppProcessMonitor
import com.github.shadowsocks.acl.Acl
import com.github.shadowsocks.database.KeyValuePair
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import common.AppState
import common.MmkvHolder
import config.RemoteConfigManager
import app.launch.ActivityPendingIntentFactory
import core.Core
import app.launch.LogTree
import app.core.a0_2
import app.core.b_2
import app.core.l5_2
import app.core.m7_2
import app.core.x2_2
import network.ApiConverterFactory
import s4.ApiHolder
import okhttp3.OkHttpClient
import preference.DataStore
import retrofit2.Retrofit
import app.json.GsonConverterFactory
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

class App : Application(), WorkConfiguration.Provider by Core {

    /**
     * Runs before content providers and onCreate, so the instance and MMKV are ready for code that
     * runs earlier than onCreate.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
        AppState.app = this
        MMKV.initialize(this)
        MmkvHolder.mmkv = MMKV.defaultMMKV()
    }

    override fun onCreate() {
        super.onCreate()

        Core.app = this
        Core.configureIntent = ActivityPendingIntentFactory(MainActivity::class)
        Core.deviceStorage.moveDatabaseFrom(this, "config.db")

        // move the user's custom rules from the old location
        val oldRules = File(noBackupFilesDir, "custom-rules-user" + ".acl")
        // writeText throws on failure, so the old file is deleted only after a successful copy.
        if (oldRules.canRead()) {
            Acl.getFile("custom-rules-user").writeText(oldRules.readText())
            oldRules.delete()
        }

        // Set before coroutines are first used, since the flag is read once when they initialize.
        System.setProperty("kotlinx.coroutines.debug", "on")
        Timber.plant(LogTree())

        if (DataStore.directBootAware && Core.userManager.isUserUnlocked) DirectBoot.flushTrafficStats()

        // copy the bundled ACL files again after the app was installed or updated
        if ((DataStore.publicStore.kvPairDao.get("assetUpdateTime")?.long ?: -1L) != Core.packageInfo.lastUpdateTime) {
            val assetManager = assets
            try {
                for (file in assetManager.list("acl")!!) {
                    assetManager.open("acl/$file").use { input ->
                        FileOutputStream(File(Core.deviceStorage.noBackupFilesDir, file)).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            } catch (e: IOException) {
                Timber.k(e)
            }
            // A missing key reads as -1 and so always differs; the time is stored even if the copy
            // threw, so a failed copy waits for the next update.
            val store = DataStore.publicStore
            val lastUpdateTime = Core.packageInfo.lastUpdateTime
            val pair = KeyValuePair("assetUpdateTime")
            pair.valueType = 4
            // ByteBuffer defaults to big-endian, so the stored 8 bytes read back as the same long;
            // 1 becomes seven zero bytes then 01.
            pair.value = ByteBuffer.allocate(8).putLong(lastUpdateTime).array()
            store.kvPairDao.put(pair)
            store.fireChangeListener("assetUpdateTime")
        }

        Core.updateNotificationChannels()

        // init retrofit
        ApiHolder.retrofit = Retrofit.Builder()
            .baseUrl("http://api.example/")
            .client(OkHttpClient().newBuilder().build())
            .addConverterFactory(ApiConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()

        // The load flags are reset so a new process starts with no ad load in progress.
        if (AppState.servicesEnabled) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppProcessMonitor)
            RemoteConfigManager.init()
            AdManager.primaryLoader = PrimaryAdLoader(applicationContext)
            AdManager.secondaryLoader = SecondaryAdLoader(applicationContext)
            AdManager.isLoading = false
            AdManager.loadCount = 0
        }

        // Set whether or not services are enabled.
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)

        // Flurry analytics setup
        val flurryModules = ArrayList<Any>()
        val sessionTimeout = com.facebook.internal.e_2.x
        if (com.google.gson.internal.c_2.b()) {
            // Throwing here aborts onCreate and the app fails to start.
            if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
                throw IllegalArgumentException("API key not specified")
            }
            a0.b_2.F = applicationContext
            v2.i_2.b().u = "YOUR_FLURRY_API_KEY"
            val agent = b_2.k()
            val initialized = b_2.A
            if (initialized.get()) {
                a3.y_2.c(2, "Invalid call to Init. Flurry is already initialized")
            } else {
                a3.y_2.c(2, "Initializing Flurry SDK")
                if (initialized.get()) {
                    a3.y_2.c(2, "Overridden call to register. Flurry is already initialized")
                }
                x2_2.a()
                agent.e(b_2.c(this, flurryModules))
                // Creates the shared l5_2 under the class lock so concurrent callers get one
                // instance.
                val config = synchronized(l5_2::class.java) {
                    if (l5_2.p == null) {
                        l5_2.p = l5_2()
                    }
                    l5_2.p
                }
                val providers = m7_2.a()
                // A null result skips all provider registration.
                if (providers != null) {
                    providers.a.l(config.g)
                    providers.b.l(config.h)
                    providers.c.l(config.e)
                    providers.d.l(config.f)
                    providers.e.l(config.k)
                    providers.f.l(config.c)
                    providers.g.l(config.d)
                    providers.h.l(config.j)
                    providers.i.l(config.a)
                    providers.j.l(config.i)
                    providers.k.l(config.b)
                    providers.l.l(config.l)
                    providers.m.l(config.m)
                    providers.n.l(config.n)
                    providers.o.l(config.o)
                }
                val apiConfig = v2.i_2.b()
                // TextUtils.isEmpty treats null as empty, so t falls back to the key assigned
                // above.
                if (TextUtils.isEmpty(apiConfig.t as String?)) {
                    apiConfig.t = apiConfig.u as String?
                }
                m7_2.a().i.i()
                val locationProvider = m7_2.a().a
                locationProvider.B = false
                a3.y_2.c(
                    5,
                    "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics."
                )
                locationProvider.e(a0_2(locationProvider))
                m7_2.a().f.C = true
                a3.y_2.v = true
                a3.y_2.w = 2
                agent.e(b_2.a())
                agent.e(b_2.f(true))
                agent.e(b_2.d(sessionTimeout, this))
                agent.e(b_2.e(false))
                // Set last so a failure in any step above leaves the guard false.
                initialized.set(true)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Core.updateNotificationChannels()
    }

    companion object {
        /**
         * Assigned in attachBaseContext; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }
}
