/*
 * Supplies the current token and the IAP server string to callers.
 */
package app.config;

public interface TokenProvider {
    String getCurrentToken();

    String getIAPServer();
}
