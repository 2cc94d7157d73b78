/*
 * Stand-in for the shadowsocks core (not served here): the app it runs in, its storage, the
 * notification intent, WorkManager's configuration, and the start and stop of the VPN service
 * (the VpnTunnel stand-in).
 */
package core

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageInfo
import android.os.UserManager
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Configuration
import vpnservice.VpnTunnel
import java.io.File

object Core : Configuration.Provider {
    lateinit var app: Application
    lateinit var configureIntent: (Context) -> PendingIntent

    val deviceStorage by lazy { DeviceStorage(app) }
    val userManager by lazy { app.getSystemService(UserManager::class.java)!! }
    val packageInfo: PackageInfo by lazy { app.packageManager.getPackageInfo(app.packageName, 0) }

    /** The app's storage: the core keeps its database and ACL files apart from backups. */
    class DeviceStorage(private val context: Context) {
        val noBackupFilesDir: File get() = context.noBackupFilesDir

        fun moveDatabaseFrom(from: Context, name: String) = context.moveDatabaseFrom(from, name)
    }

    /** The service's notification channel, where the tunnel posts its notification. */
    fun updateNotificationChannels() = NotificationManagerCompat.from(app).createNotificationChannel(
        NotificationChannelCompat.Builder(VpnTunnel.CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW).setName("VPN").build())

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    fun startService() = VpnTunnel.instance.start(app)

    fun stopService() = VpnTunnel.instance.stop()
}
