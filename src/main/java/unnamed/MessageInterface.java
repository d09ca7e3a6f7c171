/*
 * Implements Android's IInterface with no backing binder: asBinder returns null, and send takes a
 * Message.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;

/* MessageInterface.java */
public final class MessageInterface implements IInterface {
    @Override
    public IBinder asBinder() {
        return null;
    }

    public final void send(Message msg) {
        throw null;
    }
}
