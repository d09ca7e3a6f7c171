package unnamed;

import android.os.Handler;

/**
* A {@code StateNotifier.Args} which posts the boolean value to the host's handler as message 1.
*/
public final class BooleanHandlerCallback implements StateNotifier.Args {
    public final Host host;

    public BooleanHandlerCallback(Host host) {
        this.host = host;
    }

    @Override
    public final void onValue(boolean value) {
        Handler handler = this.host.handler;
        // Posts instead of calling, so host handles the value on the handler's thread as message 1
        // with a Boolean obj.
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(value)));
    }
}
