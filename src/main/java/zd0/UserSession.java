/*
 * Exposes a session id, a token and a uid as strings.
 */
package zd0;

public interface UserSession {
    String getSessionId();

    String getToken();

    String getUid();
}
