package app.random;

import java.util.Random;

/**
 * One java.util.Random per thread, made on the thread's first use.
 */
public final class RandomHolder extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        // Unseeded, so each thread gets its own sequence with no shared lock.
        return new Random();
    }
}
