package unnamed;

import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Registers this device under a name for the signed-in account (ActivationFragment). The answer
 * reaches the fragment only through deviceAdded: a Parse error, the server's message, or the
 * activation key that the fragment hands to IntegrityChecker.updateDeviceObjectId.
 */
public final class ActivationViewModel extends ViewModel {
    public final SingleEventLiveData<DeviceAddedEvent> deviceAdded = new SingleEventLiveData<>();

    public final SingleEventLiveData<DeviceAddedEvent> getDeviceAdded() {
        return deviceAdded;
    }

    /**
     * Adds a device by name, or takes over the registered device with that object id (empty for a
     * new one). The cloud function follows getDevices_v2's naming.
     */
    public final void addDevice(String deviceName, String deviceObjectId) {
        ParseCloud.callFunctionInBackground("addDevice_v2", MapsKt.mapOf(new Pair[]{new Pair<>("deviceName", deviceName),
                new Pair<>("deviceObjectId", deviceObjectId), new Pair<>("packageName", AppContextHolder.get().getPackageName())}),
                new FunctionCallback<Object>() {
                    @Override
                    public void done(Object result, ParseException e) {
                        if (e != null) {
                            deviceAdded.setValue(new DeviceAddedEvent(e, null, null));
                        } else {
                            Map<?, ?> map = (Map<?, ?>) result;
                            deviceAdded.setValue(new DeviceAddedEvent(null, (String) map.get("error"), (String) map.get("deviceObjectId")));
                        }
                    }
                });
    }

    public static final class DeviceAddedEvent {
        public final ParseException error;
        public final String message;
        public final String activationKey;

        public DeviceAddedEvent(ParseException error, String message, String activationKey) {
            this.error = error;
            this.message = message;
            this.activationKey = activationKey;
        }

        public final String getMessage() {
            return message;
        }

        public final String getActivationKey() {
            return activationKey;
        }
    }
}
