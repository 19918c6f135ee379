/*
 * Gives a bound service a Binder that is also the interface itself: RemoteStub answers asBinder
 * with itself and defines no transactions.
 */
package com.ralritor.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The interface the keep-alive service hands to its clients; it declares no calls.
 */
public interface RemoteInterface extends IInterface {

    /** The local binder side. */
    class RemoteStub extends Binder implements RemoteInterface {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
