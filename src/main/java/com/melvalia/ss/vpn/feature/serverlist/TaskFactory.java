/*
 * Ties connection tests to a server-list activity's lifecycle. Each TaskEntry pairs a test job
 * with a token id and observes the tester's state LiveData, forwarding every delivered state
 * through TokenStatusLambda to the stateListener. CancelOnDestroy is registered in the
 * constructor. When the activity reaches ON_DESTROY, it cancels the job of every entry in the
 * tasks list and then empties the list.
 */
package com.melvalia.ss.vpn.feature.serverlist;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import serverlist.LambdaObserver;

import s4.ConnectionTester;

public final class TaskFactory {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleCoroutineScope scope;
    public final Function2<Integer, ConnectionTester.TestState, Unit> stateListener;
    /**
     * Raw list of TaskEntry objects, read and cleared by CancelOnDestroy when the owner is
     * destroyed.
     */
    public final ArrayList tasks;

    public final class TaskEntry {
        public final Job job;
        public final int tokenId;

        /**
         * The name argument is not stored. tokenId is the value passed to the state listener, and
         * StateUpdateLambda treats it as the adapter row position.
         */
        public TaskEntry(int tokenId, String name, ConnectionTester connectionTester, Job job) {
            this.tokenId = tokenId;
            this.job = job;
            // LiveData bound to the activity delivers only while it is at least started and drops
            // the observer on destroy. This matches the job cancellation in CancelOnDestroy.
            LiveData liveData = connectionTester.stateLiveData;
            LambdaObserver observer = new LambdaObserver(new TokenStatusLambda(this, TaskFactory.this));
            liveData.observe(TaskFactory.this.lifecycleOwner, observer);
        }
    }

    public TaskFactory(ServerListActivity serverListActivity, StateUpdateLambda stateListener) {
        Intrinsics.checkNotNullParameter(serverListActivity, "lifecycleOwner");
        this.lifecycleOwner = serverListActivity;
        this.stateListener = stateListener;
        // Lifecycle-bound coroutine scope, which the framework cancels when the activity is
        // destroyed.
        this.scope = LifecycleOwnerKt.getLifecycleScope(serverListActivity);
        this.tasks = new ArrayList();
        // Cancel the running tests when the activity is destroyed
        CancelOnDestroy observer = new CancelOnDestroy(this);
        serverListActivity.getLifecycle().addObserver(observer);
    }

    public static final class CancelOnDestroy implements LifecycleEventObserver {
        public final TaskFactory factory;

        public CancelOnDestroy(TaskFactory taskFactory) {
            this.factory = taskFactory;
        }

        @Override
        public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Cancel every running test job once the owner is gone
                ArrayList arrayList = this.factory.tasks;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    TaskFactory.TaskEntry taskEntry = (TaskFactory.TaskEntry) it.next();
                    // Passing null cancels the job with the default cancellation cause.
                    taskEntry.job.cancel(null);
                }
                // Clearing after the loop avoids changing the list while iterating it, so a later
                // destroy event finds it empty.
                arrayList.clear();
            }
        }
    }
}
