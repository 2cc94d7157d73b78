/*
 * Turns a context into an immutable PendingIntent that opens one fixed activity class.
 */
package app.launch

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

class ActivityPendingIntentFactory(
    private val activityClass: KClass<*>
) : (Context) -> PendingIntent {

    override fun invoke(context: Context): PendingIntent {
        // With request code 0, repeated calls with equal intents resolve to the same system
        // PendingIntent, and REORDER_TO_FRONT reuses a running activity instance.
        return PendingIntent.getActivity(
            context, 0,
            Intent(context, activityClass.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
            PendingIntent.FLAG_IMMUTABLE
        )
    }
}
