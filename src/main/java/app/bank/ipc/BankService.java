/*
 * Client side of a Binder interface that checks a token, asks whether the service is enabled, and
 * exchanges byte arrays with a bound service. Stub.asInterface turns an IBinder from a service
 * connection into a BankService. It hands back the in-process object when one is registered under
 * the descriptor, and otherwise wraps the binder in a Proxy. Each Proxy method writes the
 * descriptor token and then its arguments into a Parcel. It then makes a blocking transact call
 * with a fixed code, rethrows any exception the service wrote, and reads the result.
 */
package app.bank.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BankService extends IInterface {
    boolean checkToken(String token) throws RemoteException;

    boolean isEnabled() throws RemoteException;

    byte[] encryptData(byte[] input, String value) throws RemoteException;

    byte[] transformData(byte[] input) throws RemoteException;

    abstract class Stub extends Binder implements BankService {
        public static BankService asInterface(IBinder binder) {
            // A null binder yields null, so callers must check the result before use.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
            // queryLocalInterface returns an object only when the binder lives in this process
            // under the same descriptor; the instanceof check also routes a local object of
            // another type through a Proxy.
            return (localInterface == null || !(localInterface instanceof BankService)) ? new Proxy(binder) : (BankService) localInterface;
        }

        private static final class Proxy implements BankService {
            private IBinder remote;

            Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
                    // The remote side dispatches on the transaction code, so the codes 4, 2, 8 and
                    // 7 must stay in step with the service; flag 0 makes the call wait for the
                    // reply.
                    remote.transact(4, data, reply, 0);
                    // readException must come before the payload because the reply starts with the
                    // exception header; a failure raised in the service is rethrown here.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }


            @Override
            public final byte[] transformData(byte[] input) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
                    data.writeByteArray(input);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            @Override
            public final IBinder asBinder() {
                return remote;
            }


            @Override
            public final boolean checkToken(String token) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
                    data.writeString(token);
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            @Override
            public final byte[] encryptData(byte[] input, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
                    data.writeByteArray(input);
                    data.writeString(value);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
