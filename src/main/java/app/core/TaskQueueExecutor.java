/*
 * Serializes tasks through a FIFO queue, handing each one to the parent executor or, when there is
 * none, to the inherited submit. Unless drainAll is set, only one task is current at a time. A
 * wrapped task calls release when done, which clears current and drains again, so each completion
 * triggers the next dispatch. executeAndWait queues a no-op marker, waits until it has run, calls
 * runTask and then frees the marker's slot.
 */
package app.core;

import java.util.LinkedList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public class TaskQueueExecutor extends TaskExecutor {
    /**
     * The dispatched task that has not yet been released; null lets the next queued task go out
     * when drainAll is off.
     */
    public TaskExecutor.ScheduledTask current;
    public final LinkedList queue = new LinkedList();

    public TaskQueueExecutor(ExecutorConfig executorConfig, boolean flag) {
        super(executorConfig, flag);
    }

    private synchronized void drainQueue() {
        TaskExecutor.ScheduledTask scheduledTask;
        // In drainAll mode every queued task that is not done is dispatched in one pass,
        // regardless of current.
        if (this.drainAll) {
            while (this.queue.size() > 0) {
                scheduledTask = (TaskExecutor.ScheduledTask) this.queue.remove();
                // Tasks that are already done, such as cancelled ones, are dropped without being
                // dispatched.
                if (!scheduledTask.isDone()) {
                    this.current = scheduledTask;
                    if (!dispatch(scheduledTask)) {
                        this.current = null;
                        // A refused task goes back to the head, so order is kept and a later drain
                        // retries it.
                        this.queue.addFirst(scheduledTask);
                        return;
                    }
                }
            }
        } else if (this.current == null && this.queue.size() > 0) {
            scheduledTask = (TaskExecutor.ScheduledTask) this.queue.remove();
            if (!scheduledTask.isDone()) {
                this.current = scheduledTask;
                if (!dispatch(scheduledTask)) {
                    this.current = null;
                    this.queue.addFirst(scheduledTask);
                }
            }
        }
    }

    @Override // app.core.TaskExecutor
    public final void release(Runnable runnable) {
        synchronized (this) {
            TaskExecutor.ScheduledTask scheduledTask = this.current;
            // Only the current task frees the slot; any other runnable leaves current unchanged,
            // but the queue is still drained.
            if (scheduledTask == runnable) {
                this.current = null;
            }
        }
        drainQueue();
    }

    @Override // app.core.TaskExecutor
    public Future<Void> submit(Runnable runnable) {
        TaskExecutor.ScheduledTask scheduledTask;
        if (runnable instanceof TaskExecutor.ScheduledTask) {
            scheduledTask = (TaskExecutor.ScheduledTask) runnable;
        } else {
            // Plain runnables are wrapped so that finishing frees this queue's slot for the next.
            scheduledTask = new TaskExecutor.ScheduledTask(runnable) {
                @Override // app.core.TaskExecutor.ScheduledTask
                public final void done() {
                    TaskQueueExecutor.this.release(this);
                }
            };
        }
        synchronized (this) {
            this.queue.add(scheduledTask);
            drainQueue();
        }
        return scheduledTask;
    }

    @Override // app.core.TaskExecutor
    public void executeAndWait(Task task) {
        // The marker takes a queue slot, so when drainAll is off the task runs only after earlier
        // queued tasks have released it.
        TaskExecutor.ScheduledTask scheduledTask = new TaskExecutor.ScheduledTask(TaskExecutor.NO_OP);
        synchronized (this) {
            this.queue.add(scheduledTask);
            drainQueue();
        }
        if (this.propagate) {
            for (TaskExecutor ancestor = this.parent; ancestor != null; ancestor = ancestor.parent) {
                ancestor.register(scheduledTask);
            }
        }
        // Other exceptions from get are swallowed and the wait repeats; a cancellation propagates
        // before release runs.
        while (!scheduledTask.isDone()) {
            try {
                scheduledTask.get();
            } catch (CancellationException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
        if (!isInline(task)) {
            runTask(task);
        }
        // The marker has no done hook, so its slot is freed here.
        release(scheduledTask);
    }

    public boolean dispatch(TaskExecutor.ScheduledTask scheduledTask) {
        // Both branches return true, so drainQueue never requeues a task here.
        TaskExecutor taskExecutor = this.parent;
        if (taskExecutor != null) {
            taskExecutor.submit(scheduledTask);
            return true;
        }
        // Without a parent the task runs on this executor's own threads.
        super.submit(scheduledTask);
        return true;
    }

    @Override // app.core.TaskExecutor
    public boolean isInline(Runnable runnable) {
        // Returning false means executeAndWait always calls runTask itself.
        return false;
    }
}
