package unnamed;

/** The camera's source of session configs. */
public class ConfigSource {
}
