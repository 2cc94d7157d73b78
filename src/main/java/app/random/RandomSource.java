/*
 * An abstract int source with a shared DEFAULT that forwards each nextInt to a HolderRandom.
 * DEFAULT serializes as a stateless marker that resolves back to DEFAULT, so deserializing never
 * creates a second default.
 */
package app.random;

import java.io.Serializable;

public abstract class RandomSource {
    public abstract int nextInt();

    public static final RandomSource.DefaultRandom DEFAULT = new RandomSource.DefaultRandom();
    public static final RandomSource implementation = new HolderRandom();

    public static final class DefaultRandom extends RandomSource implements Serializable {

        @Override
        public final int nextInt() {
            // DEFAULT keeps no state of its own; every value comes from implementation.
            return RandomSource.implementation.nextInt();
        }

        public static final class SerializedDefaultRandom implements Serializable {
            private static final long serialVersionUID = 0L;
            public static final RandomSource.DefaultRandom.SerializedDefaultRandom INSTANCE = new RandomSource.DefaultRandom.SerializedDefaultRandom();

            private final Object readResolve() {
                return RandomSource.DEFAULT;
            }
        }

        private final Object writeReplace() {
            return RandomSource.DefaultRandom.SerializedDefaultRandom.INSTANCE;
        }
    }
}
