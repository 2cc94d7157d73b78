/*
 * A LiveData observer that hands every changed value to ServiceStateMapper.INSTANCE.
 */
package app.server;

import androidx.lifecycle.Observer;

public final class StateForwarder implements Observer {
    public StateForwarder() {
    }

    @Override
    public void onChanged(Object value) {
        ServerManager.ServiceStateMapper.INSTANCE.invoke(value);
    }
}
