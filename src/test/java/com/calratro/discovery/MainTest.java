/*
 * Starts the application once with code T42-TEST and checks, over loopback, the UDP announcement
 * on port 4446 and the line replies on TCP ports 3333 and 3334. connect retries because a server
 * may not be listening yet when a test begins.
 */
package com.calratro.discovery;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest {

    private static DatagramSocket udp;

    @BeforeClass
    public static void start() throws Exception {
        // Set before Main.main, so a datagram sent to this group goes to loopback, where udp
        // listens.
        System.setProperty("myshelter_appliance.group", "127.0.0.1");
        // Bound before Main starts, so the announcement is not missed; the timeout makes receive
        // fail after 5 seconds instead of waiting forever.
        udp = new DatagramSocket(4446);
        udp.setSoTimeout(5000);
        Main.main(new String[]{"T42-TEST"});
    }

    private static Socket connect(int port) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return new Socket("127.0.0.1", port);
            } catch (java.net.ConnectException ex) {
                // Gives up after 51 attempts 100 ms apart, about 5 seconds, and rethrows the last
                // refusal.
                if (i == 50) {
                    throw ex;
                }
                Thread.sleep(100);
            }
        }
    }

    @Test
    public void announcesCode() throws Exception {
        // Datagrams longer than 64 bytes are truncated; getLength gives the bytes actually
        // received.
        DatagramPacket packet = new DatagramPacket(new byte[64], 64);
        udp.receive(packet);
        assertEquals("CODE::T42-TEST", new String(packet.getData(), 0, packet.getLength()));
    }

    @Test
    public void firstServerAnswersEveryLine() throws Exception {
        try (Socket s = connect(3333); BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()))) {
            new PrintWriter(s.getOutputStream(), true).println("hello");
            assertEquals("COMMAND_OK", in.readLine());
        }
    }

    @Test
    public void secondServerSendsConfiguration() throws Exception {
        try (Socket s = connect(3334); BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()))) {
            PrintWriter out = new PrintWriter(s.getOutputStream(), true);
            out.println("GET_Configuration");
            // The configuration reply arrives before the status for that same line, and a later
            // ordinary line gets only the status.
            assertEquals("eccoti_il_file", in.readLine());
            assertEquals("COMMAND_OK", in.readLine());
            out.println("other");
            assertEquals("COMMAND_OK", in.readLine());
        }
    }
}
