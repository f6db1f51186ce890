package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.DaemonException;
import com.ibm.inz.pluginutils.LabelResolver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Talks to the daemon over one socket with length-prefixed messages. openConnection must run
 * before any request, since socket is only assigned there.
 */
public class HpuDSocketCommunication implements DaoHpuDaemonCommunication {
  private Socket socket = null;

  private String hostName = "";

  private int portNumber = 0;

  public HpuDSocketCommunication(String hostName, int portNumber) {
    this.hostName = hostName;
    this.portNumber = portNumber;
  }

  /**
   * If no error occurred during this method, communication is OK, else communication is KO
   * 
   * @exception an exception is thrown if an error occurred
   */
  public void checkVersion() throws DaemonException {
    HpuNetMessage request = null, response = null;

    // Creation of the request
    request = new HpuNetMessage(PluginUtilsConstant.HPU_HEADER_MESSAGE_LENGHT, PluginUtilsConstant.HPU_VERSION, PluginUtilsConstant.HPU_REQUEST_VERSION);

    if (PluginUtilsConstant.DEBUG) {
      System.out.println();
      System.out.println("Check version.");
      System.out.println("request = " + request);
    }

    ArrayList allResponses = sendRequest(request);
    if (PluginUtilsConstant.DEBUG) {
      for (int i = 0; i < allResponses.size(); i++) {
        response = (HpuNetMessage)allResponses.get(i);
        System.out.println("respons[" + i + "] = " + response);
      }
    }

    // The check passes only if no reply carries request id 666; testErrorMessage throws on the
    // first such reply.
    for (int i = 0; i < allResponses.size(); i++) {
      response = (HpuNetMessage)allResponses.get(i);
      // test if response is NOK
      testErrorMessage(response);
    }
  }

  /**
   * Send request 999 to hpud to close connection
   * 
   * @exception Exception when closing connection
   *  
   */
  public void closeConnection() throws DaemonException {
    String[] arg = new String[2];
    try {
      // The end request is sent before the socket is closed. sendRequest reads no reply for id
      // 999, so nothing waits here.
      try {
        sendEndRequest();
      } finally {
        socket.close();
      }
    } catch (IOException e) {
      arg[0] = hostName;
      arg[1] = Integer.toString(portNumber);
      // An IOException while closing is reported with host and port.
      throw new DaemonException("INZG405E", arg);
    }
  }

  /**
   * Execute the command line received in parameter on the daemon HPUD
   * 
   * @param String command line to execute
   * @return ArrayList of the contents of the answers of the daemon HPUD to the request
   * @exception Exception DAEMON error or I/O Host error
   */
  public ArrayList execCommandLine(String commandLine) throws DaemonException {
    // Creation of the Request
    HpuNetMessage request = null, response = null;
    // Size is 12 header bytes plus one per UTF-8 byte of commandLine; "ls -l" gives 17.
    int messageSize;
    try {
      messageSize = PluginUtilsConstant.HPU_HEADER_MESSAGE_LENGHT + commandLine.getBytes("UTF-8").length;
    } catch (UnsupportedEncodingException e) {
      throw new DaemonException("INZG420E");
    }
    request = new HpuNetMessage(messageSize, PluginUtilsConstant.HPU_VERSION, PluginUtilsConstant.HPU_REQUEST_EXECUTE_FILE, commandLine);

    if (PluginUtilsConstant.DEBUG) {
      System.out.println();
      System.out.println("Execute command line");
      System.out.println("request = " + request);
    }

    ArrayList allResponses = sendRequest(request);
    // Every reply is checked before any content is returned, so one error reply discards the whole
    // batch.
    for (int i = 0; i < allResponses.size(); i++) {
      response = (HpuNetMessage)allResponses.get(i);
      // test if response is NOK
      testErrorMessage(response);
    }

    ArrayList daemonResponses = new ArrayList();
    // The content of every reply, including the last one that ended the read loop, is returned in
    // arrival order.
    for (int i = 0; i < allResponses.size(); i++) {
      daemonResponses.add(((HpuNetMessage)allResponses.get(i)).getContent());
    }

    if (PluginUtilsConstant.DEBUG) {
      for (int i = 0; i < allResponses.size(); i++)
        System.out.println("respons[" + i + "] = " + allResponses.get(i));
    }

    return daemonResponses;
  }

  /**
   * Send request to hpud to get DB2NODES.cfg
   * 
   * @param nodeName name of node from which DB2NODES.cfg will be extracted
   * @return HashMap the lines of DB2NODES.cfg, each one split into 5 fields, keyed by line index
   * @exception Exception DAEMON error or I/O Host error
   */
  public HashMap getDb2nodes(String nodeName) throws DaemonException {
    HpuNetMessage[] allResponses = null;
    HpuNetMessage request = null, response = null;
    String line = "";
    int k = 0;

    // Creation of the Request
    int messageSize;
    try {
      messageSize = PluginUtilsConstant.HPU_HEADER_MESSAGE_LENGHT + nodeName.getBytes("UTF-8").length;
    } catch (UnsupportedEncodingException e) {
      throw new DaemonException("INZG420E");
    }
    request = new HpuNetMessage(messageSize, PluginUtilsConstant.HPU_VERSION, PluginUtilsConstant.HPU_REQUEST_NODE_FILE, nodeName);

    if (PluginUtilsConstant.DEBUG) {
      System.out.println();
      System.out.println("Get db2nodes.cfg");
      System.out.println("request = " + request);
    }

    ArrayList allResponsesTmp = sendRequest(request);

    if (PluginUtilsConstant.DEBUG) {
      for (int i = 0; i < allResponsesTmp.size(); i++) {
        response = (HpuNetMessage)allResponsesTmp.get(i);
        System.out.println("respons[" + i + "] = " + response);
      }
    }

    for (int i = 0; i < allResponsesTmp.size(); i++) {
      response = (HpuNetMessage)allResponsesTmp.get(i);
      // test if response is NOK
      testErrorMessage(response);
    }

    String[] tab;
    String[] node = new String[5];
    HashMap map = new HashMap();

    // The loop stops one short of the end. The last reply is the one that ended the read loop (a
    // 666 would already have thrown), so only the lines before it are parsed.
    for (int i = 0; i < allResponsesTmp.size() - 1; i++) {
      line = ((HpuNetMessage)allResponsesTmp.get(i)).getContent();
      // Each line becomes exactly five fields, padded with empty strings when it has fewer.
      tab = split(line, " ", 5);
      // Keys are reply indexes starting at 0; use them, not the map's iteration order, to recover
      // line order.
      map.put(new Integer(i), tab);
    }
    return map;
  }

  /**
   * Send request to hpud to get remote DB2HPU.cfg
   * 
   * @return HashMap contains DB2HPU.cfg fields and associated values
   * @exception Exception DAEMON error or I/O Host error
   */
  public HashMap getRemoteDb2hpuCfg() throws DaemonException {
    HpuNetMessage[] allResponses = null;
    HpuNetMessage request = null, response = null;
    String text = "";
    String line = "";
    int i = 0;

    // Creation of the Request
    request = new HpuNetMessage(PluginUtilsConstant.HPU_HEADER_MESSAGE_LENGHT, PluginUtilsConstant.HPU_VERSION, PluginUtilsConstant.HPU_REQUEST_HPU_CFG);

    if (PluginUtilsConstant.DEBUG) {
      System.out.println();
      System.out.println("Get remote db2hpu.cfg");
      System.out.println("request = " + request);
    }

    ArrayList allResponsesTmp = sendRequest(request);

    if (PluginUtilsConstant.DEBUG) {
      for (int i1 = 0; i1 < allResponsesTmp.size(); i1++) {
        response = (HpuNetMessage)allResponsesTmp.get(i1);
        System.out.println("respons[" + i1 + "] = " + response);
      }
    }

    for (int i1 = 0; i1 < allResponsesTmp.size(); i1++) {
      response = (HpuNetMessage)allResponsesTmp.get(i1);
      // test if response is NOK
      testErrorMessage(response);
    }

    // The last reply is left out here too. Each line is preceded by a newline, so replies "a=1"
    // and "b=2" give "\na=1\nb=2".
    for (i = 0; i < allResponsesTmp.size() - 1; i++) {
      line = ((HpuNetMessage)allResponsesTmp.get(i)).getContent();
      text += "\n" + line;
    }

    RemotePluginFileconfigReader fileConfigReader = new RemotePluginFileconfigReader();
    HashMap map = fileConfigReader.getValues(text);

    return map;
  }

  /**
   * Main to manage HpuDSocketCommunication test
   * 
   * @param args main paramters
   */
  public static void main(String[] args) {
    // Demo run: the connection is opened before the query and closed after it.
    HpuDSocketCommunication hpuDaemonCom = new HpuDSocketCommunication("hpuhost.example", PluginUtilsConstant.HPU_DEFAULT_NUMPORT);
    try {
      hpuDaemonCom.openConnection();
      hpuDaemonCom.getRemoteDb2hpuCfg();
      hpuDaemonCom.closeConnection();
    } catch (DaemonException e) {
      e.printStackTrace();
    }
    if (PluginUtilsConstant.DEBUG) {
      System.out.println("fin");
    }
  }

  /**
   * Open connection for socket
   */
  public void openConnection() throws DaemonException {
    String[] arg = new String[2];
    // A second call keeps the existing socket; only the first call connects.
    if (socket == null) {
      try {
        socket = new Socket(hostName, portNumber);
      } catch (UnknownHostException e) {
        // An empty host name is shown as localhost in the error arguments.
        if(hostName.equals(""))
          arg[0] = "localhost";
        else
          arg[0] = hostName;
        // An unknown host gets its own code and carries only the host name; arg[1] stays null.
        throw new DaemonException("INZG416E", arg);
      } catch(IOException e){
        if(hostName.equals(""))
          arg[0] = "localhost";
        else
          arg[0] = hostName;
        arg[1] = Integer.toString(portNumber);
        throw new DaemonException("INZG405E", arg);
      }
    }
  }

  /**
   * run unload command
   * 
   * @param String parameters for unload command
   * @return ArrayList of the contents of the answers of the daemon HPUD to the request
   * @exception Exception DAEMON error or I/O Host error
   */
  public ArrayList runUnload(String unloadCommand) throws DaemonException{
    HpuNetMessage request = null, response = null;

    // Creation of the Request
    int messageSize;
    try {
      // Size counts UTF-8 bytes, matching the bytes sendRequest writes; "é" adds 2, not 1.
      messageSize = PluginUtilsConstant.HPU_HEADER_MESSAGE_LENGHT + unloadCommand.getBytes("UTF-8").length;
    } catch (UnsupportedEncodingException e) {
      throw new DaemonException("INZG418E");
    }
    request = new HpuNetMessage(messageSize, PluginUtilsConstant.HPU_VERSION, PluginUtilsConstant.HPU_REQUEST_SAVE_FILE, unloadCommand);

    if (PluginUtilsConstant.DEBUG) {
      System.out.println();
      System.out.println("Run unload");
      System.out.println("request = " + request);
    }

    ArrayList allResponses = sendRequest(request);
    for (int i = 0; i < allResponses.size(); i++) {
      response = (HpuNetMessage)allResponses.get(i);
      // test if response is NOK
      testErrorMessage(response);
    }

    ArrayList daemonResponses = new ArrayList();
    for (int i = 0; i < allResponses.size(); i++) {
      daemonResponses.add(((HpuNetMessage)allResponses.get(i)).getContent());
    }

    if (PluginUtilsConstant.DEBUG) {
      for (int i = 0; i < allResponses.size(); i++) {
        response = (HpuNetMessage)allResponses.get(i);
        System.out.println("respons[" + i + "] = " + response);
      }
    }

    return daemonResponses;
  }

  /**
   * Save remote file
   * 
   * @param remoteFile contenent of remote file
   * @param filePath remote file path
   * @exception Exception DAEMON error or I/O Host error
   */
  public void saveRemoteFile(String remoteFile, String filePath) throws DaemonException{
    HpuNetMessage request = null, response = null;

    // Creation of the Request
    int messageSize;
    try {
      messageSize = PluginUtilsConstant.HPU_HEADER_MESSAGE_LENGHT + filePath.getBytes("UTF-8").length;
    } catch (UnsupportedEncodingException e) {
      throw new DaemonException("INZG420E");
    }
    request = new HpuNetMessage(messageSize, PluginUtilsConstant.HPU_VERSION, PluginUtilsConstant.HPU_REQUEST_FILE_PATH, filePath);

    if (PluginUtilsConstant.DEBUG) {
      System.out.println();
      System.out.println("Save remote file");
      System.out.println("Send remote file path");
      System.out.println("request = " + request);
    }

    ArrayList allResponses = sendRequest(request);

    if (PluginUtilsConstant.DEBUG) {
      for (int i = 0; i < allResponses.size(); i++) {
        response = (HpuNetMessage)allResponses.get(i);
        System.out.println("respons[" + i + "] = " + response);
      }
    }

    // Errors on the path stop here, before the file contents are sent.
    for (int i = 0; i < allResponses.size(); i++) {
      response = (HpuNetMessage)allResponses.get(i);
      // test if response is NOK
      testErrorMessage(response);
    }

    ArrayList allResponses2 = null;

    // Creation of the Request
    HpuNetMessage request2 = null;
    int messageSize2;
    try {
      // Second step sends the file contents under request id 3, sized in UTF-8 bytes.
      messageSize2 = PluginUtilsConstant.HPU_HEADER_MESSAGE_LENGHT + remoteFile.getBytes("UTF-8").length;
    } catch (UnsupportedEncodingException e1) {
      throw new DaemonException("INZG419E");
    }

    request2 = new HpuNetMessage(messageSize2, PluginUtilsConstant.HPU_VERSION, PluginUtilsConstant.HPU_REQUEST_SAVE_FILE, remoteFile);

    if (PluginUtilsConstant.DEBUG) {
      System.out.println();
      System.out.println("Save remote file");
      System.out.println("Send save file request");
      System.out.println("request = " + request2);
    }
    allResponses2 = sendRequest(request2);

    if (PluginUtilsConstant.DEBUG) {
      System.out.println("request = " + request2);

      for (int i = 0; i < allResponses2.size(); i++) {
        response = (HpuNetMessage)allResponses2.get(i);
        System.out.println("respons[" + i + "] = " + response);
      }
    }

    for (int i = 0; i < allResponses2.size(); i++) {
      response = (HpuNetMessage)allResponses2.get(i);
      // test if response is NOK
      testErrorMessage(response);
    }
  }

  /**
   * Send request 999 to hpud to close connection
   *  
   */
  private void sendEndRequest() throws DaemonException {
    HpuNetMessage request = null, response = null;
    // Creation of the Request
    request = new HpuNetMessage(PluginUtilsConstant.HPU_HEADER_MESSAGE_LENGHT, PluginUtilsConstant.HPU_VERSION, PluginUtilsConstant.HPU_REQUEST_END);

    if (PluginUtilsConstant.DEBUG) {
      System.out.println();
      System.out.println("End request");
      System.out.println("request = " + request);
    }

    // This list is always empty, because sendRequest reads nothing for id 999, so the checks below
    // see no replies.
    ArrayList allResponses = sendRequest(request);
    if (PluginUtilsConstant.DEBUG) {
      for (int i = 0; i < allResponses.size(); i++) {
        response = (HpuNetMessage)allResponses.get(i);
        System.out.println("respons[" + i + "] = " + response);
      }
    }

    for (int i = 0; i < allResponses.size(); i++) {
      response = (HpuNetMessage)allResponses.get(i);
      // test if response is NOK
      testErrorMessage(response);
    }
  }
  
  /**
   * Send hpud request 
   * 
   * @param request request to send
   * @return ArrayList responses from hpud.
   */
  public ArrayList sendRequest(HpuNetMessage request) throws DaemonException {
    String[] arg = new String[2];
    ArrayList responses = new ArrayList();

    // Initialization of the local variables
    int messageSize = 0;
    int versionNumber = 0;
    int requestId = 0;
    int i = 0;

    byte[] content = null;
    String contentString = "";

    // Send request to the daemon
    try {
      // Throws NullPointerException if openConnection has not been called.
      InputStream inputSocket = socket.getInputStream();
      BufferedInputStream input = new BufferedInputStream(inputSocket);
      DataInputStream inputDataStream = new DataInputStream(input);

      OutputStream outputSocket = socket.getOutputStream();
      BufferedOutputStream buffOut = new BufferedOutputStream(outputSocket);
      DataOutputStream output = new DataOutputStream(buffOut);

      // The header is three big-endian ints (12 bytes), followed by the UTF-8 content. Empty
      // content writes the header only.
      output.writeInt(request.getMessageSize());
      output.writeInt(request.getVersionNumber());
      output.writeInt(request.getRequestId());
      if (!request.getContent().equals(""))
        output.write(request.getContent().getBytes("UTF-8"), 0, request.getContent().getBytes(
            "UTF-8").length);

      // The flush pushes the buffered request onto the socket. Without it the daemon sees nothing
      // and readInt below waits forever.
      buffOut.flush();

      // Receive the answers from the daemon in the same loop
      // without considerations of the request/answer's type
      // then create HpuNetMessage object and return them in an arraylist
      if (request.getRequestId() != PluginUtilsConstant.HPU_REQUEST_END) { // only if no close request
        // Replies are read until one carries id 501 or 666; any other id is kept and reading
        // continues. If the stream ends before that, the EOFException is reported as INZG406E.
        while (true) {
          messageSize = inputDataStream.readInt();
          versionNumber = inputDataStream.readInt();
          requestId = inputDataStream.readInt();
          // A size below 12 would give a negative content length.
          if (messageSize < PluginUtilsConstant.HPU_HEADER_MESSAGE_LENGHT)
            throw new IOException("Invalid message size: " + messageSize);
          // Content length is messageSize minus the header; a reply of size 20 carries 8 bytes.
          content = readContent(inputDataStream, messageSize - PluginUtilsConstant.HPU_HEADER_MESSAGE_LENGHT);
          contentString = new String(content, "UTF-8");
          responses.add(i, new HpuNetMessage(messageSize, versionNumber, requestId, contentString));
          if ((requestId == PluginUtilsConstant.HPU_KERNEL_REQ_END) || (requestId == PluginUtilsConstant.HPU_KERNEL_REQ_ERR))
            break;
          i++;
        }
      }
    } catch(UnsupportedEncodingException e){
      // Raised only if the UTF-8 charset is unavailable.
      throw new DaemonException("INZG420E");
    } catch (IOException e) {
      if(hostName.equals(""))
        arg[0] = "localhost";
      else
        arg[0] = hostName;
      arg[1] = Integer.toString(portNumber);
      throw new DaemonException("INZG406E", arg);
    }
    return responses;
  }
  
  /**
   * Read a message content of the given length, growing the buffer as data arrives
   */
  private static byte[] readContent(DataInputStream in, int length) throws IOException {
    // The buffer grows with the data actually read, so a large claimed size is not allocated all
    // at once. A stream that ends early fails in readFully with EOFException. For 20000 bytes the
    // reads are 8192, 8192 and 3616; length 0 returns an empty array.
    int chunkSize = Math.min(length, 8192);
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunkSize);
    byte[] chunk = new byte[chunkSize];
    int remaining = length;
    while (remaining > 0) {
      int count = Math.min(remaining, chunk.length);
      in.readFully(chunk, 0, count);
      buffer.write(chunk, 0, count);
      remaining -= count;
    }
    return buffer.toByteArray();
  }

  /**
   * Split a String
   * 
   * @param String line to treat
   * @param String separator
   * @param int number of fields
   * @return the fields, empty when missing
   */
  private String[] split(String line, String separator, int sizeLine) {
    // The separator is taken to be one character, since the next field starts one past it. Fields
    // past sizeLine are dropped, and consecutive separators give empty fields. "a b c" with 5
    // gives a, b, c, "", "". A line with no separator gives all empty fields.
    int k = 0;
    String[] tab = new String[sizeLine];
    int index = 0;
    int preIndex = 0;
    k = 0;
    preIndex = 0;
    index = line.indexOf(separator);
    for (k = 0; k < sizeLine; k++) {
      // index falls below preIndex once the end of the line has been consumed, so the remaining
      // fields are "".
      if (index < preIndex) {
        tab[k] = "";
      } else {
        tab[k] = line.substring(preIndex, index);
        preIndex = index + 1;
        index = line.indexOf(separator, preIndex);
        if (index == -1)
          index = line.length();
      }
    }
    return tab;
  }

  /**
   * Throw a DaemonException if the response is an error message
   * 
   * @param response response from hpud
   */
  private void testErrorMessage(HpuNetMessage response) throws DaemonException  {
    // Only id 666 is an error. Its content must have at least 8 characters, the first 8 being a
    // code, or substring throws.
    if (response.getRequestId() == PluginUtilsConstant.HPU_KERNEL_REQ_ERR) {
      String[] arg = new String[2];
      arg[0] = hostName;
      // For this code only the text after it is shown; any other code is shown together with its
      // detail.
      if (response.getContent().substring(0, PluginUtilsConstant.HPU_CODE_MESS_LEN).equalsIgnoreCase(PluginUtilsConstant.HPU_DAEMON_DEFAULT_ERR_COD)) {
        arg[1] = "\n\n"
            + LabelResolver.getLabel("HPU_HPUDSOCKETCOMMUNICATION_LB_ERROR")
            + response.getContent().substring(PluginUtilsConstant.HPU_CODE_MESS_LEN, response.getContent().length());
      } else {
        arg[1] = "\n\n"
            + LabelResolver.getLabel("HPU_HPUDSOCKETCOMMUNICATION_LB_CODE")
            + response.getContent().substring(0, PluginUtilsConstant.HPU_CODE_MESS_LEN) + "\n"
            + LabelResolver.getLabel("HPU_HPUDSOCKETCOMMUNICATION_LB_DETAIL")
            + response.getContent().substring(PluginUtilsConstant.HPU_CODE_MESS_LEN, response.getContent().length());
      }
      throw new DaemonException("INZG415E", arg);
    }
  }
}
