package sorting;

import com.facebook.internal.instrument.InstrumentData;

import java.util.Comparator;

/** Orders saved instrument reports by their own order (InstrumentData.compareTo: newest first). */
public final class ReportComparator implements Comparator<InstrumentData> {
    public ReportComparator(int kind) {
    }

    @Override
    public int compare(InstrumentData first, InstrumentData second) {
        // Same order as InstrumentData.compareTo; a null first report throws NullPointerException.
        return first.compareTo(second);
    }
}
