package app.server;

import androidx.lifecycle.Observer;

public final class StateForwarder implements Observer {
    public StateForwarder() {
    }

    /**
     * Joins the parts in order; a null argument appears as the text "null".
     */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    @Override
    public void onChanged(Object value) {
        ServerManager.ServiceStateMapper.INSTANCE.invoke(value);
    }
}
