package telephony;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the platform's hidden phone-service interface (com.android.internal.telephony.ITelephony),
 * which apps reach through the "phone" binder: only endCall, sent as its binder proxy sends it on
 * Android 5 to 8, the versions where the app takes this path.
 */
public interface ITelephony extends IInterface {
    String DESCRIPTOR = "com.android.internal.telephony.ITelephony";
    /** endCall's place in the platform interface, after dial and call. */
    int TRANSACTION_endCall = IBinder.FIRST_CALL_TRANSACTION + 2;

    boolean endCall() throws RemoteException;

    final class Stub {
        private Stub() {
        }

        public static ITelephony asInterface(final IBinder binder) {
            return new ITelephony() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }

                @Override
                public boolean endCall() throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        binder.transact(TRANSACTION_endCall, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            };
        }
    }
}
