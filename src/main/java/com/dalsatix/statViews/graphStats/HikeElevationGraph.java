/*
 * Line graph stat whose constructors set both axis selectors to 1 after the parent constructor,
 * and whose newInstance returns a fresh graph with the caller's wide flag.
 */
package com.dalsatix.statViews.graphStats;

public class HikeElevationGraph extends TrackGraphStat {

	public HikeElevationGraph() {
		// Defaults to the narrow layout by passing false to the main constructor.
		this(false);
	}
	
	public HikeElevationGraph(boolean isWideGraph) {
		super(isWideGraph);
		xAxis = 1;
		yAxis = 1;

	}
	
	@Override
	public HikeElevationGraph newInstance(boolean isWideGraph) {
		return new HikeElevationGraph(isWideGraph);
	}

	@Override
	public String getTitleString() {
		return null;
	}

}
