/*
 * Binder interface for a remote service that returns a device id and per-package vaid and oaid
 * strings. Callers pass the service's IBinder to Stub.asInterface. A binder in the same process
 * comes back as the local object; otherwise a Proxy writes each call into a Parcel, transacts it
 * and reads the reply. On the service side, Stub.onTransact decodes the same codes and writes
 * results back, so both sides must agree on DESCRIPTOR, code values and argument order.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * AIDL interface of the Samsung device id service, with its Stub and Proxy.
 */
public interface IDeviceIdService extends IInterface {
    abstract class Stub extends Binder implements IDeviceIdService {
        public static final java.lang.String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order. The remote side
         * dispatches on these exact values, so renumbering them breaks the calls.
         */
        public static final int TRANSACTION_getDeviceId = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_getVaid = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_getOaid = (IBinder.FIRST_CALL_TRANSACTION + 2);


        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDeviceIdService interface,
         * generating a proxy if needed.
         */
        public static IDeviceIdService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local interface of another type registered under the same descriptor fails the
            // instanceof test and falls through to a Proxy.
            if (((iin != null) && (iin instanceof IDeviceIdService))) {
                return ((IDeviceIdService) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {

                // Descriptor queries are answered without checking an interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case Stub.TRANSACTION_getDeviceId: {
                    // enforceInterface throws if the caller's token is not DESCRIPTOR, so every
                    // Proxy method writes that token first. Each reply writes a no-exception
                    // header before the string, matching readException then readString in the
                    // Proxy.
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getDeviceId();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case Stub.TRANSACTION_getVaid: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _result = this.getVaid(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case Stub.TRANSACTION_getOaid: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _result = this.getOaid(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements IDeviceIdService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getDeviceId, _data, _reply, 0);
                    // readException rethrows any exception the service wrote before the result is
                    // read. The finally block recycles both parcels even when transact or a read
                    // throws.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getVaid(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The package name is the only argument, and onTransact reads it back with
                    // readString in the same position.
                    _data.writeString(packageName);
                    remote.transact(Stub.TRANSACTION_getVaid, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getOaid(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    remote.transact(Stub.TRANSACTION_getOaid, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
    String getDeviceId() throws RemoteException;

    String getVaid(String packageName) throws RemoteException;

    String getOaid(String packageName) throws RemoteException;
}
