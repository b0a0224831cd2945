/*
 * Declares no methods, so implementing it requires nothing.
 */
package livecallback;

public interface StreamPlayer {
}
