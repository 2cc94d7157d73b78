package app.server;

/**
 * Only SuccessOutcome and ConnectOutcome set active to true; IdleOutcome, PendingOutcome and every
 * FailedOutcome keep it false.
 */
public abstract class Outcome {
    public final boolean active;

    public static final class IdleOutcome extends Outcome {
        public static final IdleOutcome INSTANCE = new IdleOutcome();

        public IdleOutcome() {
            super(false);
        }
    }

    public static final class SuccessOutcome extends Outcome {
        public final boolean value;

        /**
         * active is true here even though value defaults to false.
         */
        public SuccessOutcome() {
            this(false);
        }

        public SuccessOutcome(boolean value) {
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

    public static final class ConnectOutcome extends Outcome {
        public ConnectOutcome() {
            super(true);
        }
    }

    public abstract static class FailedOutcome extends Outcome {
        public final boolean value;

        public static final class ErrorOutcome extends FailedOutcome {
            public ErrorOutcome() {
                super(false);
            }
        }

        public static final class ConnectFailedOutcome extends FailedOutcome {
            public ConnectFailedOutcome(boolean value) {
                super(value);
            }
        }

        public static final class FailurePageOutcome extends FailedOutcome {
            public FailurePageOutcome() {
                super(true);
            }
        }

        /**
         * active is always false for these outcomes whatever value holds, so the result must be read
         * from value instead.
         */
        public FailedOutcome(boolean value) {
            super(false);
            this.value = value;
        }
    }

    public Outcome(boolean active) {
        this.active = active;
    }

    public Outcome() {
        this(false);
    }
}
