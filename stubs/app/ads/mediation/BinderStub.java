// Stand-in for the Mobile Ads SDK's binder base: a Binder that checks the caller's descriptor and hands each call to dispatchCall.
package app.ads.mediation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the call range are the framework's own (ping, dump, descriptor query).
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchCall(code, data, reply, flags);
    }

    public abstract boolean dispatchCall(int code, Parcel data, Parcel reply, int flags);
}
