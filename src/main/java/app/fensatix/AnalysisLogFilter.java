package app.fensatix;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.regex.Pattern;

import v9.i_2;

/**
 * Accepts the whole name "analysis_log_", then one or more digits, then ".json", such as
 * analysis_log_42.json; the directory is ignored.
 */
public final class AnalysisLogFilter implements FilenameFilter {
    @Override
    public boolean accept(File file, String name) {
        i_2.e(name, "name");
        Object[] copyOf = Arrays.copyOf(new Object[]{"analysis_log_"}, 1);
        String format = String.format("^%s[0-9]+.json$", copyOf);
        i_2.e(format, "java.lang.String.format(format, *args)");
        Pattern compile = Pattern.compile(format);
        i_2.e(compile, "compile(pattern)");
        return compile.matcher(name).matches();
    }
}
