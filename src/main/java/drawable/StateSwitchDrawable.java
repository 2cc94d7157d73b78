package drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * The stated drawable while the view is pressed (state 1), selected (2) or checked (3), the normal
 * one otherwise.
 */
public class StateSwitchDrawable extends StateListDrawable {
    private static final int[] STATES = {android.R.attr.state_pressed, android.R.attr.state_selected, android.R.attr.state_checked};
    private final int stateType;

    /**
     * stateType must be 1 to 3; any other value throws ArrayIndexOutOfBoundsException before any
     * state is added.
     */
    public StateSwitchDrawable(int stateType, Drawable normal, Drawable stated) {
        this.stateType = stateType;
        // StateListDrawable takes the first set that matches and the empty set matches every
        // state, so the stated drawable goes first.
        addState(new int[]{STATES[stateType - 1]}, stated);
        addState(new int[0], normal);
    }

    public int getStateType() {
        return stateType;
    }
}
