/*
 * Two-state value telling whether a connection is currently up or down.
 */
package com.fentetix.bolt.domain.model;

public enum ConnectionState {
    Connected,
    Disconnected
}
