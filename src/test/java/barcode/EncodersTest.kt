/*
 * Checks two codeword encoders on an EncodeContext by comparing the exact codeword values they
 * leave behind.
 */
package barcode

import app.core.MediaStagingHelper
import app.core.TensorOps
import org.junit.Assert.assertEquals
import org.junit.Test

class EncodersTest {
    /**
     * Reduces the context's codewords to their integer codes so they compare with plain lists.
     */
    private fun EncodeContext.codewordValues() = codewords.map { it.code }

    @Test
    fun c40PacksThreeLettersIntoTwoCodewordsAndUnlatchesAtTheEnd() {
        // Nine letters form three AIM triples, so three identical codeword pairs are expected,
        // followed by a single 254.
        val context = EncodeContext("AIMAIMAIM")
        MediaStagingHelper().encode(context)
        // A=14, I=22, M=26: 1600*14 + 40*22 + 26 + 1 = 23307 = 91*256 + 11
        assertEquals(listOf(91, 11, 91, 11, 91, 11, 254), context.codewordValues())
        assertEquals(0, context.newEncoding)
    }

    @Test
    fun base256WritesALengthFieldAndRandomizesEachCodewordByItsPosition() {
        val context = EncodeContext("a")
        TensorOps().encode(context)
        // length 1 at position 1: 1 + (149 % 255 + 1) = 151; 'a' at position 2: 97 + (298 % 255 + 1) = 141
        assertEquals(listOf(151, 141), context.codewordValues())
    }
}
