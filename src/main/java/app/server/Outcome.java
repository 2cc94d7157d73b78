package app.server;

/**
 * Only FlaggedOutcome and TrueOutcome set flag to true; FalseOutcome, PendingOutcome and every
 * ValueOutcome keep it false.
 */
public abstract class Outcome {
    public final boolean flag;

    public static final class FalseOutcome extends Outcome {
        public static final FalseOutcome INSTANCE = new FalseOutcome();

        public FalseOutcome() {
            super(false);
        }
    }

    public static final class FlaggedOutcome extends Outcome {
        public final boolean value;

        /**
         * flag is true here even though value defaults to false.
         */
        public FlaggedOutcome() {
            this(false);
        }

        public FlaggedOutcome(boolean value) {
            super(true);
            this.value = value;
        }
    }

    public static final class PendingOutcome extends Outcome {
        public static final PendingOutcome INSTANCE = new PendingOutcome();

        public PendingOutcome() {
            super(false);
        }
    }

    public static final class TrueOutcome extends Outcome {
        public TrueOutcome() {
            super(true);
        }
    }

    public abstract static class ValueOutcome extends Outcome {
        public final boolean value;

        public static final class FalseValueOutcome extends ValueOutcome {
            public FalseValueOutcome() {
                super(false);
            }
        }

        public static final class ParameterizedValueOutcome extends ValueOutcome {
            public ParameterizedValueOutcome(boolean value) {
                super(value);
            }
        }

        public static final class TrueValueOutcome extends ValueOutcome {
            public TrueValueOutcome() {
                super(true);
            }
        }

        /**
         * flag is always false for these outcomes whatever value holds, so the result must be read
         * from value instead.
         */
        public ValueOutcome(boolean value) {
            super(false);
            this.value = value;
        }
    }

    public Outcome(boolean flag) {
        this.flag = flag;
    }

    public Outcome() {
        this(false);
    }
}
