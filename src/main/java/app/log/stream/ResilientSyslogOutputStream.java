/*
 * Syslog variant of the resilient stream. It keeps the host and port, opens a SyslogOutputStream
 * to them at construction, and opens a fresh one to the same address on each openNewOutputStream.
 */
package app.log.stream;

import syslog.SyslogOutputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * 具有弹性的 syslog 输出流
 * 而无需抛出异常。
 */
public class ResilientSyslogOutputStream extends ResilientOutputStreamBase  {
    public String host;
    public int port;

    /**
     * Unknown-host and socket errors from opening the stream reach the caller.
     */
    public ResilientSyslogOutputStream(String host, int port) throws UnknownHostException, SocketException {
        this.host = host;
        this.port = port;
        outputStream = new SyslogOutputStream(host, port);
        presumedClean = true;
    }


    @Override
    public String getDescription() {
        return "syslog [" + host + ":" + port + "]";
    }

    @Override
    public OutputStream openNewOutputStream() throws IOException {
        return new SyslogOutputStream(host, port);
    }

    @Override
    public String toString() {
        return "c.q.l.c.recovery.ResilientSyslogOutputStream@" + System.identityHashCode(this);
    }
}
