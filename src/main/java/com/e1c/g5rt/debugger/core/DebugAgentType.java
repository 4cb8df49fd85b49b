/*
 * Lists the two kinds of debug agent: the server and the web client.
 */
package com.e1c.g5rt.debugger.core;

public enum DebugAgentType {
    SERVER,
    WEB_CLIENT,
}
