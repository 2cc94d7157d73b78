/*
 * Sets up process-wide state for the application before its other components run.
 * attachBaseContext runs first and publishes the instance and the MMKV-backed preference store, so
 * later code can read them. onCreate then wires Core to this app, migrates old rules and bundled
 * ACL assets, builds the shared Retrofit client, starts main-process-only monitoring, remote
 * config and ad loaders, and registers the analytics and consent holders. Notification channels
 * are refreshed again whenever the configuration changes.
 */
package com.melvalia.ss.vpn

import app.ads.AdManager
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
import app.consent.ConsentHelper
import app.consent.ConsentHolder
import app.consent.ConsentTracker
import app.vpn.core.AppHolder
import app.vpn.core.PrefStore
import com.flurry.android.FlurryAgent
import config.RemoteConfigManager
import app.launch.ActivityPendingIntentFactory
import core.Core
import app.launch.LogTree
import network.ApiConverterFactory
import app.vpn.data.net.HttpClient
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

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here, before onCreate, so code that reads App.instance or AppHolder.appContext
        // during early startup finds it assigned.
        instance = this
        AppHolder.appContext = this
        // MMKV must be initialized before defaultMMKV is called, and that store then backs
        // PrefStore for the whole process.
        MMKV.initialize(this)
        PrefStore.store = MMKV.defaultMMKV()
    }

    override fun onCreate() {
        super.onCreate()

        Core.app = this
        // Core gets a factory rather than a ready PendingIntent, and each invoke builds one from
        // the given context that targets MainActivity.
        Core.configureIntent = ActivityPendingIntentFactory(MainActivity::class)
        Core.deviceStorage.moveDatabaseFrom(this, "config.db")

        // move the user's custom rules from the old location
        val oldRules = File(noBackupFilesDir, "custom-rules-user" + ".acl")
        // The migration runs only when the old file is readable: its text replaces the new rules
        // file and the old file is deleted, so later starts find nothing to move.
        if (oldRules.canRead()) {
            Acl.getFile("custom-rules-user").writeText(oldRules.readText())
            oldRules.delete()
        }

        System.setProperty("kotlinx.coroutines.debug", "on")
        Timber.plant(LogTree())

        // Traffic stats are flushed only when direct-boot mode is on and the user is already
        // unlocked.
        if (DataStore.directBootAware && Core.userManager.isUserUnlocked) DirectBoot.flushTrafficStats()

        // copy the bundled ACL files again after the app was installed or updated
        if ((DataStore.publicStore.kvPairDao.get("assetUpdateTime")?.long ?: -1L) != Core.packageInfo.lastUpdateTime) {
            // This block runs when the stored assetUpdateTime differs from the package's
            // lastUpdateTime, and a missing key reads as -1, which forces a copy on a first start.
            val assetManager = assets
            try {
                // Each file under assets/acl is copied into the no-backup directory, replacing any
                // file with the same name.
                for (file in assetManager.list("acl")!!) {
                    assetManager.open("acl/$file").use { input ->
                        FileOutputStream(File(Core.deviceStorage.noBackupFilesDir, file)).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            } catch (e: IOException) {
                // An IOException stops the copy loop, but the timestamp below is still written, so
                // the copy is not retried until the next install or update.
                Timber.w(e)
            }
            val store = DataStore.publicStore
            val lastUpdateTime = Core.packageInfo.lastUpdateTime
            val pair = KeyValuePair("assetUpdateTime")
            pair.valueType = KeyValuePair.TYPE_LONG
            // The time is stored as 8 big-endian bytes tagged TYPE_LONG, so a value of 1, for
            // example, becomes 00 00 00 00 00 00 00 01.
            pair.value = ByteBuffer.allocate(8).putLong(lastUpdateTime).array()
            store.kvPairDao.put(pair)
            store.fireChangeListener("assetUpdateTime")
        }

        Core.updateNotificationChannels()

        // init retrofit
        HttpClient.retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "http://api.example/")!!)
            .client(OkHttpClient().newBuilder().build())
            .addConverterFactory(ApiConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()

        // A false or null value skips lifecycle monitoring, remote config and the ad setup.
        if (AppHolder.isMainProcess.value == true) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppProcessMonitor.instance)
            RemoteConfigManager.init()
            AdManager.interstitialLoader.value
            AdManager.nativeLoader.value
            AdManager.isDisabled = false
            AdManager.isShowing = false
        }

        // Analytics and consent holders are set in every process, not only the main one.
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        ConsentHolder.helper = ConsentHelper(applicationContext)
        ConsentHolder.tracker = ConsentTracker(applicationContext)

        // Flurry analytics setup
        val sessionTimeout = 10000L
        if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
            throw IllegalArgumentException("API key not specified")
        }
        // Sessions resumed within 10000 ms continue the previous session.
        FlurryAgent.Builder().withLogEnabled(true).withLogLevel(2).withContinueSessionMillis(sessionTimeout)
            .build(this, "YOUR_FLURRY_API_KEY")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Core.updateNotificationChannels()
    }

    companion object {
        /**
         * Assigned in attachBaseContext, and reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }
}
