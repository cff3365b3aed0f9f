/*
 * Two marker kinds, Device and Market; the enum has no fields or methods.
 */
package com.fentetix.bolt.enums;

public enum MarkerType {
    Device,
    Market
}
