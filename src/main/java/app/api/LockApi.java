/*
 * Declares two lock commands, each a Completable carrying no result.
 */
package app.api;

import io.reactivex.Completable;

public interface LockApi {
    Completable setLockState(String setLockState, int intVal);
    Completable lockDevice(String lockDevice);

}
