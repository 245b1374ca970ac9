package nl.raldarel.bics2.referencedata.api.model;

import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The last-modified time of each table, by table name, in epoch milliseconds.
 * Jackson serialises it through the annotated field.
 */
public final class DataVersion {

    @JsonProperty("lastModifiedMap")
    private Map<String, Long> lastModifiedMap;

    public DataVersion lastModifiedMap(Map<String, Long> lastModifiedMap) {
        this.lastModifiedMap = lastModifiedMap;
        return this;
    }

    /**
     * Puts one entry, creating the map first when there is none.
     */
    public DataVersion putLastModifiedMapItem(String key, Long lastModifiedMapItem) {
        if (this.lastModifiedMap == null) {
            this.lastModifiedMap = new HashMap<>();
        }
        this.lastModifiedMap.put(key, lastModifiedMapItem);
        return this;
    }

    /**
     * The map itself (not a copy); null until one is set or an item is put.
     */
    public Map<String, Long> getLastModifiedMap() {
        return lastModifiedMap;
    }

    public void setLastModifiedMap(Map<String, Long> lastModifiedMap) {
        this.lastModifiedMap = lastModifiedMap;
    }
}
