package unnamed;

/**
 * Connection pool settings: how many idle connections are kept.
 */
public final class PoolConfig {
    public final int maxIdleConnections;

    public PoolConfig(int maxIdleConnections) {
        this.maxIdleConnections = maxIdleConnections;
    }
}
