package app.model;

import java.util.HashMap;
import java.util.Map;

/** An on-device text model's weights, by the names its operators use. */
public final class TensorModel {
    /** Older weight names in model files and the names they stand for now. */
    public static final Map<String, String> keyMapping = new HashMap<>();

    /**
     * Every model must hold these eleven weights; the fc3 weights are optional.
     */
    private static final String[] requiredWeights = {
            "embed.weight", "convs.0.weight", "convs.1.weight", "convs.2.weight", "convs.0.bias", "convs.1.bias",
            "convs.2.bias", "fc1.weight", "fc2.weight", "fc1.bias", "fc2.bias"
    };

    static {
        // Only the embedding and dense names have older forms; the convs names do not.
        keyMapping.put("embedding.weight", "embed.weight");
        keyMapping.put("dense1.weight", "fc1.weight");
        keyMapping.put("dense2.weight", "fc2.weight");
        keyMapping.put("dense3.weight", "fc3.weight");
        keyMapping.put("dense1.bias", "fc1.bias");
        keyMapping.put("dense2.bias", "fc2.bias");
        keyMapping.put("dense3.bias", "fc3.bias");
    }

    public final Map<String, TensorShape> weights;

    /** Throws when a weight that every model has is missing. */
    public TensorModel(Map<String, TensorShape> weights) {
        // The check uses the map's keys as given, so the names must already be the new ones. A map
        // with only dense1.weight fails.
        for (String name : requiredWeights) {
            if (weights.get(name) == null) {
                throw new IllegalStateException("Missing weight " + name);
            }
        }
        // The map is kept as passed, not copied, so later changes to it show here.
        this.weights = weights;
    }
}
