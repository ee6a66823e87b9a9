package com.uzmap.pkg.uzcore.uzmodule;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the hybrid-app engine's app information: the feature values of the app's config, by
 * module and feature name. The engine fills it from the config; here setFeatureValue does.
 */
public class AppInfo {
    private final Map<String, String> features = new HashMap<>();

    public void setFeatureValue(String module, String name, String value) {
        features.put(module + "/" + name, value);
    }

    /**
     * The value, or null when the config has none.
     */
    public String getFeatureValue(String module, String name) {
        return features.get(module + "/" + name);
    }
}
