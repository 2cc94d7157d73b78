/*
 * Takes a downloaded model binary, decodes it into named float tensors, renames them through
 * TensorModel.keyMapping and builds a TensorModel. For each waiting ModelTask it then looks for a
 * rule file named name_version_rule in the model directory, downloading it first if needed, and
 * passes the model and file to a SlaveModelCallback. A decode failure stops everything silently,
 * and no task is notified.
 */
package app.model;

import app.core.MediaStagingHelper;
import app.download.RuleDownloader;
import app.text.CharsetConstants;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 模型文件加载器，负责下载后的模型二进制解析，并把结果交给等待的模型任务。
 *
 * Parses downloaded model binaries and hands the result to the waiting model tasks.
 */
public final class ModelFileLoader implements RuleDownloader.Listener {
    /**
     * Model tasks waiting for this model.
     */
    public final List slaves;

    /**
     * 解析模型文件，并将结果下发到对应任务。
     *
     * @param downloadedFile 下载后的模型文件。
     */
    @Override
    public final void onDownloaded(File downloadedFile) {
        var tensorMap = TensorModel.keyMapping;  // 获取字段名的映射表

        var parsedTensors = parseModelFile(downloadedFile);
        TensorModel decodedModel;

        if (parsedTensors != null) {

            var hashMap = new HashMap<String, TensorShape>();

            // 如果映射表中包含该字段，则使用映射后的名称
            for (Map.Entry<String, TensorShape> entry : parsedTensors.entrySet()) {
                String key = entry.getKey();
                // 字段存在于映射表中，使用映射表中的值
                if (tensorMap.containsKey(key)) {
                    // A key that is in the mapping but maps to null aborts the whole load, so no
                    // waiting task is notified.
                    key = (String) tensorMap.get(key);
                    if (key == null) {
                        return;
                    }
                }
                // Keys absent from the mapping keep their name; if two keys end up with the same
                // name, the later one in iteration order wins.
                hashMap.put(key, entry.getValue());
            }
            parsedTensors = hashMap;
        }
        if (parsedTensors == null) {
            decodedModel = null;
        } else {
            try {
                decodedModel = new TensorModel(parsedTensors);
            } catch (Exception ignored) {
                decodedModel = null;
            }
        }

        if (decodedModel == null) {
            return;
        }

        for (var slaveList : (List<ModelRegistry.ModelTask>) this.slaves) {
            var fileName = slaveList.name
                    + "_" + slaveList.version
                    + "_rule";

            var callback = new SlaveModelCallback(slaveList, decodedModel);

            var targetFile = new File(
                            MediaStagingHelper.getModelDirectory(),
                            fileName);

            var srcUrl = slaveList.ruleUrl;

            // Downloads only when a URL exists and the file is missing; otherwise the callback
            // runs right away with targetFile, which may not exist if ruleUrl is null.
            if (srcUrl != null && !targetFile.exists()) {

                new RuleDownloader(
                        srcUrl,
                        targetFile,
                        callback
                ).execute();

            } else {
                callback.onDownloaded(targetFile);
            }
        }
    }

    public ModelFileLoader(ArrayList slaves) {
        this.slaves = slaves;
    }

    /**
     * Layout: a 4-byte little-endian header length n, then n bytes of JSON mapping each tensor
     * name to its shape array, then little-endian float32 data, one block per tensor in sorted
     * name order. Returns null on any inconsistency or exception.
     */
    private static Map<String, TensorShape> parseModelFile(File file) {
        try {
            var fileInputStream = new FileInputStream(file);
            int fileSize = fileInputStream.available();
            var dataInputStream = new DataInputStream(fileInputStream);
            byte[] bytes = new byte[fileSize];

            dataInputStream.readFully(bytes);
            dataInputStream.close();

            if (fileSize < 4) {
                return null;
            }

            ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
            header.order(ByteOrder.LITTLE_ENDIAN);
            int headerSize = header.getInt();

            // Example: a header length of 100 needs at least 104 bytes, so a 103-byte file is
            // rejected.
            if (fileSize < headerSize + 4) {
                return null;
            }

            String headerString = new String(bytes, 4, headerSize, CharsetConstants.DEFAULT);
            JSONObject headerJson = new JSONObject(headerString);
            JSONArray keys = headerJson.names();

            int keyCount = keys.length();
            String[] keyArray = new String[keyCount];

            for (int i = 0; i < keyCount; ++i) {
                keyArray[i] = keys.getString(i);
            }

            if (keyCount > 1) {
                // Data blocks follow sorted name order, so the keys are sorted before offsets are
                // walked instead of relying on the order of names().
                Arrays.sort(keyArray);
            }

            var decodedTensors = new HashMap<String, TensorShape>();
            int startIndex = 4 + headerSize;

            for (int i = 0; i < keyCount; ++i) {
                String key = keyArray[i];

                if (key == null) {
                    continue;
                }

                JSONArray shapeArray = headerJson.getJSONArray(key);
                int shapeDimensions = shapeArray.length();

                // Example: shape [2,3] gives 6 elements and 24 data bytes, so the next tensor
                // starts 24 bytes further on.
                int totalElements = 1;
                int[] shape = new int[shapeDimensions];

                for (int j = 0; j < shapeDimensions; ++j) {
                    int dimensionSize = shapeArray.getInt(j);
                    shape[j] = dimensionSize;
                    totalElements *= dimensionSize;
                }

                int tensorDataSize = 4 * totalElements;

                // Data is stored in float32, so we allocate 4 bytes per element
                if (startIndex + tensorDataSize > bytes.length) {
                    // A truncated data section rejects the whole file rather than returning the
                    // tensors read so far.
                    return null;
                }

                ByteBuffer floatBuffer = ByteBuffer.wrap(bytes, startIndex, tensorDataSize);
                floatBuffer.order(ByteOrder.LITTLE_ENDIAN);

                // An empty shape array leaves totalElements at 1 but makes TensorShape throw, so
                // the whole parse returns null.
                var tensorShape = new TensorShape(shape);

                // Parse float data
                var floatArray = floatBuffer.asFloatBuffer();
                floatArray.get(tensorShape.values, 0, totalElements);

                decodedTensors.put(key, tensorShape);
                startIndex += tensorDataSize;
            }

            return decodedTensors;

        } catch (Exception ignored) {
            return null;
        }
    }
}
