/*
 * Serves plot points from two parallel lists as an XYSeries, and holds the running state
 * TrackGraphStatUpdater carries between points: the last position and time, totals, the moving
 * average, the largest y value, the track id and an invalid flag. The constructor starts with
 * sentinels -100 and -1 and empty lists, so the first point added adds no distance.
 */
package com.dalsatix.statViews.graphStats;

import com.androidplot.xy.XYSeries;

import java.util.ArrayList;

import app.util3.WeightedMovingAverage;

public final class TrackSeries implements XYSeries {


	public ArrayList<Double> xValues;
	public ArrayList<Double> yValues;
	
	
	@Override
	public int size() {
		return xValues.size();
	}
	
	@Override
	public Number getX(int index) {
		// Indexes past the end read as 0; size comes from xValues alone, so a shorter yValues list
		// yields 0 for the missing y values.
		if(index < xValues.size())
			return xValues.get(index);
		return 0;
	}

	@Override
	public Number getY(int index) {
		if(index < yValues.size())
			return yValues.get(index);
		else return 0;
	}

	@Override
	public String getTitle() {
		return "";
	}
	
	public double lastLatitude;
	public double lastLongitude;
	public long lastTime;
	public double totalDistance;
	public long totalTime;
	public final TrackGraphStat owner;
	public double maxValue;
	public WeightedMovingAverage movingAverage;
	public long trackId;
	public boolean invalid;

	public TrackSeries(final TrackGraphStat owner) {
		this.owner = owner;
		invalid = false;
		lastLatitude = lastLongitude = -100;
		lastTime = -1;
		maxValue = 0;
		trackId = -1;
		xValues = new ArrayList<>();
		yValues = new ArrayList<>();
	}
}
