package app.model;

import android.os.Bundle;

import app.core.MediaStagingHelper;
import app.download.RuleDownloader;
import app.sdk.SdkEnvironment;

import com.facebook.GraphRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The on-device model registry: the app's model list from the Graph API, one task per use case,
 * and the loading of each model file, which then hands each task its rule file.
 */
public final class ModelRegistry {
    /** The registered tasks by use case. */
    public static final Map<String, ModelTask> taskHandlers = new ConcurrentHashMap<>();

    private ModelRegistry() {
    }

    /** The app's models keyed by use case, or null when the list cannot be had. */
    public static JSONObject fetchModels() {
        // Any network or JSON error is caught here and gives null, the same as an empty response.
        try {
            Bundle parameters = new Bundle();
            parameters.putString("fields", "use_case,version_id,asset_uri,rules_uri,thresholds");
            GraphRequest request = GraphRequest.newGraphPathRequest(null, SdkEnvironment.getApplicationId() + "/model_asset", null);
            request.setParameters(parameters);
            // Blocks until the request ends, so call this off the main thread.
            JSONObject response = request.executeAndWait().getJSONObject();
            if (response == null) {
                return null;
            }
            // A response without "data" throws here and so yields null.
            JSONArray data = response.getJSONArray("data");
            JSONObject models = new JSONObject();
            for (int i = 0; i < data.length(); i++) {
                JSONObject model = data.getJSONObject(i);
                // A later entry with the same use_case replaces the earlier one. An entry without
                // use_case fails the whole list.
                models.put(model.getString("use_case"), model);
            }
            return models;
        } catch (Exception e) {
            return null;
        }
    }

    /** Loads each model file once (downloading it when it is not saved yet) for the tasks that use it. */
    public static void loadModels() {
        // Tasks that share an assetUrl share one file, one download and one loader.
        Map<String, ArrayList<ModelTask>> tasksByAsset = new HashMap<>();
        // Iteration over the concurrent map is weakly consistent. A task registered during this
        // loop may be missed until the next call.
        for (ModelTask task : taskHandlers.values()) {
            tasksByAsset.computeIfAbsent(task.assetUrl, url -> new ArrayList<>()).add(task);
        }
        for (Map.Entry<String, ArrayList<ModelTask>> entry : tasksByAsset.entrySet()) {
            // The file is named from the group's first task: name "a" and version 3 give "a_3".
            // Which task comes first follows the map's order.
            ModelTask first = entry.getValue().get(0);
            File modelFile = new File(MediaStagingHelper.getModelDirectory(), first.name + "_" + first.version);
            ModelFileLoader loader = new ModelFileLoader(entry.getValue());
            // A saved file skips the download, and the loader gets it synchronously on this
            // thread.
            if (modelFile.exists()) {
                loader.onDownloaded(modelFile);
            } else {
                // If the download fails, the loader is never called and these tasks get no model.
                new RuleDownloader(entry.getKey(), modelFile, loader).execute();
            }
        }
    }

    /** One use case of a model: its versioned model and rule files, and what runs once both are in. */
    public static final class ModelTask {
        public final String name;
        public final int version;
        public final String assetUrl;
        /**
         * Null when the model entry has no rules_uri.
         */
        public final String ruleUrl;
        /**
         * The constructor does not set this or the next two fields; they stay null until assigned.
         */
        public TensorModel model;
        public File ruleFile;
        public Runnable onReady;

        public ModelTask(String name, int version, String assetUrl, String ruleUrl) {
            this.name = name;
            this.version = version;
            this.assetUrl = assetUrl;
            this.ruleUrl = ruleUrl;
        }

        public static final class Parser {
            private Parser() {
            }

            /** A task from one model entry, or null when the entry lacks a field that every task needs. */
            public static ModelTask fromJson(JSONObject json) {
                try {
                    // getInt also accepts a numeric string such as "3". A non-numeric version
                    // makes the entry null.
                    return new ModelTask(json.getString("use_case"), json.getInt("version_id"), json.getString("asset_uri"),
                            json.has("rules_uri") ? json.getString("rules_uri") : null);
                } catch (JSONException e) {
                    return null;
                }
            }
        }
    }
}
