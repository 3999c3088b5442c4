/*
 * Defines a one-method Binder callback that carries MessageSnapshot objects between processes. The
 * sender wraps the remote IBinder in FileDownloadIPCCallbackProxy and calls onMessage, which
 * parcels the snapshot and sends a one-way transaction. The receiver extends
 * FileDownloadIPCCallbackStub, whose onTransact rebuilds the snapshot and calls its own onMessage.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface IFileDownloadIPCCallback extends IInterface {
    void onMessage(MessageSnapshot snapshot) throws RemoteException;

    abstract class FileDownloadIPCCallbackStub extends Binder implements IFileDownloadIPCCallback {

        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";

        public FileDownloadIPCCallbackStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IFileDownloadIPCCallback interface, generating a proxy if needed.
         */
        public static IFileDownloadIPCCallback asInterface(IBinder obj) {
            // Null gives null; a same-process stub, found through the descriptor registered in the
            // constructor, is returned as is, and any other binder gets a proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IFileDownloadIPCCallback))) {
                return ((IFileDownloadIPCCallback) iin);
            }
            return new FileDownloadIPCCallbackStub.FileDownloadIPCCallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    com.liulishuo.filedownloader.message.MessageSnapshot _arg0;
                    // A leading int says whether a snapshot follows: non-zero reads one with its
                    // CREATOR, zero delivers null, matching the proxy's 1 or 0.
                    if ((0 != data.readInt())) {
                        _arg0 = com.liulishuo.filedownloader.message.MessageSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // Nothing is written to reply because the proxy sends one-way with no reply
                    // parcel.
                    this.onMessage(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Both sides use this code for onMessage; it is the first transaction code Binder leaves
         * for user calls.
         */
        public static final int TRANSACTION_onMessage = (IBinder.FIRST_CALL_TRANSACTION);

        public static class FileDownloadIPCCallbackProxy implements IFileDownloadIPCCallback {
            private IBinder remote;

            public FileDownloadIPCCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onMessage(MessageSnapshot snapshot) throws RemoteException {
                // Only one parcel is needed since no reply is expected; finally recycles it even
                // if writing or transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((snapshot != null)) {
                        _data.writeInt(1);
                        snapshot.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY makes transact return without waiting, so this call neither
                    // blocks on nor sees exceptions from the remote onMessage.
                    remote.transact(FileDownloadIPCCallbackStub.TRANSACTION_onMessage, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
