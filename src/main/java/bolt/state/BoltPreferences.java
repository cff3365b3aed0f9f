/*
 * Login settings contract: email and remember flag are read-write, password read-only, token
 * write-only.
 */
package bolt.state;

public interface BoltPreferences {
    String getEmail();

    void setEmail(String email);

    String getPassword();

    boolean isRemember();

    void setRemember(boolean remember);

    void setToken(String token);
}
