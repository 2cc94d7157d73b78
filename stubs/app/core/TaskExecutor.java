/*
 * Stand-in for the Flurry SDK's task executor (not served): a root executor runs the submitted
 * tasks on its own threads, one with a parent hands them to the parent.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class TaskExecutor {
    public static final Runnable NO_OP = () -> {
    };
    public final TaskExecutor parent;
    public final boolean drainAll;
    public final boolean propagate;
    private final ExecutorService threads;
    private final List<ScheduledTask> registered = new ArrayList<>();

    public TaskExecutor(ExecutorConfig config, boolean propagate) {
        this.parent = config.parent;
        this.drainAll = config.drainAll;
        this.propagate = propagate;
        this.threads = parent == null ? Executors.newCachedThreadPool() : null;
    }

    public void release(Runnable runnable) {
    }

    public Future<Void> submit(Runnable runnable) {
        ScheduledTask task = runnable instanceof ScheduledTask ? (ScheduledTask) runnable : new ScheduledTask(runnable);
        if (parent != null) return parent.submit(task);
        threads.execute(task);
        return task;
    }

    public void executeAndWait(Task task) {
        runTask(task);
    }

    /** Keeps a descendant's task that waits its turn, until it is done. */
    public synchronized void register(ScheduledTask task) {
        registered.removeIf(FutureTask::isDone);
        registered.add(task);
    }

    public boolean isInline(Runnable runnable) {
        return false;
    }

    public void runTask(Task task) {
        task.run();
    }

    public static class ScheduledTask extends FutureTask<Void> {
        public ScheduledTask(Runnable runnable) {
            super(runnable, null);
        }
    }
}
