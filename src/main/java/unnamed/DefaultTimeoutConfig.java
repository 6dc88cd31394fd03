package unnamed;

public class DefaultTimeoutConfig extends TimeoutConfig {
}
