package unnamed;

import java.net.Socket;

import javax.net.SocketFactory;

/**
 * The socket factory of the app's HTTP client: every socket comes from the delegate as it is.
 */
public final class SocketFactoryWrapper extends DelegatingSocketFactory {

    public SocketFactoryWrapper(SocketFactory socketFactory) {
        super(socketFactory);
    }

    @Override
    public Socket wrapSocket(Socket socket) {
        return socket;
    }
}
