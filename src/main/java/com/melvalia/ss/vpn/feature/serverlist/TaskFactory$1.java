package com.melvalia.ss.vpn.feature.serverlist;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Observer added by TaskFactory on its activity's lifecycle. It acts only on ON_DESTROY and
 * ignores every other event.
 */
public final class TaskFactory$1 implements LifecycleEventObserver {
    public final TaskFactory factory;

    public TaskFactory$1(TaskFactory taskFactory) {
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
                taskEntry.job.cancel(null);
            }
            // Runs after the loop so the list is not changed while it is being iterated. The
            // factory then holds no entries.
            arrayList.clear();
        }
    }
}
