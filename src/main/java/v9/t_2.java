package v9;

/** The exception analyzer's switch (an R8-moved static): set once the analyzer is enabled. */
public final class t_2 {
    public static boolean x;

    private t_2() {
    }
}
