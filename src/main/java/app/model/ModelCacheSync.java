/*
 * Keeps the model metadata cached in the MODEL_STORE preferences up to date and registers it. It
 * refetches from ModelRegistry when the ModelRequest feature is off, the cache is empty or has no
 * timestamp, or three days have passed, then writes the new JSON and the current time back. Each
 * entry becomes a ModelTask in ModelRegistry.taskHandlers, keyed by name, before loadModels starts
 * loading.
 */
package app.model;

import android.content.SharedPreferences;

import app.sdk.SdkEnvironment;

import com.facebook.internal.FeatureManager;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台同步模型元数据的任务。
 * 在功能未启用、缓存为空或缓存已过期时，重新拉取远程模型列表并写入本地缓存，
 * 然后把模型登记到内存中并开始加载。
 *
 * Background task that synchronizes model metadata.
 */
public final class ModelCacheSync implements Runnable {
    @Override
    public final void run() {
        SharedPreferences store;
        JSONObject existingModels;
        long lastUpdateTime;
        boolean isModelRequestEnabled;
        try {
            store = SdkEnvironment.getApplicationContext().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
            var modelsJson = store.getString("models", null);

            // 如果本地缓存为空或无效，初始化为空JSON对象
            existingModels = (modelsJson != null && modelsJson.length() != 0)
                ? new JSONObject(modelsJson)
                : new JSONObject();

            lastUpdateTime = store.getLong("model_request_timestamp", 0L);

            // 检查模型请求功能是否已启用
            isModelRequestEnabled = FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest);
        } catch (Exception ignored) {
            // A failure reading the store, parsing the cached JSON or querying the feature ends
            // the run before the registry is touched.
            return;
        }

        try {
            // 判断是否需要拉取新数据：
            // 1. 模型请求功能未启用
            // 2. 本地缓存数据为空（existingModels.length() == 0）
            // 3. 缓存时间无效（lastUpdateTime == 0）
            // 4. 距离上次更新已达3天（259200000ms）
            var timeSinceLastUpdate = System.currentTimeMillis() - lastUpdateTime;
            // With a stored timestamp of 1,000, the cache counts as expired from time 259,201,000
            // onwards.
            var isCacheExpired = timeSinceLastUpdate >= 259200000L; // 3天 = 3*24*60*60*1000

            if (!isModelRequestEnabled || existingModels.length() == 0 || lastUpdateTime == 0L || isCacheExpired) {
                existingModels = ModelRegistry.fetchModels();

                if (existingModels == null) {
                    return; // 远程数据获取失败
                }

                store.edit()
                    .putString("models", existingModels.toString())
                    .putLong("model_request_timestamp", System.currentTimeMillis())
                    .apply();
            }

            // 更新内存中的模型数据
            Iterator<String> modelNames = existingModels.keys();
            try {
                while (modelNames.hasNext()) {
                    var modelMeta = ModelRegistry.ModelTask.Parser.fromJson(existingModels.getJSONObject(modelNames.next()));
                    if (modelMeta != null) {
                        // Keyed by the parsed name, so a later entry with the same name replaces
                        // an earlier one.
                        ModelRegistry.taskHandlers.put(modelMeta.name, modelMeta);
                    }
                }
            } catch (JSONException ignored) {
                // 解析中断时保留已登记的模型
            }

            // 加载已登记的模型
            ModelRegistry.loadModels();
        } catch (Exception ignored) {
        }
    }
}
