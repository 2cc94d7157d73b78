/*
 * Abstract node-info panel that acts as its own lifecycle owner and keeps an elapsed-time label
 * ticking. Window attach and visibility callbacks drive the LifecycleRegistry, and the nested
 * Helper observes it, restarting the ticker on ON_START and cancelling it on ON_STOP. showNodeInfo
 * passes text to the subclass through the abstract show methods and stores the timer settings in
 * Helper. It then starts the ticker, whose runs launch UpdateDurationCoroutine in the view's
 * lifecycle scope.
 */
package com.ss.vpn.tsev.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.tatavpn.android.ttword.R;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.TimerTask;

import timers.TimerHolder;

public abstract class NodeInfoView extends FrameLayout implements LifecycleOwner {
    /**
     * Its state bounds the lifecycleScope that runs the duration updates.
     */
    public final LifecycleRegistry lifecycleRegistry;
    public final Helper helper;

    public abstract void showDuration(String elapsed);

    public abstract void showSuccessState();

    public abstract void showDetails();

    public abstract void showLatLng(String lat, String lng);

    public abstract void showTitle(String title);

    /**
     * The helper fields are written before scheduling so that a later ON_START restarts with the
     * same settings. A null duration becomes 0, which only cancels any running task, so no elapsed
     * time is shown.
     */
    public final void showNodeInfo(Drawable flag, String countryName, String city, String lat, String lng, Long duration, boolean showTimer) {
        Helper helper = this.helper;
        NodeInfoView infoView = helper.infoView;
        final Context context = infoView.getContext();
        helper.useTimer = showTimer;
        helper.duration = duration;
        infoView.showTitle(city);
        infoView.showSuccessState();
        infoView.showDetails();
        String latText = context.getString(R.string.result_page_success_label_lat, lat);
        String lngText = context.getString(R.string.result_page_success_label_lng, lng);
        infoView.showLatLng(latText, lngText);
        helper.scheduleUpdate(duration != null ? duration : 0L);
    }

    // Keeps the elapsed time on the view up to date while the view is started.
    public static final class Helper {
        public final NodeInfoView infoView;
        public TimerTask timerTask;
        /**
         * Start value kept for rescheduling on ON_START; null until showNodeInfo sets it.
         */
        public Long duration;
        /**
         * True ticks once a second; false shows the elapsed time once per schedule.
         */
        public boolean useTimer = true;

        public Helper(NodeInfoView view) {
            this.infoView = view;
            this.infoView.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                    switch(event) {
                        case ON_START:
                            // Before showNodeInfo has run, this schedules 0, which only cancels.
                            Long d = Helper.this.duration;
                            Helper.this.scheduleUpdate(d != null ? d : 0L);
                            break;
                        case ON_STOP:
                            // The start value is kept, so the next ON_START resumes the count.
                            TimerTask task = Helper.this.timerTask;
                            if (task != null) {
                                task.cancel();
                            }

                            Helper.this.timerTask = null;
                    }

                }
            });
        }

        /**
         * Cancels any running ticker first, so at most one repeating task per Helper exists;
         * values of 0 or below stop right after that cancel. The timer fires at once and then
         * every 1000 ms on its own thread. Each run launches a coroutine in lifecycleScope, whose
         * main dispatcher puts the showDuration call on the UI thread.
         */
        public final void scheduleUpdate(long duration) {
            TimerTask task = this.timerTask;
            if (task != null) {
                task.cancel();
            }

            this.timerTask = null;
            if (duration <= 0L) {
                return;
            }
            if (this.useTimer) {
                this.timerTask = new TimerTask() {
                    @Override
                    public final void run() {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(Helper.this.infoView), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDurationCoroutine(duration, Helper.this, null));
                    }
                };
                TimerHolder.timer.getValue().scheduleAtFixedRate(this.timerTask, 0L, 1000L);
            } else {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.infoView), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDurationCoroutine(duration, this, null));
            }
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching only reaches CREATED; starting waits for the window to become visible.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Back to CREATED, not DESTROYED, so a view attached again ticks in a live scope.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    // A visible window starts and resumes the lifecycle, any other visibility pauses and stops it.
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            return;
        }


        // ON_STOP is the event that makes Helper cancel its timer.
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    public NodeInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NodeInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0, 0);
        // Must exist before Helper, whose constructor calls getLifecycle to add its observer.
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.helper = new Helper(this);
    }
}
