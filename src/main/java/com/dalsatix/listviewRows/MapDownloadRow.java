/*
 * Builds one list row for a map source: an icon button that toggles the source's selection and a
 * title line. setMapSource has to be called before the button can be tapped, since the click
 * handler reads mapSource. Unselected sources get an arrow badge drawn onto the icon's top-right
 * corner.
 */
package com.dalsatix.listviewRows;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nutiteq.utils.UnscaledBitmapLoader;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.maps.MapSource;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

class MapDownloadRow {

	private static final Logger log = LogUtil.getLogger(MapDownloadRow.class);
	protected View view;
	
	private TextView line1;
	private TextView line2;
	private ImageButton imageButton;
	private MapSource mapSource;

	public MapDownloadRow() {
		// Inflated with the application context and no parent; the null checks let a layout
		// without these views still produce a row.
		view = LayoutInflater.from(MapApplication.getInstance().getBaseContext()).inflate(R.layout.map_download_row, null);
		if(view != null){
			line1 = (TextView) view.findViewById(R.id.line1);
			line2 = (TextView) view.findViewById(R.id.line2);
			imageButton = (ImageButton) view.findViewById(R.id.icon);
			
			if(imageButton != null){
				imageButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mapSource.setSelected(!mapSource.isSelected());
						// The new sort order is one above the current maximum for the new
						// selection state, so if that maximum is 4 the source gets 5.
						mapSource.setSortOrder(MapApplication.getInstance().getMapsProviderUtils().getMaxSortOrder(mapSource.isSelected()) + 1);
						// A source selected with opacity below 0.01 is raised to 0.5.
						if (mapSource.isSelected() && mapSource.getOpacity() < .01) {
							mapSource.setOpacity(0.5f);
						}
						mapSource.save(true);
					}
				});
			}
		}
	}

	public View getView() {
		return view;
	}

	public void setMapSource(MapSource mapSource) {
		this.mapSource = mapSource;

		Resources resx = MapApplication.getInstance().getResources();
		Bitmap iconBitmap = UnscaledBitmapLoader.decodeResource(resx, mapSource.getIconResource());
		if(iconBitmap != null){
			Bitmap lockBitmap = null;
			if(!mapSource.isSelected()){
				lockBitmap = UnscaledBitmapLoader.decodeResource(resx, R.drawable.up_arrow);
			}

			if(lockBitmap != null){
				// The badge is composed onto a fresh bitmap of the icon's size and config, leaving
				// the decoded icon untouched.
				Bitmap icon = Bitmap.createBitmap(iconBitmap.getWidth(), iconBitmap.getHeight(), iconBitmap.getConfig());
				
				Canvas canvas = new Canvas(icon);
				Matrix lockMatrix = new Matrix();
			    // Shifts the arrow right by the width difference so its right edge meets the
			    // icon's; a 48-px icon and 16-px arrow give x = 32.
			    lockMatrix.postTranslate(icon.getWidth() - lockBitmap.getWidth(), 0);    
			    canvas.drawBitmap(iconBitmap, new Matrix(), null);
			    canvas.drawBitmap(lockBitmap, lockMatrix, null);
			    
			    imageButton.setImageBitmap(icon);
			}else{
				imageButton.setImageBitmap(iconBitmap);
			}
		}

		// The title is set even when the icon failed to decode.
		line1.setText(mapSource.getTitle());
	}
	
	public MapSource getMapSource() {
		return mapSource;
	}
	

}
