/*
 * Serves one client on its own thread: each input line goes to the attached INSocketThreadEvent,
 * and the name of the status it returns is written back as a line. Command responses share the
 * same writer through executeCommand.
 */
package com.calratro.core.insoket;

import com.calratro.core.insoket.command.INSocketCommand;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One client connection: each line read goes to the server event, and the status it returns is written back.
 */
public class INSocketThread extends Thread {

    private Socket socket;
    private String socketName;
    private INSocketThreadEvent serverEvent;
    private PrintWriter out;

    public INSocketThread(Socket socket) {
        this.socket = socket;
    }

    public String getSocketName() {
        return socketName;
    }

    public void setSocketName(String socketName) {
        this.socketName = socketName;
    }

    public void setServerEvent(INSocketThreadEvent serverEvent) {
        this.serverEvent = serverEvent;
    }

    /**
     * Usable only after run has created out; when called during onClientCall, its response reaches
     * the client before that line's status.
     */
    public void executeCommand(INSocketCommand command) {
        System.out.println("com.calratro.core.insoket.INSocketThread.executeCommand() -> " + command.getINSocketCommand() + " " + command.getINSocketCommandDescription());
        out.println(command.getINSocketResponseToSend());
    }

    @Override
    public void run() {
        try (Socket s = socket; BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()))) {
            // Autoflush sends each println at once, so replies are not held in a buffer.
            out = new PrintWriter(s.getOutputStream(), true);
            String line;
            // readLine returns null when the client closes its side; the loop then ends and the
            // socket is closed.
            while ((line = in.readLine()) != null) {
                out.println(serverEvent.onClientCall(line, this).name());
            }
        } catch (IOException ex) {
            Logger.getLogger(INSocketThread.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
