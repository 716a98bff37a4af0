package gq.arcstudio.bnmsr.api.vars;

/**
 * Represents a single variable entry definition.
 */
public class VariableEntry {

    private final String key;
    private final boolean global;
    private final boolean perEntity;
    private final String defaultValue;

    /**
     * Constructs a VariableEntry.
     *
     * @param key variable key
     * @param global if true, stored globally
     * @param perEntity if true, stored per-entity
     * @param defaultValue default value string
     */
    public VariableEntry (String key, boolean global, boolean perEntity, String defaultValue) {
        this.key = key;
        this.global = global;
        this.perEntity = perEntity;
        this.defaultValue = defaultValue;
    }

    /**
     * @return the key
     */
    public String getKey() {
        return key;
    }

    /**
     * @return true if this variable is global
     */
    public boolean isGlobal() {
        return global;
    }

    /**
     * @return true if this variable is stored per-entity
     */
    public boolean isPerEntity() {
        return perEntity;
    }

    /**
     * @return the default value
     */
    public String getDefaultValue() {
        return defaultValue;
    }
}
