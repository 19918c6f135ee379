/*
 * Receives the access token; TokenFetcher calls it on the main thread.
 */
package com.ralritor.async;

public interface TokenCallback {
    void onToken(String token);
}
