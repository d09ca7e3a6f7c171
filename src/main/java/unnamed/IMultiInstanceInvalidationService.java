/*
 * A Binder IPC contract with three calls (register, unregister and broadcastInvalidation), sent as
 * transaction codes 1, 2 and 3 under one interface descriptor. The stub decodes incoming Parcels
 * in onTransact and dispatches to the abstract methods. The proxy encodes the same arguments in
 * the same order and sends them through a remote IBinder. asInterface returns the local stub when
 * one is attached to the binder and otherwise wraps the binder in a proxy. broadcastInvalidation
 * is sent one-way, so it gets no reply Parcel back.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import androidx.room.IMultiInstanceInvalidationCallback;

/**
 * Binder interface for sharing table invalidations between processes.
 */
public interface IMultiInstanceInvalidationService extends IInterface {
  /** Local-side IPC implementation stub class. */
  public abstract class MultiInstanceInvalidationStub extends Binder
      implements IMultiInstanceInvalidationService {
    public MultiInstanceInvalidationStub() {
      // Registers this object under the descriptor, so that queryLocalInterface in asInterface
      // hands it back directly to callers in the same process.
      attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    /**
     * Cast an IBinder object into an IMultiInstanceInvalidationService interface, generating a
     * proxy if needed.
     */
    public static IMultiInstanceInvalidationService asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // Callers in the same process get the stub itself and skip Parcel marshalling. A null or
      // non-matching local interface falls through to a new proxy.
      IInterface iin = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
      if (iin != null && iin instanceof IMultiInstanceInvalidationService) {
        return (IMultiInstanceInvalidationService) iin;
      }
      return new MultiInstanceInvalidationProxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      String descriptor = "androidx.room.IMultiInstanceInvalidationService";
      switch (code) {
      // The framework's descriptor query; the stub answers with the descriptor string so callers
      // can check which interface the binder implements.
      case INTERFACE_TRANSACTION: {
        reply.writeString(descriptor);
        return true;
      }
      case 1: {
        // enforceInterface rejects any Parcel whose leading interface token differs from the
        // descriptor that the proxy writes first.
        data.enforceInterface(descriptor);
        // The read order mirrors the proxy's write order: callback binder, then name. The int
        // result is written after writeNoException, so the proxy reads the status before the
        // value.
        IMultiInstanceInvalidationCallback callback = IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
        String clazz = data.readString();
        int result = this.register(callback, clazz);
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
      case 2: {
        data.enforceInterface(descriptor);
        IMultiInstanceInvalidationCallback callback = IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
        // Reads the callback first and the client id second, matching the order used by the
        // proxy's unregister.
        int clientId = data.readInt();
        this.unregister(callback, clientId);
        reply.writeNoException();
        return true;
      }
      case 3: {
        data.enforceInterface(descriptor);
        int clientId = data.readInt();
        String[] tables = data.createStringArray();
        // Nothing is written to reply here, because the proxy sends code 3 with FLAG_ONEWAY and a
        // null reply Parcel.
        this.broadcastInvalidation(clientId, tables);
        return true;
      }
      default: {
        // Codes other than 1, 2, 3 and the descriptor query go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
      }
      }
    }

    public static class MultiInstanceInvalidationProxy
        implements IMultiInstanceInvalidationService {
      /**
       * The remote binder that every proxy call transacts on; asBinder returns it.
       */
      public IBinder remote;

      public MultiInstanceInvalidationProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public int register(IMultiInstanceInvalidationCallback callback, String name) throws RemoteException {
        // Both Parcels come from a pool and are recycled in finally, even when transact or
        // readException throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
          _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          _data.writeString(name);
          remote.transact(1, _data, _reply, 0);
          // readException rethrows an exception that the remote side recorded, before the int
          // result is read.
          _reply.readException();
          _result = _reply.readInt();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public void unregister(IMultiInstanceInvalidationCallback callback, int clientId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
          _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          _data.writeInt(clientId);
          remote.transact(2, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
          _data.writeInt(clientId);
          _data.writeStringArray(tables);
          // FLAG_ONEWAY with a null reply makes the call return without waiting for the remote
          // side, so there is no reply Parcel to obtain or read.
          remote.transact(3, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }
    }
  }

  /**
   * Registers an {@link InvalidationCallback} under the given class name.
   *
   * @param callback  {@link InvalidationCallback} to register.
   * @param className name under which the callback is registered.
   */
  int register(IMultiInstanceInvalidationCallback callback, String className)
      throws RemoteException;

  /**
   * Unregisters a {@link InvalidationCallback} by its client ID.
   *
   * @param callback {@link InvalidationCallback} to unregister.
   * @param clientId Client id for the {@link InvalidationCallback} to unregister.
   */
  void unregister(IMultiInstanceInvalidationCallback callback, int clientId)
      throws RemoteException;

  /**
   * Broadcasts table invalidation to other processes.
   *
   * @param clientId The ID of the client that triggered the invalidation.
   * @param tables    Invalidated table names.
   */
  void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;
}
