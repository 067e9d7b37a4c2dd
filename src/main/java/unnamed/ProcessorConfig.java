/*
 * Immutable pair of strings; the config JSON is stored unparsed and unchecked.
 */
package unnamed;

/**
 * A processor's name and its config JSON.
 */
public class ProcessorConfig {

    public final String name;
    public final String config;

    public ProcessorConfig(String name, String config) {
        this.name = name;
        this.config = config;
    }
}
