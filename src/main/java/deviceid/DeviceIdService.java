/*
 * Defines a Binder interface for asking a separate service for device identifier strings, with a
 * Stub that serves incoming calls and a Proxy that sends them. A client passes the IBinder it got
 * from binding into Stub.asInterface. That returns the local object when the service lives in the
 * same process, and otherwise wraps the binder in a Proxy. Each Proxy method writes the interface
 * token and any string argument into a Parcel, transacts with a fixed code, then reads an
 * exception marker and a string. Stub.onTransact reverses those steps for each code, so both sides
 * must agree on the descriptor, the codes and the write order.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method returns one string read from the reply and may throw RemoteException when the call
 * crosses processes and the transaction fails.
 */
public interface DeviceIdService extends IInterface {
    /**
     * deviceType travels as the only argument, under code 3.
     */
    String getAltDeviceId(String deviceType) throws RemoteException;

    String getDeviceId() throws RemoteException;

    /**
     * pckName travels as the only argument, under code 2, and the Stub reads it with readString
     * before calling the implementation.
     */
    String getDeviceIdFor(String pckName) throws RemoteException;

    public static abstract class Stub extends Binder implements DeviceIdService {
        /**
         * Every Proxy call writes this as its interface token, and the Stub checks it with
         * enforceInterface. It is also the key queryLocalInterface looks up, so changing it breaks
         * both in-process lookup and calls to a service built against the old value.
         */
        public static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";
        /**
         * These codes must match the other side exactly.
         */
        public static final int TRANSACTION_getAltDeviceId = 3;
        public static final int TRANSACTION_getDeviceId = 1;
        public static final int TRANSACTION_getDeviceIdFor = 2;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on the same
            // binder returns it, which lets asInterface skip the Proxy for in-process callers.
            attachInterface(this, DESCRIPTOR);
        }

        public static DeviceIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // If a local interface is registered under this descriptor but is some other type, the
            // instanceof test fails and calls still go through a Proxy.
            if (iin == null || !(iin instanceof DeviceIdService)) {
                return new Proxy(obj);
            }
            return (DeviceIdService) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the query for the descriptor. Any other unknown code falls
            // through to Binder's default handling.
            if (code != TRANSACTION_getDeviceId) {
                // Dispatch is a chain of inequality tests: code 1 skips to the last block, code 2
                // to the block after this test, code 3 to the block after the next test, and the
                // descriptor query is answered without calling any method.
                if (code != TRANSACTION_getDeviceIdFor) {
                    if (code != TRANSACTION_getAltDeviceId) {
                        if (code != IBinder.INTERFACE_TRANSACTION) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString(DESCRIPTOR);
                        return true;
                    }
                    // enforceInterface consumes the token the Proxy wrote first, so the readString
                    // that follows sees deviceType and not the token.
                    data.enforceInterface(DESCRIPTOR);
                    String _result = getAltDeviceId(data.readString());
                    // writeNoException has to come before the result, because the Proxy calls
                    // readException before readString. If the implementation throws, neither write
                    // happens.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                String _result2 = getDeviceIdFor(data.readString());
                reply.writeNoException();
                reply.writeString(_result2);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            // getDeviceId takes no argument, so nothing more is read from data after the token
            // check.
            String _result3 = getDeviceId();
            reply.writeNoException();
            reply.writeString(_result3);
            return true;
        }

        /**
         * Client side of the interface: holds the remote binder and turns each method into one
         * synchronous transaction on it.
         */
        public static class Proxy implements DeviceIdService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not part of DeviceIdService; it returns the same descriptor that each call writes as
             * its token.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override // deviceid.DeviceIdService
            public String getDeviceId() throws RemoteException {
                // Both Parcels come from the pool, and the finally block recycles them on every
                // path, including when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a blocking two-way call, so the reply is filled in before
                    // transact returns.
                    this.mRemote.transact(TRANSACTION_getDeviceId, _data, _reply, 0);
                    // Rethrows any exception the Stub side recorded, before the result string is
                    // read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // deviceid.DeviceIdService
            public String getAltDeviceId(String deviceType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The argument must follow the token, which is the order in which
                    // Stub.onTransact reads them.
                    _data.writeString(deviceType);
                    this.mRemote.transact(TRANSACTION_getAltDeviceId, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // deviceid.DeviceIdService
            public String getDeviceIdFor(String pckName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pckName);
                    this.mRemote.transact(TRANSACTION_getDeviceIdFor, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
