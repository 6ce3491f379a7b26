/*
 * Builds one list row whose slider sets the radar overlay's opacity through the shared
 * RadarController and whose icon shows that opacity. Dragging dims the icon at once but only
 * pushes alpha to the controller and map when it moves more than 0.1 from the last applied value;
 * releasing always commits the value. updateMap then adds, removes or restyles the radar layer
 * around a 0.1 visibility threshold. The row stores itself as the view's tag.
 */
package com.dalsatix.listviewRows;

import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.mapUtil.RadarController;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

public class RadarRow {

	static final Logger log = LogUtil.getLogger(RadarRow.class);
	
	protected RadarController mRadarController;
	protected View mView;
	private ImageView mImageView;

	protected SeekBar alphaSlider;
	private float currentAlpha;
	
	public RadarRow(RadarController radarController) {
		mRadarController = radarController;
		// Inflated with no parent; if inflation yields null, the constructor stops and leaves
		// every other field unset.
		mView  = LayoutInflater.from(MapApplication.mainApplication.getBaseContext()).inflate(R.layout.radar_row, null);
		if (mView == null) {
			return;
		}
		currentAlpha = mRadarController.getAlpha();
		mImageView = (ImageView) mView.findViewById(R.id.icon);
		setImageViewAlpha(currentAlpha);
		alphaSlider = (SeekBar) mView.findViewById(R.id.seekBar);
		if (alphaSlider == null) {
			mView.setTag(this);
			return;
		}
		// The slider runs 0 to 100 for alpha 0 to 1, so alpha 0.35 shows as 35.
		alphaSlider.setProgress((int) (currentAlpha * 100));
		
		alphaSlider.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) 
            {
              // Keeps ancestor views from intercepting the drag; returning false still lets the
              // SeekBar handle the event itself.
              alphaSlider.getParent().requestDisallowInterceptTouchEvent(true);
              return false;
            }
        });
        
		alphaSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// if this isn't user-driven, ignore it.
				if (!fromUser) {
					return;
				}
				
				float newProgress = (float)progress / (float)100.0;

				setImageViewAlpha(newProgress);
				
				// Throttles map updates during a drag: from 0.5, progress 57 gives 0.57, a gap of
				// 0.07, so only the icon changes.
				if (Math.abs(currentAlpha - newProgress) > .1) {
					mRadarController.setAlpha(newProgress);
					currentAlpha = newProgress;
					updateMap();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				float newProgress = (float)seekBar.getProgress() / (float)100.0;

				mRadarController.setAlpha(newProgress);
				currentAlpha = newProgress;
				
				updateMap();
				
				// Warns only when the radar is visible (above 0.01) but the map is zoomed in past
				// the controller's maximum zoom.
				if (newProgress > .01 && 
						MapApplication.mainApplication.getMainActivity().getMainMap().mapView != null &&
						MapApplication.mainApplication.getMainActivity().getMainMap().mapView.getZoom() > mRadarController.getMaxZoom()) {
					UIUtils.showDefaultToast(R.string.zoom_out_to_see_radar_toast);
				}
			}
			
		});
		mView.setTag(this);
	}
	
	private void updateMap() {
		// if we're bumping the radar from invisible to visible, and the radar's not
		// already on the map, we need to refresh the layers.
		//
		// likewise, if we're setting the radar from visible to invisible, this will 
		// remove the layer.
		try {
			// At alpha 0.1 or more with no radar layer on the map, the full layer set is rebuilt;
			// below 0.1 the layer is removed; otherwise alpha is reapplied.
			if (currentAlpha >= .1 && (mRadarController.getCurrentSource() == null || !MapApplication.mainApplication
					.getMainActivity().getMainMap().mapView.getLayers().getAllLayers().contains(mRadarController.getCurrentSource()))) {
				MapApplication.mainApplication
						.getMainActivity().getMainMap()
						.currentMapBehavior.setLayers();
			} else {
				if (currentAlpha < .1) {
					if (mRadarController.getCurrentSource() != null) {
						MapApplication.mainApplication
							.getMainActivity().getMainMap()
							.mapView.getLayers().removeLayer(mRadarController.getCurrentSource());
					}
				} else {
					mRadarController.setAlpha(currentAlpha);
				}
			}
		} catch (Exception e) {
			// Any failure, such as an absent map view, is logged and swallowed so the slider keeps
			// working.
			log.error("", e);
		}
	}

	private void setImageViewAlpha(float alpha) {
		// Maps alpha 0 to 1 onto icon opacity 0.5 to 1, so alpha 0.4 gives 0.7.
		ViewCompat.setAlpha(mImageView, .5f + (0.5f * alpha));
	}
	
	public View getView() {
		return mView;
	}
}
