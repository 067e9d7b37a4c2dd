/*
 * Stand-in for the face-verification SDK's Protocol (outside code that can't be had here):
 * protocol data that the server sends as JSON; fastjson parses it into this class.
 */
package com.dtf.face.config;

public class Protocol {

    public ProtocolContent protocolContent;
}
