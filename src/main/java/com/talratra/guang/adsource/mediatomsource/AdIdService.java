/*
 * Defines a Binder IPC contract with two calls, reading an advertising ID string and setting an
 * opt-out flag, in the standard Android stub/proxy shape. Stub.asInterface turns an IBinder into
 * an AdIdService: the local object in the same process, or a Proxy2 otherwise. Proxy2 writes the
 * interface token and arguments into a Parcel and transacts with code 1 or 2. On the serving side,
 * Stub.onTransact checks the token, calls the implementation, and writes an exception header
 * followed by the result. The proxy reads those back in the same order.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AdIdService extends IInterface {
    String getAdvertisingId() throws RemoteException;

    boolean setOptOut(boolean optOut) throws RemoteException;

    public static abstract class Stub extends Binder implements AdIdService {
        /**
         * The proxy sends this as the interface token and enforceInterface checks it on the
         * serving side, so both ends must use this exact string or the call is rejected.
         */
        public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
        /**
         * onTransact and Proxy2 use the literals 1 and 2 rather than these constants, so
         * renumbering a call means changing all three places together.
         */
        public static final int TRANSACTION_getId = 1;
        public static final int TRANSACTION_setOptOut = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AdIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A same-process binder whose local interface is an AdIdService is returned directly
            // and called without parceling. Any other binder, including one carrying a different
            // local interface, is wrapped in Proxy2.
            if (localInterface == null || !(localInterface instanceof AdIdService)) {
                return new Proxy2(binder);
            }
            return (AdIdService) localInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    // 1598968902 is the interface descriptor transaction
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                boolean result = setOptOut(data.readInt() != 0);
                // The no-exception header must come before the result because the caller's
                // readException consumes it before reading the value.
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            String id = getAdvertisingId();
            reply.writeNoException();
            reply.writeString(id);
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements AdIdService {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.talratra.guang.adsource.mediatomsource.AdIdService
            public String getAdvertisingId() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the serving side recorded in the reply before the
                    // string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.talratra.guang.adsource.mediatomsource.AdIdService
            public boolean setOptOut(boolean optOut) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(optOut ? 1 : 0);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
