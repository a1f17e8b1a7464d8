/*
 * Exposes a string key-value state store, a read-only config lookup and reset and flush operations
 * as a Binder service that other processes can call. Stub is the receiving side: each incoming
 * transaction code is mapped to one of the five interface methods, which a concrete subclass
 * implements. For each call, onTransact checks the interface token, reads string arguments from
 * the data parcel in order, runs the method, and writes a no-exception header followed by any
 * result into the reply.
 */
package mtopsdk.xstate.remote;

import android.os.IBinder;

/**
 * Description: xstate aidl interface, This interface describes
 * provides services
 */
public interface IXState extends android.os.IInterface
{
    String getState(String key) throws android.os.RemoteException;

    String  getConfig(String key) throws android.os.RemoteException;

    void    setState(String key, String value) throws android.os.RemoteException;

    void    reset() throws android.os.RemoteException;

    void    flush() throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements IXState
    {
        /**
         * Callers must write this exact string as the interface token, or enforceInterface rejects
         * the call.
         */
        private static final java.lang.String DESCRIPTOR = "mtopsdk.xstate.aidl.IXState";
        /**
         * Codes are consecutive offsets from FIRST_CALL_TRANSACTION, so the calling side must use
         * the same numbering; reordering them would send calls to the wrong method.
         */
        static final int TRANSACTION_getState = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getConfig = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setState = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_reset = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_flush = IBinder.FIRST_CALL_TRANSACTION + 4;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub()
        {
            // Registering under DESCRIPTOR lets a same-process queryLocalInterface with this token
            // return this object directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getState:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String  result = this.getState(data.readString());
                    // The no-exception header must come before the result, because the caller
                    // reads it first.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getConfig:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String  result = this.getConfig(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_setState:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first string read is the key
                    // and the second is the value.
                    setState(data.readString(),data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reset:
                {
                    data.enforceInterface(DESCRIPTOR);
                    reset();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_flush:
                {
                    data.enforceInterface(DESCRIPTOR);
                    flush();
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

    }
}
