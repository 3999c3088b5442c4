package com.talratra.guang.adsource.mediatomsource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteBidService extends IInterface {
    void cancel(String sdkToken) throws RemoteException;

    boolean isReady(String sdkToken) throws RemoteException;

    void register(String sdkToken) throws RemoteException;

    void fetchWithCallback(String posId, String sdkToken, String extraParam, ProgressCallback2 callback) throws RemoteException;

    String query(String posId, String sdkToken, String extraParam) throws RemoteException;

    void unregister(String sdkToken) throws RemoteException;

    abstract class RemoteStub extends Binder implements RemoteBidService {
        public static final int TRANSACTION_isReady = 1;
        public static final int TRANSACTION_register = 2;
        public static final int TRANSACTION_cancel = 3;
        public static final int TRANSACTION_unregister = 4;
        public static final int TRANSACTION_query = 5;
        public static final int TRANSACTION_fetchWithCallback = 6;
        private static final String DESCRIPTOR = StringHelper.fetchValue("");

        public RemoteStub() {
            this.attachInterface(this, StringHelper.fetchValue(""));
        }

        public static RemoteBidService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (RemoteBidService) (iin != null && iin instanceof RemoteBidService ? (RemoteBidService) iin : new RemoteProxy(obj));
            }
        }

        public static RemoteBidService getDefaultImpl() {
            return RemoteProxy.defaultImpl;
        }

        public static boolean setDefaultImpl(RemoteBidService impl) {
            if (RemoteProxy.defaultImpl == null && impl != null) {
                RemoteProxy.defaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            String sdkToken;
            String posId;
            String extraParam;
            switch (code) {
                case 1:
                    data.enforceInterface(descriptor);
                    sdkToken = data.readString();
                    boolean ready = isReady(sdkToken);
                    reply.writeNoException();
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    register(data.readString());
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    cancel(data.readString());
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    unregister(data.readString());
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    posId = data.readString();
                    sdkToken = data.readString();
                    extraParam = data.readString();
                    String result = query(posId, sdkToken, extraParam);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                case 6:
                    data.enforceInterface(descriptor);
                    posId = data.readString();
                    sdkToken = data.readString();
                    extraParam = data.readString();
                    ProgressCallback2 callback = ProgressCallback2.Stub.asInterface(data.readStrongBinder());
                    fetchWithCallback(posId, sdkToken, extraParam, callback);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public static class RemoteProxy implements RemoteBidService {
            public static RemoteBidService defaultImpl;
            private IBinder remote;

            public RemoteProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return StringHelper.fetchValue("");
            }

            public boolean isReady(String sdkToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean ready;
                delegated:
                {
                    try {
                        _data.writeInterfaceToken(StringHelper.fetchValue(""));
                        _data.writeString(sdkToken);
                        if (!remote.transact(1, _data, _reply, 0) && RemoteStub.getDefaultImpl() != null) {
                            ready = RemoteStub.getDefaultImpl().isReady(sdkToken);
                            break delegated;
                        }

                        _reply.readException();
                        ready = _reply.readInt() != 0;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }

                    return ready;
                }

                return ready;
            }

            public void register(String sdkToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringHelper.fetchValue(""));
                    _data.writeString(sdkToken);
                    if (remote.transact(2, _data, _reply, 0) || RemoteStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    RemoteStub.getDefaultImpl().register(sdkToken);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void cancel(String sdkToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringHelper.fetchValue(""));
                    _data.writeString(sdkToken);
                    if (remote.transact(3, _data, _reply, 0) || RemoteStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    RemoteStub.getDefaultImpl().cancel(sdkToken);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void unregister(String sdkToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringHelper.fetchValue(""));
                    _data.writeString(sdkToken);
                    if (remote.transact(4, _data, _reply, 0) || RemoteStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    RemoteStub.getDefaultImpl().unregister(sdkToken);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String query(String posId, String sdkToken, String extraParam) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringHelper.fetchValue(""));
                    _data.writeString(posId);
                    _data.writeString(sdkToken);
                    _data.writeString(extraParam);
                    if (!remote.transact(5, _data, _reply, 0) && RemoteStub.getDefaultImpl() != null) {
                        return RemoteStub.getDefaultImpl().query(posId, sdkToken, extraParam);
                    } else {
                        _reply.readException();
                        return _reply.readString();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void fetchWithCallback(String posId, String sdkToken, String extraParam, ProgressCallback2 callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringHelper.fetchValue(""));
                    _data.writeString(posId);
                    _data.writeString(sdkToken);
                    _data.writeString(extraParam);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (!remote.transact(6, _data, _reply, 0) && RemoteStub.getDefaultImpl() != null) {
                        RemoteStub.getDefaultImpl().fetchWithCallback(posId, sdkToken, extraParam, callback);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    class DefaultRemoteService implements RemoteBidService {
        public void cancel(String sdkToken) throws RemoteException {
        }

        public boolean isReady(String sdkToken) throws RemoteException {
            return false;
        }

        public void unregister(String sdkToken) throws RemoteException {
        }

        public void register(String sdkToken) throws RemoteException {
        }

        public String query(String posId, String sdkToken, String extraParam) throws RemoteException {
            return null;
        }

        public void fetchWithCallback(String posId, String sdkToken, String extraParam, ProgressCallback2 callback) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
