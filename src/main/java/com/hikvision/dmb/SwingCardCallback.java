/*
 * Binder interface that delivers a card number string to a callback, which may live in another
 * process. Stub is the receiving side: an implementation supplies getInfo, and onTransact unpacks
 * each incoming call and invokes it. Proxy is the sending side: it packs the string into a parcel
 * and transacts to the remote binder. asInterface chooses between the two, so a caller holds a
 * SwingCardCallback either way.
 */
package com.hikvision.dmb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SwingCardCallback extends IInterface {
    void getInfo(String cardNum) throws RemoteException;

    abstract class Stub extends Binder implements SwingCardCallback {
        private static final String DESCRIPTOR = "com.hikvision.dmb.SwingCardCallback";
        static final int TRANSACTION_getInfo = Binder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static SwingCardCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // In the same process the local Stub is returned and calls go straight to it
                // without parceling; otherwise a Proxy wraps the binder.
                return iin != null && iin instanceof SwingCardCallback ? (SwingCardCallback) iin : new Stub.Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getInfo: {
                    // Rejects a parcel that does not start with this DESCRIPTOR token, which Proxy
                    // writes first; the string is then read in the order Proxy wrote it.
                    data.enforceInterface(DESCRIPTOR);
                    String info = data.readString();
                    this.getInfo(info);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements SwingCardCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void getInfo(String info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(info);
                    // Flags 0 makes the call synchronous, so the caller blocks until the remote
                    // getInfo returns, and readException rethrows any exception recorded in the
                    // reply.
                    mRemote.transact(Stub.TRANSACTION_getInfo, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels came from the pool through obtain and are recycled in finally,
                    // so they go back even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
