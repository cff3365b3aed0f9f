/*
 * Two plain constants naming a lock or an unlock choice.
 */
package com.fentetix.bolt.presentation.main.rentals.list;

public enum LockAction {
  LOCK, UNLOCK
}
