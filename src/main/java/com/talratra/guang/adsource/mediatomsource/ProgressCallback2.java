package com.talratra.guang.adsource.mediatomsource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ProgressCallback2 extends IInterface {

    /**
     * A concrete stub class that doesn't do anything.
     */
    class NoOpProgressCallback implements ProgressCallback2 {
        @Override
        public void complete(String result) throws RemoteException {
            // Do nothing.
        }

        @Override
        public void setProgressData(String progressData) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements ProgressCallback2 {
        private static final String DESCRIPTOR = StringHelper.fetchValue("");

        public static final int TRANSACTION_complete = IBinder.FIRST_CALL_TRANSACTION + 0;
        public static final int TRANSACTION_setProgressData = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, StringHelper.fetchValue(""));
        }

        /**
         * Cast an IBinder object into a ProgressCallback2 interface,
         * generating a proxy if needed.
         */
        public static ProgressCallback2 asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ProgressCallback2))) {
                return ((ProgressCallback2) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_complete: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.complete(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setProgressData: {
                    data.enforceInterface(descriptor);
                    String progressData = data.readString();
                    this.setProgressData(progressData);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ProgressCallback2 {
            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return StringHelper.fetchValue("");
            }

            @Override
            public void complete(String result) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringHelper.fetchValue(""));
                    _data.writeString(result);
                    boolean _status = remote.transact(Stub.TRANSACTION_complete, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().complete(result);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setProgressData(String s) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringHelper.fetchValue(""));
                    _data.writeString(s);
                    boolean _status = remote.transact(Stub.TRANSACTION_setProgressData, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {

                        Stub.getDefaultImpl().setProgressData(s);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static ProgressCallback2 sDefaultImpl;
        }

        public static boolean setDefaultImpl(ProgressCallback2 impl) {
            // The default implementation can only be set once.
            if (Stub.Proxy.sDefaultImpl != null) {
                return false;
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ProgressCallback2 getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    public void complete(String result) throws RemoteException;

    public void setProgressData(String s) throws RemoteException;
}
