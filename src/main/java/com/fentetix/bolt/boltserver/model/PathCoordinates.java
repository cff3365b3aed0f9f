package com.fentetix.bolt.boltserver.model;

import java.util.ArrayList;

/**
 * The path of a ride: its points in order (a JSON array).
 */
public class PathCoordinates extends ArrayList<Coordinate> {
}
