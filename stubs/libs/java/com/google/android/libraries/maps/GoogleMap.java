/*
 * Stand-in for GoogleMap of the Maps SDK v3 beta (com.google.android.libraries.maps:maps), which no
 * registry here serves. The real one is a renderer; this one draws nothing and keeps in memory what
 * is on the map (markers, polylines, polygons), the camera, the listeners and the info window adapter, so that the app's
 * own marker, zone and camera code runs. SupportMapFragment makes it. Only the members the app
 * calls are here.
 */
package com.google.android.libraries.maps;

import android.view.View;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.android.libraries.maps.model.Polygon;
import com.google.android.libraries.maps.model.PolygonOptions;
import com.google.android.libraries.maps.model.Polyline;
import com.google.android.libraries.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    /** Supplies the view of a marker's info window: the whole window, else only its contents. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final List<Marker> markers = new ArrayList<>();
    private int[] padding = new int[4];
    private final List<Polygon> polygons = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private final List<Polyline> polylines = new ArrayList<>();
    private View view;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), CameraUpdateFactory.MIN_ZOOM);
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindow;

    GoogleMap(View view) {
        this.view = view;
    }

    void setView(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, this);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, this);
        polygons.add(polygon);
        return polygon;
    }

    /** Moves at once; the camera idle listener hears of it as a real map does when a move ends. */
    public void moveCamera(CameraUpdate update) {
        // Here the idle listener runs before moveCamera returns; the SDK calls it later on the
        // main thread, once the move has finished.
        applyCamera(update);
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    /** Space the app keeps free of map controls, in pixels; nothing is drawn here, so it is only kept. */
    public void setPadding(int left, int top, int right, int bottom) {
        padding = new int[]{left, top, right, bottom};
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.cameraIdleListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    // ---- stand-in only: called by this stand-in's Marker, Polyline and Polygon, and by the renderer's taps ----

    /** Opens the marker's info window, closing the one open before. */
    public void openInfoWindow(Marker marker) {
        if (infoWindowMarker != null && infoWindowMarker != marker) {
            infoWindowMarker.hideInfoWindow();
        }
        // With no adapter, or when both adapter methods give null, no view is kept, where the SDK
        // shows its default window of title and snippet.
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        infoWindowMarker = marker;
        infoWindow = window;
    }

    /** A tap on the marker, as the renderer reports it: the listener first, else the info window. */
    public void tapMarker(Marker marker) {
        // A false return only opens the info window; the SDK's default also moves the camera to
        // the marker.
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }

    /** A tap on the map away from any marker, as the renderer reports it. */
    public void tapMap(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    /** What the renderer would draw: the markers and polygons on the map now. */
    public List<Marker> markers() {
        return new ArrayList<>(markers);
    }

    public List<Polygon> polygons() {
        return new ArrayList<>(polygons);
    }

    /** Takes a removed marker, polyline or polygon off the map. */
    public void takeOff(Object item) {
        markers.remove(item);
        polylines.remove(item);
        polygons.remove(item);
        if (item == infoWindowMarker) {
            infoWindowMarker = null;
            infoWindow = null;
        }
    }

    private void applyCamera(CameraUpdate update) {
        int width = view != null ? view.getWidth() : 0;
        int height = view != null ? view.getHeight() : 0;
        float density = view != null ? view.getResources().getDisplayMetrics().density : 1f;
        CameraPosition moved = update.move.apply(cameraPosition, width, height, density);
        cameraPosition = moved;
    }
}
