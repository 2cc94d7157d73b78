package app.fensatix;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.regex.Pattern;

import v9.i_2;

/**
 * Accepts whole names "anr_log_" plus one or more digits plus ".json", such as anr_log_7.json;
 * anr_log_.json is rejected.
 */
public final class AnrLogFilter implements FilenameFilter {
    public AnrLogFilter() {
    }

    @Override
    public boolean accept(File dir, String name) {
        i_2.e(name, "name");
        Object[] copyOf = Arrays.copyOf(new Object[]{"anr_log_"}, 1);
        String format = String.format("^%s[0-9]+.json$", copyOf);
        i_2.e(format, "java.lang.String.format(format, *args)");
        Pattern compile = Pattern.compile(format);
        i_2.e(compile, "compile(pattern)");
        return compile.matcher(name).matches();
    }
}
