/*
 * Gives the lock service a binder type; Stub subclasses are both the Binder and the interface.
 */
package com.ralritor.core;

import android.os.Binder;
import android.os.IInterface;

/**
 * The lock monitor's binder interface. It declares no calls: binding only keeps the service up.
 */
public interface ILockService extends IInterface {

    abstract class Stub extends Binder implements ILockService {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
