/*
 * Accepts file names made of the prefix anr_log_, one or more digits and a json ending, such as
 * anr_log_7.json; a name with no digits after the prefix, or with extra text before or after, is
 * refused.
 */
package app.fensatix;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class AnrLogFilter implements FilenameFilter {
    public AnrLogFilter() {
    }

    @Override
    public boolean accept(File dir, String name) {
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // The pattern is rebuilt and recompiled on every call, so each accept() call pays that
        // cost.
        String format = String.format("^%s[0-9]+.json$", "anr_log_");
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        Pattern compile = Pattern.compile(format);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        return compile.matcher(name).matches();
    }
}
