/*
 * Called with each accepted connection before its thread starts, to configure it.
 */
package com.calratro.core.insoket;

public interface INSocketServerEvent {

    void onSocketInit(INSocketThread socket);
}
