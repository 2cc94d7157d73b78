/*
 * Keeps a fixed-size breadcrumb log as one byte buffer. The buffer holds an 8-byte magic written
 * as four UTF-16 chars, a 2-byte record count, a 1-byte wrapped flag, then 207 slots of 512 bytes.
 * One constructor starts an empty log in memory. The other loads a file and sets buffer to null on
 * any mismatch in length, read size, magic or count. getBreadcrumbs reads the slots through
 * readBreadcrumb in oldest-first order, and toString prints them with a total.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public final class BreadcrumbFile
{
    public static final char[]      magicChars      = {'F', 'C', 'B', 'M'};
    public static final String      magic           = new String(magicChars);

    /**
     * 8 + 2 + 1 + 512 * 207 = 105995 bytes; an existing file must have exactly this length to
     * load.
     */
    public static final int         fileSize        = 2 * magicChars.length + 2 + // magic, count
        1 + // overflow
        512 * 207; // 207 records of 512 bytes

    public static final int         countOffset     = 2 * magicChars.length;
    public static final int         flagOffset      = countOffset + 2;
    public static final int         dataOffset      = flagOffset + 1;

    public ByteBuffer               buffer;
    public short                    count;
    public boolean                  wrapped;

    // CREATE NEW FILE
    public BreadcrumbFile()
    {
        buffer = ByteBuffer.allocateDirect(BreadcrumbFile.fileSize);
        // The char view writes big-endian UTF-16 from position 0, and count and wrapped stay at
        // their defaults of 0 and false.
        buffer.asCharBuffer().put(magicChars);
    }

    // OPEN EXISTING FILE
    public BreadcrumbFile(final File file)
    {
        final String fullName = file.getAbsolutePath();
        buffer = ByteBuffer.allocate(BreadcrumbFile.fileSize);
        if (file.length() != buffer.capacity())
        {
            file.length();
            buffer.capacity();
            buffer = null;
            return;
        }

        FileInputStream fileStream;
        try
        {
            fileStream = new FileInputStream(file);
        }
        catch (final FileNotFoundException ignored)
        {
            buffer = null;
            return;
        }

        final FileChannel channel = fileStream.getChannel();
        int readSize = 0;
        try
        {
            // This is a single read call, so a short read, or an IOException that leaves readSize
            // at 0, fails the size check below and the file is rejected.
            readSize = channel.read(buffer);
        }
        catch (final IOException ignored)
        {
        }
        IoUtils.closeQuietly(channel);
        IoUtils.closeQuietly(fileStream);

        if (readSize == buffer.capacity()) // if we read exactly the size of the file
        {
            // The read left the position at the end, and asCharBuffer views from the current
            // position, so it is reset to compare the magic at byte 0.
            buffer.position(0);
            if (! buffer.asCharBuffer().limit(magicChars.length).toString().equals(magic))
            {
                buffer = null;
                return;
            }
            count = buffer.getShort(BreadcrumbFile.countOffset);
            // count is the write position among the 207 slots, so only 0 to 206 is accepted.
            if (count < 0 || count >= 207)
            {
                buffer = null;
                return;
            }
            wrapped = buffer.get(BreadcrumbFile.flagOffset) == 1;
        }
        else
        {
            buffer.capacity();
            buffer = null;
        }
    }

    public final Breadcrumb readBreadcrumb(int index)
    {
        // Each slot holds an 8-byte date, a 4-byte char count and the text as UTF-16, so slot 2
        // starts at 11 + 2 * 512 = 1035. buffer must be non-null here.
        final int whereToStart = BreadcrumbFile.dataOffset + index * 512;
        buffer.position(whereToStart);

        final long date = buffer.getLong();
        final int textSize = buffer.getInt();
        // The char view starts after the 12 header bytes of the slot, so textSize counts chars,
        // not bytes.
        final String text = buffer.asCharBuffer().limit(textSize).toString();
        return new Breadcrumb(text, date);
    }

    public final ArrayList getBreadcrumbs()
    {
        final ArrayList breadcrumbs = new ArrayList();
        if (buffer == null)
        {
            return breadcrumbs;
        }
        int start = 0;
        if (wrapped)
        {
            // Oldest records follow the write position when the file has wrapped around
            for (int i = count; i < 207; i++)
            {
                breadcrumbs.add(readBreadcrumb(i));
            }
        }
        // With wrapped set and count 5, slots 5 to 206 come first and then 0 to 4; when not
        // wrapped, only slots 0 to 4 are read.
        for (int i = start; i < count; i++)
        {
            breadcrumbs.add(readBreadcrumb(i));
        }
        return breadcrumbs;
    }

    @Override
    public final synchronized String toString()
    {
        // A wrapped log counts all 207 slots, and a null buffer counts as 0.
        final short total = buffer == null ? 0 : wrapped ? (short) 207 : count;
        final StringBuilder builder = new StringBuilder();
        builder.append("Total number of breadcrumbs: " + total + "\n");
        for (Breadcrumb breadcrumb : (ArrayList<Breadcrumb>) getBreadcrumbs())
        {
            builder.append(breadcrumb.toString());
        }
        return builder.toString();
    }
}
