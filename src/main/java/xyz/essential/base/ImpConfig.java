/*
 * Immutable host and port pair, stored exactly as passed with no checks on either value.
 */
package xyz.essential.base;

/** The mediation server's host and port, as the app's settings give them. */
public class ImpConfig {
    private final String host;
    private final int port;

    public ImpConfig(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
