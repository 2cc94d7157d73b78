/*
 * Tests the model file loader, the model cache sync and three tensor operations. modelFile writes
 * the layout the loader reads: a little-endian int giving the header length, a JSON header giving
 * each weight's shape, then every float in sorted key order. The first test checks that weights
 * stored under their file names arrive in the task's model under new names, and that the rule file
 * gets its name.
 */
package app.model

import app.core.TensorOps
import org.json.JSONObject
import host.startFacebookSdk
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class ModelFileLoaderTest {
    /**
     * Worked example: with a=[1,2] and b=[3], the header maps a to [2] and b to [1], and the
     * buffer holds 4 + header length + 12 bytes, with a's floats before b's.
     */
    private fun modelFile(weights: Map<String, FloatArray>): File {
        val header = JSONObject(weights.mapValues { listOf(it.value.size) }).toString().toByteArray()
        val body = ByteBuffer.allocate(4 + header.size + 4 * weights.values.sumOf { it.size }).order(ByteOrder.LITTLE_ENDIAN)
        body.putInt(header.size).put(header)
        weights.toSortedMap().values.forEach { values -> values.forEach { body.putFloat(it) } }
        return File.createTempFile("model", ".bin").apply { writeBytes(body.array()) }
    }

    @Test
    fun aModelFileParsesIntoItsTensorsUnderTheCurrentNamesAndReachesItsTask() {
        startFacebookSdk()
        val names = listOf("embedding.weight", "convs.0.weight", "convs.1.weight", "convs.2.weight", "convs.0.bias",
            "convs.1.bias", "convs.2.bias", "dense1.weight", "dense2.weight", "dense1.bias", "dense2.bias")
        // Weight i holds [i, i + 0.5], so each value shows which stored name it came from: 0 is
        // embedding.weight, 8 is dense2.weight and 10 is dense2.bias.
        val weights = names.withIndex().associate { (i, name) -> name to floatArrayOf(i.toFloat(), i + 0.5f) }
        val task = ModelRegistry.ModelTask("MTML", 2, "http://127.0.0.1/model", null)
        ModelFileLoader(arrayListOf(task)).onDownloaded(modelFile(weights))
        // Stored names reach the model renamed: embedding.weight becomes embed.weight, and dense2
        // becomes fc2.
        assertArrayEquals(floatArrayOf(0f, 0.5f), task.model.weights["embed.weight"]!!.values, 0f)
        assertArrayEquals(floatArrayOf(8f, 8.5f), task.model.weights["fc2.weight"]!!.values, 0f)
        assertArrayEquals(floatArrayOf(10f, 10.5f), task.model.weights["fc2.bias"]!!.values, 0f)
        // The rule file name joins the use case and the version, here MTML and 2.
        assertEquals("MTML_2_rule", task.ruleFile.name)

        // A model without one of its weights reaches no task.
        val other = ModelRegistry.ModelTask("MTML", 3, "http://127.0.0.1/model", null)
        ModelFileLoader(arrayListOf(other)).onDownloaded(modelFile(weights - "dense2.bias"))
        assertNull(other.model)
    }

    @Test
    fun withNoModelListToBeHadTheCachedListStaysAndNothingIsRegistered() {
        startFacebookSdk()
        val store = RuntimeEnvironment.getApplication().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
        // Seeds an empty cached model list with a very old request timestamp. If no list can be
        // fetched, the stored string must stay as it is and no handler may be registered.
        store.edit().putString("models", "{}").putLong("model_request_timestamp", 1L).commit()
        ModelCacheSync().run()
        assertEquals("{}", store.getString("models", null))
        assertEquals(0, ModelRegistry.taskHandlers.size)
    }

    /**
     * Builds a tensor of the given shape and copies values into its flat backing array.
     */
    private fun tensor(shape: IntArray, vararg values: Float) = TensorShape(shape).apply { values.copyInto(this.values) }

    /**
     * The max pool case, windows of 2 over [-3, -1, -2], expects [-1, -1]. That holds only if each
     * window's maximum is taken from its own values rather than starting at 0.
     */
    @Test
    fun denseConv1dAndMaxPoolGiveTheHandComputedValues() {
        // The input [1, 2] times the weights [[1, 2], [3, 4]] gives [1+6, 2+8] = [7, 10]; adding
        // the bias 1 to each gives [8, 11].
        val dense = TensorOps.denseLayer(tensor(intArrayOf(1, 2), 1f, 2f), tensor(intArrayOf(2, 2), 1f, 2f, 3f, 4f), tensor(intArrayOf(2), 1f, 1f))
        assertArrayEquals(floatArrayOf(8f, 11f), dense.values, 0f)
        // one input of 3 steps and 1 channel, a kernel of width 2 with one output channel
        val conv = TensorOps.matMul(tensor(intArrayOf(1, 3, 1), 1f, 2f, 3f), tensor(intArrayOf(2, 1, 1), 1f, 1f))
        // Three steps with a width-2 kernel and no padding leave 3 - 2 + 1 = 2 steps, with one
        // channel.
        assertArrayEquals(intArrayOf(1, 2, 1), conv.shape)
        // With a kernel of ones, the outputs are 1+2 = 3 and 2+3 = 5.
        assertArrayEquals(floatArrayOf(3f, 5f), conv.values, 0f)
        // windows of 2 over values that are all negative
        assertArrayEquals(floatArrayOf(-1f, -1f), TensorOps.maxPool(tensor(intArrayOf(1, 3, 1), -3f, -1f, -2f), 2).values, 0f)
    }
}
