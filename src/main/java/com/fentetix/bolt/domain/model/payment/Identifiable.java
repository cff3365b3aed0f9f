package com.fentetix.bolt.domain.model.payment;

import java.io.Serializable;

/**
 * Object with unique identifier.
 */
public interface Identifiable extends Serializable {

    /**
     * Unique identifier.
     */
    String getId();
}
