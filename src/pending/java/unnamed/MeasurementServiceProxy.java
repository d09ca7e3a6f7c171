/*
 * Client-side binder proxy for the measurement service whose interface descriptor is passed to
 * RemoteProxy. Each method takes a parcel from obtainParcel, writes its arguments in a fixed order
 * and sends it under a numeric transaction code. Methods with no return value use send; the others
 * use sendForResult, read the reply and recycle it. Codes and write order must match the service
 * side exactly, since the parcel carries only values, not names.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends RemoteProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void logEvent(EventParcel event, AppMetadata metadata) {
        // The event is written before the metadata; swapping the two writes would change the
        // layout sent under code 1.
        Parcel p = obtainParcel();
        ParcelWriter.write(p, event);
        ParcelWriter.write(p, metadata);
        send(1, p);
    }

    @Override
    public final void resetData(AppMetadata metadata) {
        Parcel p = obtainParcel();
        ParcelWriter.write(p, metadata);
        // Transaction codes used here are 1, 2, 4, 5, 6 and 9 to 18; no method sends 3, 7 or 8.
        send(18, p);
    }

    @Override
    public final void startSession(AppMetadata metadata) {
        Parcel p = obtainParcel();
        ParcelWriter.write(p, metadata);
        send(4, p);
    }

    @Override
    public final String getAppInstanceId(AppMetadata metadata) {
        Parcel p = obtainParcel();
        ParcelWriter.write(p, metadata);
        // Reply parcels belong to the caller and are recycled after reading; a null string written
        // remotely reads back as null.
        Parcel r = sendForResult(11, p);
        String ret = r.readString();
        r.recycle();
        return ret;
    }

    @Override
    public final void setAttribute(AttributeValue val, AppMetadata metadata) {
        Parcel p = obtainParcel();
        ParcelWriter.write(p, val);
        ParcelWriter.write(p, metadata);
        send(2, p);
    }

    @Override
    public final void sendEvent(EventParcel event, String destination, String origin) {
        // sendEvent carries no AppMetadata; destination and origin follow the event as plain
        // strings.
        Parcel p = obtainParcel();
        ParcelWriter.write(p, event);
        p.writeString(destination);
        p.writeString(origin);
        send(5, p);
    }

    @Override
    public final void unregisterApp(AppMetadata val) {
        Parcel p = obtainParcel();
        ParcelWriter.write(p, val);
        send(6, p);
    }

    @Override
    public final byte[] getEventBytes(EventParcel val, String originPackage) {
        Parcel p = obtainParcel();
        ParcelWriter.write(p, val);
        p.writeString(originPackage);
        Parcel r = sendForResult(9, p);
        // createByteArray yields null when the remote side wrote a null array.
        byte[] ret = r.createByteArray();
        r.recycle();
        return ret;
    }

    @Override
    public final void logPerformance(long now, String stepName, String origin, String destination) {
        Parcel p = obtainParcel();
        // The timestamp goes first as a long, then the three strings in signature order.
        p.writeLong(now);
        p.writeString(stepName);
        p.writeString(origin);
        p.writeString(destination);
        send(10, p);
    }

    @Override
    public final void setConditionalProperty(ConditionalUserProperty value, AppMetadata metadata) {
        Parcel p = obtainParcel();
        ParcelWriter.write(p, value);
        ParcelWriter.write(p, metadata);
        send(12, p);
    }

    @Override
    public final void clearConditionalProperty(ConditionalUserProperty property) {
        Parcel p = obtainParcel();
        ParcelWriter.write(p, property);
        send(13, p);
    }

    @Override
    public final List<AttributeValue> getUserAttributes(String type, String name, boolean includeInternal, AppMetadata metadata) {
        Parcel p = obtainParcel();
        p.writeString(type);
        p.writeString(name);
        // The boolean goes through ParcelWriter rather than a direct Parcel call, so its encoding
        // is the one ParcelWriter defines.
        ParcelWriter.write(p, includeInternal);
        ParcelWriter.write(p, metadata);
        Parcel r = sendForResult(14, p);
        // Each list element is rebuilt with AttributeValue.CREATOR before the reply is recycled.
        ArrayList<AttributeValue> ret = r.createTypedArrayList(AttributeValue.CREATOR);
        r.recycle();
        return ret;
    }

    @Override
    public final List<AttributeValue> getUserAttributesByApp(String originPackage, String type, String name, boolean includeInternal) {
        Parcel p = obtainParcel();
        // ByApp variants send an origin package string instead of AppMetadata; here it comes
        // first, whereas getConditionalPropertiesByApp writes it last.
        p.writeString(originPackage);
        p.writeString(type);
        p.writeString(name);
        ParcelWriter.write(p, includeInternal);
        Parcel r = sendForResult(15, p);
        ArrayList<AttributeValue> ret = r.createTypedArrayList(AttributeValue.CREATOR);
        r.recycle();
        return ret;
    }

    @Override
    public final List<ConditionalUserProperty> getConditionalProperties(String readString, String readString2, AppMetadata metadata) {
        Parcel p = obtainParcel();
        p.writeString(readString);
        p.writeString(readString2);
        ParcelWriter.write(p, metadata);
        Parcel r = sendForResult(16, p);
        ArrayList<ConditionalUserProperty> ret = r.createTypedArrayList(ConditionalUserProperty.CREATOR);
        r.recycle();
        return ret;
    }

    @Override
    public final List<ConditionalUserProperty> getConditionalPropertiesByApp(String readString, String readString2, String origin) {
        Parcel p = obtainParcel();
        p.writeString(readString);
        p.writeString(readString2);
        p.writeString(origin);
        Parcel r = sendForResult(17, p);
        ArrayList<ConditionalUserProperty> ret = r.createTypedArrayList(ConditionalUserProperty.CREATOR);
        r.recycle();
        return ret;
    }
}
