/*
 * Listens on one TCP port and turns each accepted connection into an INSocketThread, passing it to
 * the event callback before starting it. The accept loop ends only when binding or accepting
 * throws an IOException, which is logged and closes the server socket.
 */
package com.calratro.core.insoket;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Accepts connections for ever; each one becomes an INSocketThread, handed to the event, then started.
 */
public class INSocketServer extends Thread {

    private int port;
    private INSocketServerEvent event;
    private String applianceCode;

    public INSocketServer(int port, INSocketServerEvent event, String applianceCode) {
        this.port = port;
        this.event = event;
        this.applianceCode = applianceCode;
    }

    @Override
    public void run() {
        try (ServerSocket server = new ServerSocket(port)) {
            System.out.println("com.calratro.core.insoket.INSocketServer.run() -> CODE:: " + applianceCode + " PORT:: " + port);
            while (true) {
                INSocketThread socket = new INSocketThread(server.accept());
                // This must come before start(), so the callback can name the connection and
                // attach its line handler before any input is read.
                event.onSocketInit(socket);
                socket.start();
            }
        } catch (IOException ex) {
            Logger.getLogger(INSocketServer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
