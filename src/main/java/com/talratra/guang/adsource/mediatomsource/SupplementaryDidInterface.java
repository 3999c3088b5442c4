/*
 * Binder IPC contract for fetching device identifiers from another process. Stub is the service
 * side: it maps incoming transaction codes to the abstract getters and writes their results into
 * the reply. asInterface gives clients either the same-process object or a Proxy2, which packs
 * each call into a transaction. Both sides must agree on DESCRIPTOR and on every transaction code.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SupplementaryDidInterface extends IInterface {

    String getVaid() throws RemoteException;

    String getUdid() throws RemoteException;

    boolean isSupport() throws RemoteException;

    String getOaid() throws RemoteException;

    String getAaid() throws RemoteException;

    abstract class Stub extends Binder implements SupplementaryDidInterface {
        /**
         * Interface token that Proxy2 writes before each call and Stub checks with
         * enforceInterface. A mismatch makes the call fail with a SecurityException instead of
         * reaching the method.
         */
        public static final String DESCRIPTOR = "com.asus.msa.SupplementaryDID.IDidAidlInterface";
        /**
         * Codes are not numbered in declaration order: isSupport is 1, getAaid 2, getOaid 3,
         * getVaid 4 and getUdid 5. Renumbering breaks calls to a remote side built with the old
         * numbers.
         */
        public static final int TRANSACTION_getAaid = 2;
        public static final int TRANSACTION_getOaid = 3;
        public static final int TRANSACTION_getUdid = 5;
        public static final int TRANSACTION_getVaid = 4;
        public static final int TRANSACTION_isSupport = 1;

        /**
         * Registering the stub under DESCRIPTOR lets queryLocalInterface return this object
         * directly to callers in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder is a local object of this interface, it is
         * returned as is and calls skip marshalling. Otherwise the binder is wrapped in a Proxy2
         * that sends transactions.
         */
        public static SupplementaryDidInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof SupplementaryDidInterface)) {
                return new Proxy2(iBinder);
            }
            return (SupplementaryDidInterface) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Codes are tested one after another. INTERFACE_TRANSACTION is answered with the
            // descriptor alone, and any code other than 1 to 5 goes to Binder's default handling.
            if (i != INTERFACE_TRANSACTION) {
                // The literal 1 is the same value as TRANSACTION_isSupport.
                if (i != 1) {
                    if (i != TRANSACTION_getAaid) {
                        if (i != TRANSACTION_getOaid) {
                            if (i != TRANSACTION_getVaid) {
                                if (i != TRANSACTION_getUdid) {
                                    return super.onTransact(i, parcel, parcel2, i2);
                                }
                                // Each handled code checks the token first, then calls the local
                                // method and writes "no exception" before the result, which is the
                                // layout Proxy2 reads back.
                                parcel.enforceInterface(DESCRIPTOR);
                                String udid = getUdid();
                                parcel2.writeNoException();
                                parcel2.writeString(udid);
                                return true;
                            }
                            parcel.enforceInterface(DESCRIPTOR);
                            String vaid = getVaid();
                            parcel2.writeNoException();
                            parcel2.writeString(vaid);
                            return true;
                        }
                        parcel.enforceInterface(DESCRIPTOR);
                        String oaid = getOaid();
                        parcel2.writeNoException();
                        parcel2.writeString(oaid);
                        return true;
                    }
                    parcel.enforceInterface(DESCRIPTOR);
                    String aaid = getAaid();
                    parcel2.writeNoException();
                    parcel2.writeString(aaid);
                    return true;
                }
                parcel.enforceInterface(DESCRIPTOR);
                boolean isSupport = isSupport();
                parcel2.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false.
                parcel2.writeInt(isSupport ? 1 : 0);
                return true;
            }
            parcel2.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Client side used when the service lives in another process. Each getter makes one
         * synchronous transact call with flags 0 on the wrapped binder.
         */
        public static class Proxy2 implements SupplementaryDidInterface {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public String getVaid() throws RemoteException {
                // Two parcels are obtained per call, one for the request and one for the reply.
                // Both are recycled in finally, so they are returned even when transact or
                // readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getVaid, obtain, obtain2, 0);
                    // readException rethrows an exception reported by the remote side before the
                    // result is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getOaid, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isSupport() throws RemoteException {
                boolean z = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_isSupport, obtain, obtain2, 0);
                    obtain2.readException();
                    // Any nonzero reply counts as true; only 0 gives false.
                    if (obtain2.readInt() == 0) {
                        z = false;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getAaid() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getAaid, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getUdid() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getUdid, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Returns the same token that each call writes into its request parcel.
             */
            public String getDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }
    }
}
