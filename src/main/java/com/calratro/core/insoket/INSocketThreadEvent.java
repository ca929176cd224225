/*
 * Handles each received line; the returned status's name goes back to the client.
 */
package com.calratro.core.insoket;

public interface INSocketThreadEvent {

    INSoketStatus onClientCall(String serverevent, INSocketThread socket);
}
