/*
 * Accepts only file names that fully match error_log_, one or more digits, then json, such as
 * error_log_17.json.
 */
package app.report;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        // The pattern is formatted and compiled again on every call, not once per filter.
        String format = String.format("^%s[0-9]+.json$", "error_log_");

        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        Pattern  compile = Pattern.compile(format);

        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");

        Intrinsics.checkNotNullExpressionValue(name, "name");

        return compile.matcher(name).matches();
    }
}
