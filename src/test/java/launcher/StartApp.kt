package launcher

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import apiserver.ApiServer
import app.tatavpn.android.ttword.R
import com.google.android.gms.ads.AdActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command's host (not part of the test run): Robolectric creates the manifest's
 * Application, this starts the LAUNCHER activity, drives the main looper and the clock, follows
 * every activity the app starts (answering the permission prompts as a user who allows them and
 * closing each interstitial), and for each screen writes target/screens/NN-name.png and prints its
 * visible texts. Between screens it taps what a new user would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startApiServer() {
            // This is set before any test builds the app, so the app reads this server's URL when
            // it starts.
            System.setProperty("api.base.url", ApiServer.start(ApiServer.DATA).baseUrl())
        }
    }

    /**
     * The folder is emptied once per instance, so numbering from 01 never mixes with files from an
     * earlier run.
     */
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var shot = 0
    /**
     * Activities are held in start order; the last one is the screen on top.
     */
    private val stack = ArrayDeque<Activity>()
    private val top get() = stack.last()

    /** Lets time pass: the looper and clock run, started activities are followed. */
    private fun run(seconds: Int) = repeat(seconds * 4) {
        // Real time passes too, for the app's timers on other threads.
        Thread.sleep(250)
        // Each step moves the looper clock by the same 250 ms that passes in real time, so run(20)
        // is 80 steps, 20 s of each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        // Following after every step opens an activity started mid-wait before the next step runs.
        follow()
    }

    private val intents = HashMap<Activity, Intent>()
    private val controllers = HashMap<Activity, ActivityController<out Activity>>()
    /**
     * lastRequestedPermission stays set after it is answered; without this set, every step would
     * grant it again.
     */
    private val answered = HashSet<Any>()

    private fun follow() {
        // The loop iterates over a copy because open changes the stack while it runs.
        for (activity in stack.toList()) {
            val request = shadowOf(activity).lastRequestedPermission
            if (request != null && answered.add(request)) {
                val permissions: Array<String> = request.requestedPermissions
                // Permissions are granted in the shadow first, so checks made inside the callback
                // find them held.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
                activity.onRequestPermissionsResult(request.requestCode, permissions,
                    IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            // nextStartedActivity takes the intent off the queue, so each start is followed only
            // once.
            val intent = shadowOf(activity).nextStartedActivity ?: continue
            when {
                // The system's VPN prompt: the user allows it.
                intent.component == null -> shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
                intent.component!!.packageName != activity.packageName -> println("[opens outside the app] $intent")
                else -> open(intent)
            }
        }
        // A finished screen goes; its result reaches the screen below it, which comes back.
        for (done in stack.filter { it.isFinishing }) close(done)
    }

    private fun open(intent: Intent) {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // An activity below that is already finishing is not paused or stopped here; close handles
        // it.
        val below = stack.lastOrNull()?.takeIf { !it.isFinishing }
        below?.let { controllers.getValue(it).pause() }
        // Android brings a running screen of the class to the front and hands it the intent.
        val running = stack.lastOrNull { it.javaClass == type }?.takeIf { intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0 }
        if (running != null) {
            // If the screen is already on top, it only receives the intent; otherwise the one
            // below stops and this one moves to the end of the stack and restarts.
            if (running != below) {
                below?.let { controllers.getValue(it).stop() }
                stack.remove(running); stack.addLast(running)
                controllers.getValue(running).restart()
            }
            controllers.getValue(running).newIntent(intent).resume()
            return
        }
        // setup creates, starts and resumes the new screen, and only then is the one below
        // stopped, as Android does.
        val controller = Robolectric.buildActivity(type, intent).setup()
        below?.let { controllers.getValue(it).stop() }
        stack.addLast(controller.get())
        intents[controller.get()] = intent
        controllers[controller.get()] = controller
        if (type == AdActivity::class.java) {
            // The shot is taken before the ad finishes, while it is still on screen.
            screen("interstitial")
            // The user closes the ad.
            controller.get().finish()
            close(controller.get())
        }
    }

    private fun close(done: Activity) {
        // Activities that are unknown or already closed are ignored, so each one closes at most
        // once.
        val controller = controllers.remove(done) ?: return
        val index = stack.indexOf(done)
        stack.remove(done)
        if (done.isResumed) controller.pause()
        // Only a screen that was on top passes a result and resumes the one below; a screen
        // finishing further down just goes.
        if (index == stack.size) {
            stack.lastOrNull()?.let { below ->
                if (shadowOf(done).resultIntent != null || shadowOf(done).resultCode != Activity.RESULT_CANCELED) {
                    shadowOf(below).receiveResult(intents.getValue(done), shadowOf(done).resultCode, shadowOf(done).resultIntent)
                }
                controllers.getValue(below).restart().resume()
            }
        }
        controller.stop().destroy()
    }

    private fun screen(name: String) {
        val root = top.window.decorView
        // Bitmap.createBitmap throws on a size of zero, which the root view has before layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // ++shot starts the numbering at 1, and %02d pads it so the files sort in screen order:
        // 01-splash.png, 02-home.png.
        val file = File(screens, "%02d-%s.png".format(++shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${top.javaClass.simpleName}: $name ($file)")
        texts(root).forEach { println("   $it") }
    }

    private fun texts(view: View): List<String> = when {
        // isShown also checks the ancestors, so views inside hidden groups are left out.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun tap(id: Int) = top.findViewById<View>(id).performClick()

    private fun back() {
        top.onBackPressed()
        run(1)
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow clock is set to real wall time so that date-based logic in the app sees
        // today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // As Android does for the app's process: the manifest's content providers start.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        screen("splash")
        tap(R.id.splashStartBtn)
        run(20)
        screen("home")

        tap(R.id.powerButton)
        run(10)
        screen("connected")
        back()
        run(5)
        screen("home-connected")
        // The user taps the VPN service's notification.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        run(2)
        screen("notification-tap")
        top.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuNodeInfo, 0)
        run(6)
        screen("node-info")
        back()
        tap(R.id.powerButton)
        run(6)
        screen("disconnected")
        back()

        tap(R.id.clickToMoreNodesView)
        run(5)
        screen("servers")
        val list = top.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        run(2)
        screen("home-picked")

        top.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuSettings, 0)
        run(2)
        screen("settings")
        back()
    }
}
