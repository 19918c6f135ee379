/*
 * Unchecked exception that carries only a message.
 */
package keepalive;

/** A failure of a background fetch that has no caller to return to. */
public class KeepAliveException extends RuntimeException {
    public KeepAliveException(String message) {
        super(message);
    }
}
