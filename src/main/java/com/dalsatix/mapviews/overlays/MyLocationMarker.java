/*
 * Map marker that follows the device position and turns to show heading. It registers with the
 * application's GPS provider and, in compass mode, with its compass provider. A requested rotation
 * mode is kept apart from the current one: with a compass available and slow movement the compass
 * heading drives rotation, otherwise the GPS bearing does. Its icon is an SVG arrow recoloured to
 * a settings colour and drawn to a bitmap, and getNewMarker must create it so the projection is
 * set before any location arrives.
 */
package com.dalsatix.mapviews.overlays;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;

import com.larvalabs.svgandroid.SVG;
import com.larvalabs.svgandroid.SVGBuilder;
import com.nutiteq.components.MapPos;
import com.nutiteq.geometry.Marker;
import com.nutiteq.projections.Projection;
import com.nutiteq.style.MarkerStyle;
import com.nutiteq.ui.Label;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.gps.CompassListener;
import com.dalsatix.gps.LocationListener;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

public class MyLocationMarker extends Marker implements LocationListener, CompassListener {
	private static final Logger log = LogUtil.getLogger(MyLocationMarker.class);

	private Projection mProjection;

	public static final int ROTATION_MODE_NONE = 0;
	public static final int ROTATION_MODE_COMPASS = 1;
	public static final int ROTATION_MODE_BEARING = 2;

	/**
	 * The requested mode is the user's choice; the current mode is what setLocation picks each fix
	 * and what setBearing checks.
	 */
	private int requestedRotationMode = ROTATION_MODE_COMPASS;
	private int currentRotationMode = requestedRotationMode;

	private MyLocationMarker(MapPos mapPos, Label label, MarkerStyle markerStyle, Object metaData) {
		super(mapPos, label, markerStyle, metaData);
	}

	/**
	 * Swaps a fixed colour in the SVG for markerColor and draws the picture into a 128 by 128 ARGB
	 * bitmap.
	 */
	private static Bitmap createMarkerBitmap(int markerColor){
		Resources resources = MapApplication.getInstance().getResources();

		SVG svg = new SVGBuilder()
				.readFromResource(resources, R.raw.location_arrow_svg)
				.setColorSwap((int)0xFFFF6464, markerColor, true)
				.build();

		Bitmap resultBitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(resultBitmap);
		canvas.drawPicture(svg.getPicture());
		return resultBitmap;
	}

	public void refreshMarkerColor(int newColor) {
		log.debug("MyLocationMarker.refreshMarkerColor");

		Bitmap pointMarker = createMarkerBitmap(newColor);
		MarkerStyle markerStyle = buildMarkerStyle(pointMarker);

		setStyle(markerStyle);
	}

	private static MarkerStyle buildMarkerStyle(Bitmap pointMarker){
		float d = MapApplication.getInstance().getResources().getDisplayMetrics().density;
		float baseSize = UIUtils.getFloat(R.dimen.location_arrow);
		// The dimension value is scaled by screen density, e.g. 20 at density 2 gives 40.
		float size = baseSize * d;
		return MarkerStyle.builder()
				.setBitmap(pointMarker)
				.setAnchorX(0)
				.setAnchorY(0)
				.setOffset2DX(0)
				.setOffset2DY(0)
				.setSize(size)
				.setColor(0xffffffff)
				.build();
	}

	public static MyLocationMarker getNewMarker(Projection projection) {
		// The colour comes from the settings key, falling back to the resource default when none
		// is stored.
		int defaultColor = MapApplication.getInstance().getResources().getColor(R.color.default_locator_color);
		int markerColor = MapApplication.getInstance().getSettingsController().getInt("global.map.locationMarker", defaultColor);
		Bitmap pointMarker = createMarkerBitmap(markerColor);
		MarkerStyle markerStyle = buildMarkerStyle(pointMarker);

		Location loc = MapApplication.getInstance().getGpsProvider().getLocation();
		MapPos initialPos;
		// Without a fix yet, the marker starts at projected longitude 0, latitude 0.
		if (loc != null) {
			initialPos = projection.fromWgs84(loc.getLongitude(), loc.getLatitude());
		} else {
			initialPos = projection.fromWgs84(0, 0);
		}
		
		MyLocationMarker marker = new MyLocationMarker(initialPos, null, markerStyle, null);
		// setLocation projects every fix with this, so it has to be set before the marker is
		// registered for updates.
		marker.mProjection = projection;
		marker.setDisplayOrder(100);
		return marker;
	}

	public void startUpdating() {
		startMonitoringLocation();
		// The compass is only subscribed in compass mode; stopUpdating below removes both
		// listeners whatever the mode.
		if(requestedRotationMode == ROTATION_MODE_COMPASS) {
			startMonitoringBearing();
		}
	}

	public void stopUpdating() {
		stopMonitoringLocation();
		stopMonitoringBearing();
	}

	private void startMonitoringLocation() {
		MapApplication.getInstance().getGpsProvider().addLocationListener(this);
	}

	private void stopMonitoringLocation() {
		MapApplication.getInstance().getGpsProvider().removeLocationListener(this);
	}

	@Override
	public void setLocation(Location location) {
		MapPos newLocation = mProjection.fromWgs84(location.getLongitude(), location.getLatitude());

		if (requestedRotationMode != ROTATION_MODE_NONE) {
			// if the compass is available and the speed is low, use the compass for bearing
			if (MapApplication.getInstance().getCompassProvider().isCompassAvailable() && location.hasSpeed() && location.getSpeed() < 2.235) {
				currentRotationMode = ROTATION_MODE_COMPASS;
			} else {
				currentRotationMode = ROTATION_MODE_BEARING;
				// Rotation runs opposite to bearing: bearing 90 gives rotation 270.
				setRotation(360 - location.getBearing());
			}
		}

		setMapPos(newLocation);
	}

	private void startMonitoringBearing() {
		MapApplication.getInstance().getCompassProvider().addListener(this);
	}

	private void stopMonitoringBearing() {
		MapApplication.getInstance().getCompassProvider().removeListener(this);
	}

	@Override
	public void setBearing(float bearing) {
		float rotation = 360 - bearing;
		// if we are compass rotating and the compass bearing changes, then move the marker
		// but not if the change is too small
		if(currentRotationMode == ROTATION_MODE_COMPASS && Math.abs(getRotation() - rotation) > 2) { 
			setRotation(360 - bearing);			
		}
	}

	public void setRequestedRotationMode(int requestedMode) {
		requestedRotationMode = requestedMode;
		// Setting the current mode too lets compass readings apply before the next location fix
		// re-chooses it.
		currentRotationMode = requestedMode; // update immediately
		
		if(requestedRotationMode == ROTATION_MODE_NONE) {
			setRotation(0);
			// Only the none and compass modes change the compass subscription; bearing mode leaves
			// it as it was.
			stopMonitoringBearing();
		}
		else if(requestedRotationMode == ROTATION_MODE_COMPASS) {
			startMonitoringBearing();
		}
	}
}
