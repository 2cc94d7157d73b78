/*
 * Gathers unrelated static helpers and three interface implementations. logDebug and logWithStack
 * both pass their text to logChunked, which checks the shared debugDisabled and logLevel switches
 * and splits long messages for logcat. Other helpers release pooling-container listeners across a
 * view tree, unwrap a boxed coroutine state, and build a persisted anonymous device id cached in
 * AnonymousIdCache under its lock. As ValueParser it turns JSON into a scaled PointF, as
 * InstanceFactory it makes a ValueParserFactory, and as ILoggerFactory it hands out a no-op
 * logger.
 */
package app.log;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.consent2.InstanceFactory;
import app.consent2.ValueParserFactory;
import app.tatavpn.android.ttword.R;

import com.facebook.appevents.AnonymousIdCache;

import java.util.ArrayList;
import java.util.UUID;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import json.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.internal.Symbol;

import org.slf4j.helpers.NOPLogger;

import pooling.ListenerHolder;
import androidx.customview.poolingcontainer.PoolingContainerListener;


import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

import kotlin.Unit;

import androidx.core.view.ViewKt;

import java.util.Iterator;

public final class AppUtils implements ValueParser, InstanceFactory, ILoggerFactory {
    public static final AppUtils shared = new AppUtils();
    /**
     * When true, logChunked returns before printing at any level, whatever logLevel is.
     */
    public static boolean debugDisabled = false;
    /**
     * Messages with a level below this are dropped, so at Log.WARN debug and info output from
     * logChunked never prints.
     */
    public static int logLevel = Log.WARN;

    /**
     * Index positions in this array match those of any TypedArray obtained from it, so reordering
     * shifts every lookup by index.
     */
    public static final int[] keylineAttrs = {
            R.attr.keylines, R.attr.statusBarBackground
    };

    public static final int[] layoutAttrs = {
            android.R.attr.layout_gravity, // Android default layout attributes
            R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior,
            R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline
    };

    public static final AppUtils instance = new AppUtils();
    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY");
    public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY");
    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol SEALED = new Symbol("SEALED");
    public static final Empty EMPTY_NEW = new Empty(false);
    public static final Empty EMPTY_ACTIVE = new Empty(true);

    public static void logDebug(String message) {
        logChunked(Log.DEBUG, message);
    }

    public static void logWithStack(int priority, String message, Throwable th) {
        // The stack trace follows a newline and is chunked together with the message, so a long
        // trace may span several log entries.
        message += "\n" + Log.getStackTraceString(th);

        logChunked(priority, message);
    }

    public static void logChunked(int level, String message) {
        if (debugDisabled || logLevel > level) return;

        // Logcat cuts long entries, so text goes out in 4000-character pieces: a 9000-character
        // message prints as 0-4000, 4000-8000 and 8000-9000. Null or empty text gives length 0,
        // and nothing prints.
        int maxSize = 4000;
        int length = TextUtils.isEmpty(message) ? 0 : message.length();
        int offset = 0;
        while (offset < length) {
            int end = (maxSize > (length - offset)) ? (length) : (offset + maxSize);
            // A non-positive count from println means nothing was written, so the remaining chunks
            // are abandoned.
            if (Log.println(level, "FlurryAgent", message.substring(offset, end)) <= 0) break;
            offset = end;
        }
    }

    public static final void callPoolingContainerOnRelease(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The sequence covers the view itself and all of its descendants.
        Iterator<View> iterator = ViewKt.getAllViews(view).iterator();
        while (iterator.hasNext()) {
            View child = iterator.next();
            ListenerHolder holder = (ListenerHolder) child.getTag(R.id.pooling_container_listener_holder_tag);
            // A view without a holder gets a new empty one under the tag, so it has nothing to
            // release now but keeps that holder for later lookups.
            if (holder == null) {
                holder = new ListenerHolder();
                child.setTag(R.id.pooling_container_listener_holder_tag, holder);
            }
            ArrayList<PoolingContainerListener> listeners = holder.listeners;
            // Listeners are released from the last one to the first
            for (int index = KotlinUtils.getLastIndex(listeners); -1 < index; index--) {
                listeners.get(index).onRelease();
            }
        }
    }

    /**
     * Returns the inner state of an IncompleteStateBox when that inner value is non-null; any
     * other object, or a box whose inner state is null, comes back unchanged.
     */
    public static final Object unboxState(Object state) {
        IncompleteStateBox box;
        if (state instanceof IncompleteStateBox) {
            box = (IncompleteStateBox) state;
        } else {
            box = null;
        }
        if (box != null) {
            Incomplete inner = box.state;
            if (inner != null) {
                state = inner;
            }
        }
        return state;
    }

    @Override
    public Logger getLogger(final java.lang.String str) {
        // Every name gets the same no-op logger, so anything logged through slf4j is discarded.
        return NOPLogger.NOP_LOGGER;
    }

    @Override
    public Object create() {
        return new ValueParserFactory();
    }

    @Override
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        // The token ordinal is shifted by one, so ordinals 0 and 2 go to PointFParser, ordinal 6
        // takes the two-number branch, and any other token throws.
        int peek = jsonReader.peek().ordinal() + 1;
        if (peek == 1 || peek == 3) {
            return PointFParser.parse(jsonReader, f);
        }

        if (peek == 7) {
            // Reads two numbers as x and y, each multiplied by f: values 2 and 3 with f = 0.5 give
            // (1.0, 1.5).
            PointF point  = new PointF(
                    (float) jsonReader.nextDouble() * f, (float) jsonReader.nextDouble() * f);
            // Values after the first two are skipped, so the reader ends at the close of the
            // enclosing container.
            while (jsonReader.hasNext()) {
                jsonReader.skipValue();
            }
            return point;
        }

        throw new IllegalArgumentException(
                "Cannot convert json to point. Next token is ".concat(JsonUtils.tokenName(peek)));
    }

    public static String getAnonymousDeviceId(Context appContext) {
        // The unlocked check skips the lock once an id is cached; the second check under the lock
        // stops two threads that both saw null from each loading or generating an id.
        if (AnonymousIdCache.anonymousId == null) {
            synchronized (AnonymousIdCache.lock) {
                if (AnonymousIdCache.anonymousId == null) {
                    AnonymousIdCache.anonymousId =
                            appContext.getSharedPreferences(
                                    "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                                    .getString("anonymousAppDeviceGUID", null);
                    // With no stored id, a random UUID plus a fixed suffix becomes the id and is
                    // saved with apply(), which writes asynchronously, so later launches read the
                    // same id back.
                    if (AnonymousIdCache.anonymousId == null) {
                        UUID uuid = UUID.randomUUID();
                        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID()");
                        AnonymousIdCache.anonymousId = uuid + "XZ";
                        appContext
                                .getSharedPreferences(
                                        "com.facebook.sdk.appEventPreferences",
                                        Context.MODE_PRIVATE)
                                .edit()
                                .putString(
                                "anonymousAppDeviceGUID",
                                AnonymousIdCache.anonymousId)
                                .apply();
                    }
                }
                Unit unit = Unit.INSTANCE;
            }
        }

        String deviceId = AnonymousIdCache.anonymousId;
        if (deviceId == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return deviceId;
    }

}
