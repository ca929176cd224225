/*
 * Runs as a background thread that announces an appliance code over multicast, sending the text
 * CODE:: followed by the code every two seconds for as long as the process runs.
 */
package com.calratro.discovery;

import com.calratro.net.multicast.INMulticastPublicher;

import java.util.logging.Level;
import java.util.logging.Logger;

public class INDemonMulticastTrasmitter extends Thread  {
    
    private INMulticastPublicher pubb;
    private String applianceCode;
    
    public INDemonMulticastTrasmitter(String applianceCode) {
        this.applianceCode = applianceCode;
        this.pubb = new INMulticastPublicher(4446, "myshelter_appliance");
    }
    
    @Override
    public void run() {
        super.run();
        System.out.println("com.calratro.discovery.INDemonMulticastTrasmitter.run() -> CODE:: " + applianceCode);
        while (true) {
            try {
                // With the default code from Main, this sends CODE::M01-DEMO.
                this.pubb.multicast("CODE::" + applianceCode);
                Thread.sleep(2000);
            } 
            catch (InterruptedException ex) {
                // An interrupt only cuts the current pause short; it is logged and the loop
                // carries on.
                Logger.getLogger(INDemonMulticastTrasmitter.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
