/*
 * Stand-in for CameraUpdate of the Maps SDK v3 beta (com.google.android.libraries.maps:maps), which
 * no registry here serves. A camera move made by CameraUpdateFactory; GoogleMap.moveCamera and
 * animateCamera apply it to the map's camera.
 */
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        /** The camera after the move, for a map of the given size in pixels (0 when not laid out). */
        CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
