/*
 * A command that is logged by code and description, and whose response is then sent.
 */
package com.calratro.core.insoket.command;

public interface INSocketCommand {

    String getINSocketCommand();

    String getINSocketCommandDescription();

    String getINSocketResponseToSend();
}
