/*
 * Starts a device: a thread that multicasts its code, then two socket servers on ports 3333 and
 * 3334 that both get the same code. Each server takes a callback that attaches a thread event to a
 * socket, and that event receives the text of each client call. On 3333 the event only logs the
 * socket name, while on 3334 a call reading get_configuration is answered with a fixed command.
 */
package com.calratro.discovery;

import com.calratro.core.insoket.INSocketServer;
import com.calratro.core.insoket.INSocketServerEvent;
import com.calratro.core.insoket.INSocketThread;
import com.calratro.core.insoket.INSocketThreadEvent;
import com.calratro.core.insoket.INSoketStatus;
import com.calratro.core.insoket.command.INSocketCommand;

public class Main    {

    public static void main(String[] args)  {
        // Only the first argument is used; with none, the code stays M01-DEMO.
        String trasmitterCode = "M01-DEMO";
        if(args.length > 0) {
            trasmitterCode = args[0];
        }
        INDemonMulticastTrasmitter dem = new INDemonMulticastTrasmitter(trasmitterCode);
        // The announcer runs on its own thread, so main goes straight on to build and start the
        // servers.
        dem.start();
        INSocketServer server = new INSocketServer(3333, new INSocketServerEvent() {

            @Override
            public void onSocketInit(INSocketThread socket) {
                // Every socket given to this callback gets the same name, so the log line below
                // cannot tell clients apart.
                socket.setSocketName("ciao");
                socket.setServerEvent(new INSocketThreadEvent() {

                    @Override
                    public INSoketStatus onClientCall(String serverevent, INSocketThread socket) {
                        System.out.println(".onClientCall()" + socket.getSocketName());
                        return INSoketStatus.COMMAND_OK;
                    }
                });
            }
            
        }, trasmitterCode);
        
        server.start();
        
        INSocketThreadEvent servevent = new INSocketThreadEvent() {

            @Override
            public INSoketStatus onClientCall(String serverevent, INSocketThread socket) {
                System.out.println(".onClientCall()-> " + serverevent);
                // The match ignores case, so GET_CONFIGURATION also triggers the reply.
                if(serverevent.equalsIgnoreCase("get_configuration")) {
                    // The command's name, description and response are all the same fixed string.
                    socket.executeCommand(new INSocketCommand() {

                        @Override
                        public String getINSocketCommand() {
                            return "eccoti_il_file";
                        }

                        @Override
                        public String getINSocketCommandDescription() {
                            return "eccoti_il_file";
                        }

                        @Override
                        public String getINSocketResponseToSend() {
                            return "eccoti_il_file";
                        }
                    });
                }
                // COMMAND_OK is returned whether or not the call matched.
                return INSoketStatus.COMMAND_OK;
            }
        };
        
        INSocketServerEvent evt = new INSocketServerEvent() {

            @Override
            public void onSocketInit(INSocketThread inst) {
                // One event object with no fields is shared by every socket passed to this
                // callback.
                inst.setServerEvent(servevent);
            }
        };
        INSocketServer serverSocket = new INSocketServer(3334, evt, trasmitterCode);
        serverSocket.start();
    }
}
