// Stand-in for `mobile.Mobile`, the olcRTC transport library the VPN service drives (not served by
// any registry here). It keeps its running state and the config it was started or reconnected with,
// and contacts nobody.
package mobile;

public final class Mobile {
    private static volatile boolean running;
    private static volatile String config;

    private Mobile() {
    }

    public static void start(String config) {
        Mobile.config = config;
        running = true;
    }

    public static void reconnect(String config) {
        Mobile.config = config;
    }

    public static void stop() {
        running = false;
    }

    public static boolean isRunning() {
        return running;
    }

    public static String config() {
        return config;
    }
}
