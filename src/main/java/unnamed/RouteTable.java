package unnamed;

/**
 * The routes a client has failed to reach; a new client starts with none.
 */
public final class RouteTable {
}
