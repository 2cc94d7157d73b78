package pooling;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.util.ArrayList;

/** The pooling-container listeners that a view carries under its holder tag. */
public final class ListenerHolder {
    /**
     * A plain ArrayList: it keeps insertion order and does no locking of its own.
     */
    public final ArrayList<PoolingContainerListener> listeners = new ArrayList<>();
}
