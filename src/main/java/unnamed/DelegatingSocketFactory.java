/*
 * Builds sockets by forwarding each createSocket overload to a wrapped SocketFactory, then passing
 * the new socket through wrapSocket before returning it. Every overload follows the same two
 * steps, so wrapSocket alone decides what callers finally receive.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public class DelegatingSocketFactory extends SocketFactory {
    /**
     * Set once in the constructor; all socket creation goes through this factory.
     */
    public final SocketFactory delegate;

    /**
     * Shared hook for all five overloads; as written here it throws a NullPointerException, so a
     * subclass has to override it before any createSocket call can return a socket.
     */
    public Socket wrapSocket(Socket socket) {
        throw null;
    }

    public DelegatingSocketFactory(SocketFactory socketFactory) {
        this.delegate = socketFactory;
    }

    @Override
    public Socket createSocket() throws IOException {
        // The delegate runs first, so its IOException reaches the caller before wrapSocket is ever
        // called.
        Socket socket = this.delegate.createSocket();
        return wrapSocket(socket);
    }

    @Override
    public Socket createSocket(String str, int i) throws IOException {
        Socket createSocket = this.delegate.createSocket(str, i);
        return wrapSocket(createSocket);
    }

    @Override
    public Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
        Socket createSocket = this.delegate.createSocket(str, i, inetAddress, i2);
        return wrapSocket(createSocket);
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        Socket createSocket = this.delegate.createSocket(inetAddress, i);
        return wrapSocket(createSocket);
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        Socket createSocket = this.delegate.createSocket(inetAddress, i, inetAddress2, i2);
        return wrapSocket(createSocket);
    }
}
