package app.auth;

import android.os.IBinder;
import android.os.IInterface;

// Abstract base class for remote binder proxy implementations.
// Implements IInterface by holding a reference to a remote IBinder
// and its interface descriptor string.
public abstract class RemoteBinderBase implements IInterface {

    /** The remote IBinder handle. */
    public final IBinder binder;

    /**
     * The interface descriptor string of the remote interface.
     */
    public final String descriptor;

    /**
     * No null checks are made; asBinder() returns whatever binder is passed here.
     */
    public RemoteBinderBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Final, so every proxy hands out the binder it was built with.
     */
    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
