/*
 * Wraps one list row: a type, 0 for a server entry or 1 for a section title, a payload in item,
 * and a connection test state that starts as Pending.
 */
package serverlist;

import s4.ConnectionTester;

public final class ServerItem {
    public final int type;
    public final Object item;

    /**
     * volatile, so a state written on one thread is visible to readers on another.
     */
    public volatile ConnectionTester.TestState state;

    // 是否首次点击
    public boolean firstClick;

    public ServerItem(int type, Object item) {
        this.type = type;
        this.item = item;
        this.state = ConnectionTester.TestState.Pending.INSTANCE;
    }

    @Override
    public final String toString() {
        return "WrappedItem(type=" + type + ", item=" + item + ")";
    }
}
