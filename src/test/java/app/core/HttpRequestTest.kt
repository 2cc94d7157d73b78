/*
 * Sends two reports through HttpRequest to a local JDK HTTP server, with one path answering 200
 * and the other 500. Each Uploader wraps a report task and receives the request's result through
 * its Callback. The client keeps undelivered reports in pending, so success should remove a report
 * and a server error should leave it there.
 */
package app.core

import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class HttpRequestTest {
    @Test
    fun aReportIsDeliveredWithItsBodyOnSuccessAndKeptOnAServerError() {
        // Port 0 lets the system pick a free port, which is read back through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val received = mutableListOf<String>()
        fun answer(path: String, code: Int, body: String) = server.createContext(path) { exchange ->
            received += exchange.requestBody.readBytes().decodeToString()
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        answer("/ok", 200, "{\"ok\":true}")
        answer("/fail", 500, "down")
        server.start()
        val client = AnalyticsClient()
        fun send(path: String, id: String) = Uploader(AnalyticsClient.ReportTask(client, id, "session", "report $id".toByteArray())).also {
            HttpRequest().apply {
                url = "http://127.0.0.1:${server.address.port}$path"
                method = 3
                listener = Uploader.Callback(it)
            }.run()
        }
        try {
            val delivered = send("/ok", "r1")
            val kept = send("/fail", "r2")
            // Submitting an empty task and waiting for it drains the client's worker, so pending
            // has been updated before it is checked.
            client.worker.submit {}.get()
            assertEquals(listOf("report r1", "report r2"), received)
            assertEquals("{\"ok\":true}", delivered.responseBody)
            assertEquals(500, kept.statusCode)
            assertEquals(setOf("r2"), client.pending.keys)
        } finally {
            server.stop(0)
        }
    }
}
