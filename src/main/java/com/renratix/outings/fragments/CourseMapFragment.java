/*
 * Shows one hole of a course on a Google map and follows the device location. onStart makes sure
 * both location permissions are granted, asks for them if needed, and finishes the activity if
 * they are refused; only then does it request the map. onMapReady connects a GoogleApiClient,
 * locks the map's gestures and draws the hole. onConnected and every later onLocationChanged pass
 * the position to the host's MapCallback and redraw through onHoleSelected, which clears the map
 * and adds the player marker, hole marker, hazard markers, a line from player to hole and a
 * rotated camera. selectedHoleObject and mCurrentLocation are the state every redraw reads.
 */
package com.renratix.outings.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;
import com.renratix.outings.R;
import com.renratix.outings.interfaces.MapCallback;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.HazardObject;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class CourseMapFragment extends SupportMapFragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback, LocationListener {
    /**
     * curMapTypeIndex indexes this array; at its initial value of 0 the map opens in satellite
     * view.
     */
    private final int[] MAP_TYPES = {GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_NONE};
    private int curMapTypeIndex = 0;

    /* CONSTANTS */
    public static final int ZOOM_PADDING = 1;
    /**
     * Request code sent with the location permission request.
     */
    public static final int REQUEST_CODE_LOCATION_PERMISSION = 101;

    /* LOCATION */
    private GoogleApiClient mGoogleApiClient;
    private Location mCurrentLocation;
    /**
     * Host activity, set in onAttach; it receives every distance update.
     */
    private MapCallback mapCallback;

    private GoogleMap mGoogleMap;

    /**
     * onHoleSelected may run before the map is ready and then only stores the hole here;
     * onMapReady draws it later.
     */
    private HoleObject selectedHoleObject;
    private CourseObject mCourse;
    /**
     * Screen size in pixels, read once in onCreate from the activity's default display.
     */
    int mapHeight, mapWidth;

    /**
     * The course goes into the arguments bundle under "extra_course", so it is kept when the
     * fragment is recreated.
     */
    public static CourseMapFragment newInstance(CourseObject course) {
        CourseMapFragment fragment = new CourseMapFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_course", course);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mapHeight = displayMetrics.heightPixels;
        mapWidth = displayMetrics.widthPixels;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the request code, the result causes both permissions to be checked again; if
        // either is still denied, the host activity is finished.
        if (checkRequiredPermissions()) {
            getMapAsync(this);
        } else {
            Toast.makeText(getActivity(),
                    "Permission required to use this feature.", Toast.LENGTH_SHORT)
                    .show();
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MapCallback, otherwise attaching fails with a RuntimeException.
        if (context instanceof MapCallback) {
            mapCallback = (MapCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both branches ask for coarse and fine location together; the map is requested only once
        // both are granted, either here or in onRequestPermissionsResult.
        if (!checkRequiredPermissions()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                requestPermissions(
                        new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                        },
                        REQUEST_CODE_LOCATION_PERMISSION);

            } else {
                requestPermissions(
                        new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                        },
                        REQUEST_CODE_LOCATION_PERMISSION);
            }
        } else {
            getMapAsync(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnecting here stops location updates; the next onStart requests the map again, and
        // onMapReady builds and connects a new client.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    private boolean checkRequiredPermissions() {
        return ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        // The client is built here, so it exists only after permissions are granted and the map is
        // ready.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();

        initListeners(googleMap);

        if (mGoogleMap != null) {

            mGoogleMap.setMapType(MAP_TYPES[curMapTypeIndex]);
            mGoogleMap.setTrafficEnabled(false);
            // Showing the location layer needs location permission, which was checked before
            // getMapAsync was called.
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // Scroll and zoom gestures are turned off, so the view stays where adjustCamera put
            // it.
            mGoogleMap.getUiSettings().setScrollGesturesEnabled(false);
            mGoogleMap.getUiSettings().setZoomGesturesEnabled(false);
            // Draws a hole that was selected before the map was ready.
            onHoleSelected(selectedHoleObject);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The host gets the new position first; the fix is then stored, so the redraw puts the
        // player marker at it.
        mapCallback.updateDistance(new LatLng(location.getLatitude(), location.getLongitude()));
        mCurrentLocation = location;
        onHoleSelected(selectedHoleObject);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The last known fix may be null; in that case only the periodic request below supplies a
        // position.
        mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mCurrentLocation != null) {
            addStartMarker(getStartLatLng());
            mapCallback.updateDistance(new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()));
        }
        startLocationClientRequest();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * The hole is stored even when nothing can be drawn yet. When both a map and a hole exist, all
     * overlays are cleared and drawn again: the player marker at getStartLatLng, the hole marker
     * at the hole's latitude and longitude, the hazards, a green line from start to hole, and a
     * camera framing the tail and the hole.
     */
    public void onHoleSelected(HoleObject hole) {
        selectedHoleObject = hole;
        int greenColor;
        if (mGoogleMap != null && selectedHoleObject != null) {
            mGoogleMap.clear();

            Log.v("CourseFragment", "Selected Hole:" + selectedHoleObject.getCenterLatitude() + "," + selectedHoleObject.getCenterLongitude());

            LatLng whiteFlag = new LatLng(selectedHoleObject.getLatitude(), selectedHoleObject.getLongitude());
            LatLng startLatLng = getStartLatLng();
            LatLng tailLatLng = new LatLng(selectedHoleObject.getTailLatitude(), selectedHoleObject.getTailLongitude());
            if (startLatLng == null) {
                startLatLng = new LatLng(0.0, 0.0);
            }
            addStartMarker(startLatLng);
            addHoleMarker(whiteFlag);
            showHazards();
            greenColor = ContextCompat.getColor(getActivity(), R.color.green_light);

            drawLine(startLatLng, whiteFlag, greenColor);
            // The camera is framed on the hole's tail rather than the player's position, so it
            // does not follow the player.
            adjustCamera(tailLatLng, whiteFlag);
        }
    }

    /**
     * Draws a straight 7-pixel segment between the two points.
     */
    public void drawLine(LatLng start, LatLng end, int color) {
        mGoogleMap.addPolyline(new PolylineOptions()
                .add(start, end)
                .width(7)
                .color(color));
    }

    public void drawDashedLine(LatLng from, LatLng to, int color) {
        LatLng current = from;
        // Use a vector subtraction to find the distance to move each step
        double latVector = (to.latitude - from.latitude);
        double lonVector = (to.longitude - from.longitude);

        // Arbitrary scaling to reduce the number of steps
        double scale = 8 * mGoogleMap.getCameraPosition().zoom;


        latVector /= scale;
        lonVector /= scale;

        for (int i = 0; i < scale; i++) {
            PolylineOptions option = new PolylineOptions();
            // Every segment after the first starts a quarter step into its step, leaving a 25% gap
            // and a 75% dash; the first step is drawn whole from the origin.
            LatLng start = (i > 0) ? new LatLng(current.latitude + (latVector * .25), current.longitude + (lonVector * .25)) : current;
            option.add(start);
            option.add(new LatLng(current.latitude + latVector, current.longitude + lonVector));
            option.color(color);
            option.width(7);
            mGoogleMap.addPolyline(option);

            // current always moves a full step, so when scale is a whole number the last dash ends
            // at to.
            current = new LatLng(current.latitude + latVector, current.longitude + lonVector);
        }
    }

    /**
     * A null position adds no marker.
     */
    private void addStartMarker(LatLng startLatLng) {
        if (startLatLng != null) {
            MarkerOptions options = new MarkerOptions().position(startLatLng);
            options.title(getAddressFromLatLng(startLatLng));

            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_map_player)));
            mGoogleMap.addMarker(options);
        }
    }

    private void showHazards(){
        // Each hazard becomes a default marker titled "--" at its own coordinates.
        ArrayList<HazardObject> hazards = (ArrayList<HazardObject>) selectedHoleObject.getHazards();
        LatLng latLng;
        MarkerOptions options;
        for(HazardObject hazard:hazards){
            latLng = new LatLng(Double.valueOf(hazard.getLatitude()), Double.valueOf(hazard.getLongitude()));
            options = new MarkerOptions().position(latLng);
            options.title("--");
            mGoogleMap.addMarker(options);
        }
    }

    private void addHoleMarker(LatLng latLng) {
        MarkerOptions options = new MarkerOptions().position(latLng);
        options.title(getAddressFromLatLng(latLng));

        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.map_hole)));
        options.anchor(0.5f, 0.75f); //to Anchor marker to the foot of map
        mGoogleMap.addMarker(options);

    }

    /**
     * start is the hole's tail and end is the flag. If the tail lies due south of the flag, the
     * heading is 0 and the map is not rotated; if the tail lies due east, the heading is -90 and
     * the map turns so the hole still points up the screen.
     */
    private void adjustCamera(LatLng start, LatLng end){
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(start);
        builder.include(end);
        builder.build();

        // The zoom level comes from each hole rather than from the distance between the points.
        Float Zoom = selectedHoleObject.getAndroidZoom();
        LatLng mapCenter = Utils.midPoint(start.latitude, start.longitude, end.latitude, end.longitude);

        float Bearing = (float) SphericalUtil.computeHeading(start, end);
        Log.v("CourseMapFragment","Zoom Level: " + Zoom + ", Target: " + mapCenter + ", Bearing: " + Bearing);

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .zoom(Zoom)
                .target(mapCenter)
                .bearing(Bearing).build();

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        mGoogleMap.animateCamera(cameraUpdate);
    }

    /**
     * Returns the current location when one is known, otherwise the hole's tail; it returns null
     * only when no hole is selected.
     */
    private LatLng getStartLatLng() {
        LatLng startLatLng = null;
        if (selectedHoleObject != null) {
            LatLng whiteFlag = new LatLng(selectedHoleObject.getLatitude(), selectedHoleObject.getLongitude());
            LatLng tailLatLng = new LatLng(selectedHoleObject.getTailLatitude(), selectedHoleObject.getTailLongitude());
            startLatLng = tailLatLng;
            if (mCurrentLocation != null) {
                startLatLng = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
            }
        }
        return startLatLng;
    }

    /**
     * Function to request location update from Google APIs
     *
     * @return Boolean value indicating whether the location request was issued
     */
    private boolean startLocationClientRequest() {
        // Returns false when the client is missing or not yet connected; onConnected calls it once
        // the connection exists.
        boolean locationStarted = false;
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // Create the location request
            LocationRequest locationRequest = LocationRequest.create()
                    .setInterval(500)
                    .setFastestInterval(500)
                    .setSmallestDisplacement(1f)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, locationRequest, this);
            locationStarted = true;
        }
        return locationStarted;
    }

    /**
     * Sends marker, long-press, info-window and map clicks to this fragment.
     */
    private void initListeners(GoogleMap googleMap) {
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnMapLongClickListener(this);
        googleMap.setOnInfoWindowClickListener(this);
        googleMap.setOnMapClickListener(this);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng location) {

    }

    @Override
    public void onMapLongClick(LatLng location) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click, so the map does not run its default behaviour of
        // centring on the marker, and the camera stays where adjustCamera put it.
        marker.showInfoWindow();
        return true;
    }

    private String getAddressFromLatLng(LatLng latLng) {
        Geocoder geocoder = new Geocoder(getActivity());
        String address = "";
        return address;
    }

}
