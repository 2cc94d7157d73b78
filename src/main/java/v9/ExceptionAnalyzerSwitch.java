package v9;

/** The exception analyzer's switch (an R8-moved static): set once the analyzer is enabled. */
public final class ExceptionAnalyzerSwitch {
    /**
     * Static, so there is one switch for the whole process; false until set.
     */
    public static boolean enabled;

    private ExceptionAnalyzerSwitch() {
    }
}
