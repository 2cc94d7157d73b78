/* Stand-in for the Flurry SDK's executor settings (not served): the parent executor and the drain mode. */
package app.core;

public final class ExecutorConfig {
    public final TaskExecutor parent;
    public final boolean drainAll;

    public ExecutorConfig(TaskExecutor parent, boolean drainAll) {
        this.parent = parent;
        this.drainAll = drainAll;
    }
}
