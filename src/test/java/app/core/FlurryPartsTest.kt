/*
 * Unit tests for the serial task queue and the breadcrumb file reader, run on the plain JVM. The
 * queue tests check that tasks run in order and that a queue with no parent executor still runs
 * its work. The breadcrumb test builds a file byte by byte from BreadcrumbFile's own size and
 * offsets, so the test's layout follows the reader's.
 */
package app.core

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.TimeUnit

class FlurryPartsTest {
    @Test
    fun queuedTasksRunOneAfterAnother() {
        val queue = TaskQueueExecutor(ExecutorConfig(TaskExecutor(ExecutorConfig(null, false), false), false), false)
        val ran = Collections.synchronizedList(mutableListOf<Int>())
        // The sleeps of 60, 40 and 20 ms make later tasks shorter, so the order can come out 1, 2,
        // 3 only if each task waits for the one before it.
        val futures = (1..3).map { i -> queue.submit { Thread.sleep(20L * (4 - i)); ran += i } }
        // Waiting on the last future is enough, since tasks run in order and the earlier ones have
        // finished by then.
        futures.last().get(5, TimeUnit.SECONDS)
        assertEquals(listOf(1, 2, 3), ran)
    }

    @Test
    fun aQueueWithoutAParentRunsItsTasksItself() {
        val queue = TaskQueueExecutor(ExecutorConfig(null, false), false)
        val ran = Collections.synchronizedList(mutableListOf<Int>())
        queue.submit { ran += 1 }.get(5, TimeUnit.SECONDS)
        // The assertion follows at once, so executeAndWait must return only after the task has
        // run.
        queue.executeAndWait(Task { ran += 2 })
        assertEquals(listOf(1, 2), ran)
    }

    @Test
    fun breadcrumbFileListsItsEntriesOldestFirst() {
        val buffer = ByteBuffer.allocate(BreadcrumbFile.fileSize)
        buffer.asCharBuffer().put(BreadcrumbFile.magicChars)
        // Wrapped at slot 1: slot 1 (the oldest) is read before slot 0.
        buffer.putShort(BreadcrumbFile.countOffset, 1).put(BreadcrumbFile.flagOffset, 1)
        // Each slot is 512 bytes from dataOffset: an 8-byte date, a 4-byte length, then the text
        // as 2-byte chars. For example, slot 3 starts at dataOffset + 1536.
        fun slot(i: Int, date: Long, text: String) {
            buffer.position(BreadcrumbFile.dataOffset + i * 512)
            buffer.putLong(date).putInt(text.length).asCharBuffer().put(text)
        }
        slot(0, 2000L, "newest")
        // Fills slots 1 to 206, so all 207 slots are used; reading should start at slot 1 and end
        // at slot 0.
        for (i in 1 until 207) slot(i, 1000L + i, "old $i")
        val file = File.createTempFile("breadcrumbs", ".bin").apply { writeBytes(buffer.array()) }
        val crumbs = BreadcrumbFile(file).breadcrumbs.map { (it as Breadcrumb).text }
        assertEquals(207, crumbs.size)
        assertEquals("old 1", crumbs.first())
        assertEquals("newest", crumbs.last())
        // An empty temp file, shorter than the layout, yields no breadcrumbs rather than an error.
        assertEquals(0, BreadcrumbFile(File.createTempFile("short", ".bin")).breadcrumbs.size)
    }
}
