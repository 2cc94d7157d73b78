/*
 * Accepts file names made of the prefix analysis_log_, one or more digits and a json ending, such
 * as analysis_log_42.json; analysis_log_.json is refused because at least one digit is required.
 */
package app.fensatix;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class AnalysisLogFilter implements FilenameFilter {
    @Override
    public boolean accept(File file, String name) {
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // The pattern is rebuilt and recompiled on each call, and matches() must cover the whole
        // name, not just part of it.
        String format = String.format("^%s[0-9]+.json$", "analysis_log_");
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        Pattern compile = Pattern.compile(format);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        return compile.matcher(name).matches();
    }
}
