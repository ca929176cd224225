/*
 * Reply status sent by name; COMMAND_OK is its only value.
 */
package com.calratro.core.insoket;

public enum INSoketStatus {
    COMMAND_OK
}
