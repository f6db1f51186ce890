/*
 * Holds one daemon protocol message: a header of three ints (size, version, request id) and a text
 * content. The class only stores and returns these values; the socket code writes and reads the
 * fields in that order.
 */
package com.ibm.inz.pluginutils.dao;

/**
 * 
 * This class describes a network message exchanged with the daemon
 *  
 */
public class HpuNetMessage {

    /**
     * Byte count including the header, as given by the caller; it is never derived from content
     * here, so setContent can leave it stale.
     */
    private int messageSize;

    private int versionNumber;

    private int requestId;

    private String content;

    public HpuNetMessage(int messageSize, int versionNumber, int requestId) {
        this.messageSize = messageSize;
        this.versionNumber = versionNumber;
        this.requestId = requestId;
        // With empty content, the sender writes only the header ints.
        this.content = "";
    }

    public HpuNetMessage(int messageSize, int versionNumber, int requestId, String content) {
        this.messageSize = messageSize;
        this.versionNumber = versionNumber;
        this.requestId = requestId;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getMessageSize() {
        return messageSize;
    }

    public int getRequestId() {
        return requestId;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Pipe-joined form for debug output; size 17, version 1, id 3 and content "ls -l" give
     * "|17|1|3|ls -l".
     */
    public String toString() {
        return "|" + messageSize + "|" + versionNumber + "|" + requestId + "|" + content;
    }
}
