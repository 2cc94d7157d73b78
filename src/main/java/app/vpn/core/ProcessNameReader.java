/*
 * Gets the current process name from /proc/self/cmdline: it reads up to 256 bytes once, decodes
 * them as UTF-8, and trims characters at or below space from both ends. An empty read, a missing
 * file or an I/O error yields an empty string, and the stream is closed on each exit path.
 */
package app.vpn.core;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.Charsets;

public final class ProcessNameReader extends Lambda implements Function0 {
    public static final ProcessNameReader INSTANCE = new ProcessNameReader();

    public ProcessNameReader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        FileInputStream fileInputStream = null;
        try {
            // One read of at most 256 bytes, so a longer command line is cut off at that length.
            byte[] buf = new byte[256];
            fileInputStream = new FileInputStream(new File("/proc/self/cmdline"));
            int read = fileInputStream.read(buf);
            // read returns -1 at end of file, so an empty file lands here too.
            if (read <= 0) {
                try {
                    fileInputStream.close();
                } catch (IOException unused) {

                }

                return "";
            }
            String cmdline = new String(buf, 0, read, Charsets.UTF_8);
            int end = cmdline.length() - 1;
            int i = 0;
            // The first pass moves i forward; once a printable character is found, fromEnd
            // switches to shrinking end.
            boolean fromEnd = false;
            // Trims spaces and control characters from both ends
            while (i <= end) {
                // Characters with a code above 32 count as printable. NUL, space and control
                // characters are trimmed only at the ends, so "app\0arg\0" gives "app\0arg".
                boolean printable = Intrinsics.compare(cmdline.charAt(fromEnd ? end : i), 32) > 0;
                if (!fromEnd) {
                    if (!printable) {
                        i++;
                    } else {
                        fromEnd = true;
                    }
                } else if (printable) {
                    break;
                } else {
                    end--;
                }
            }

            // "app.x\0\0" gives "app.x". An all-blank buffer leaves i past end and gives "".
            String trimmed = cmdline.subSequence(i, end + 1).toString();

            try {
                fileInputStream.close();
            } catch (IOException unused2) {

            }

            return trimmed;

        } catch (FileNotFoundException unused3) {


            if (fileInputStream != null) {

                try {

                    fileInputStream.close();
                } catch (IOException unused4) {

                }

            }
            return "";


        } catch (IOException unused5) {

            // Read errors also give an empty name instead of propagating.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException unused6) {
                }
            }
            return "";


        } catch (Throwable th) {

            // Any other failure still closes the stream before being rethrown.
            if (fileInputStream != null) {

                try {
                    fileInputStream.close();
                } catch (IOException e) {

                }
            }
            throw th;
        }
    }
}
