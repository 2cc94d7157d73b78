/*
 * A BaseRandom whose Random comes from its own RandomHolder, which is asked on every impl() call.
 */
package app.random;

import java.util.Random;

public final class HolderRandom extends BaseRandom {
    public final RandomHolder implStorage;

    public HolderRandom() {
        this.implStorage = new RandomHolder();
    }

    @Override
    public final Random impl() {
        return implStorage.get();
    }
}
