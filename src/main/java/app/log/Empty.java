package app.log;

/** A job state with no handlers yet: new (not active) or active. */
public final class Empty {
    public final boolean isActive;

    /**
     * Immutable, so a change of activity needs a new Empty.
     */
    public Empty(boolean isActive) {
        this.isActive = isActive;
    }
}
