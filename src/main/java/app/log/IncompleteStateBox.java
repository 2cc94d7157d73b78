package app.log;

import kotlinx.coroutines.Incomplete;

/** Wraps an incomplete job state so that it can stand where a completed result is kept. */
public final class IncompleteStateBox {
    public final Incomplete state;

    /**
     * Kept as given; unwrap it to tell an incomplete state from a result.
     */
    public IncompleteStateBox(Incomplete state) {
        this.state = state;
    }
}
