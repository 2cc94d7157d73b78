package app.report;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String str) {
        // Matches names such as "error_log_42.json". At least one digit is required, so
        // "error_log_.json" is rejected. The pattern is rebuilt on every call.
        String format = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"error_log_"}, 1));

        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        Pattern  compile = Pattern.compile(format);

        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");

        Intrinsics.checkNotNullExpressionValue(str, "name");

        return compile.matcher(str).matches();
    }
}
