package app.random;

import java.util.Random;

/**
 * A RandomSource that draws from a java.util.Random.
 */
public abstract class BaseRandom extends RandomSource {
    public abstract Random impl();

    @Override
    public int nextInt() {
        // impl is called on every draw, so it can hand back a different Random each time.
        return impl().nextInt();
    }
}
