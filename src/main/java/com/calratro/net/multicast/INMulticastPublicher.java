package com.calratro.net.multicast;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Sends each message as one UDP datagram to the group in system property "<name>.group"
 * (default 230.0.0.0) on the given port.
 */
public class INMulticastPublicher {

    private int port;
    private String name;

    public INMulticastPublicher(int port, String name) {
        this.port = port;
        this.name = name;
    }

    public void multicast(String message) {
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] buf = message.getBytes();
            InetAddress group = InetAddress.getByName(System.getProperty(name + ".group", "230.0.0.0"));
            socket.send(new DatagramPacket(buf, buf.length, group, port));
        } catch (IOException ex) {
            Logger.getLogger(INMulticastPublicher.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
