/*
 * Binder interface for one remote call that takes three strings and returns a string. Stub is the
 * service side: it decodes transaction 1 and calls getStdId. Proxy2 is the client side: it
 * marshals the same three strings under the descriptor token and reads back the reply. The write
 * order in Proxy2 must match the read order in onTransact.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IStdIdService extends IInterface {

    String getStdId(String first,String second,String third) throws RemoteException;

    public static abstract class Stub extends Binder implements IStdIdService {
        public static final String DESCRIPTOR = "com.oplus.stdid.IStdID";
        public static final int TRANSACTION_getStdId = 1;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface returns it directly
            // in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. An in-process implementation is returned as it is, and any
         * other binder is wrapped in a Proxy2 that sends transactions.
         */
        public static IStdIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof IStdIdService)) {
                return new Proxy2(iBinder);
            }
            return (IStdIdService) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // 1598968902 is the interface transaction that reports the descriptor
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Checks the interface token that Proxy2 writes first, and throws if it does not match
            // DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            // Java evaluates arguments left to right, so the three reads follow the order Proxy2
            // wrote them.
            String stdId = getStdId(data.readString(),data.readString(), data.readString());
            // The no-exception marker goes before the result because the client calls
            // readException before readString.
            reply.writeNoException();
            reply.writeString(stdId);
            return true;
        }

        public static class Proxy2 implements IStdIdService {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public String getStdId(String first,String second, String third) throws RemoteException {
                // Both parcels come from a shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    // Flags 0 makes the call synchronous: it blocks until the reply parcel is
                    // filled.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
