/*
 * Binds photo cursor rows into saved-list rows. Each bind builds a Photo from the current cursor
 * row and shows its name as the title. The summary is a date, extended with the distance from the
 * current GPS fix when both positions are known. The photo's thumbnail is shown when its file
 * exists. getObjectIdFromCursor reads the _id column, which the list uses to identify a photo.
 */
package com.dalsatix.activities.savedLists;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.view.View;

import com.dalsatix.locations.Photo;
import com.dalsatix.uiUtil.SavedListRow;
import com.dalsatix.util.DateUtils;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.UnitUtils;

import java.io.File;

/*
 * Implementation for photo rows in SavedList.
 */
class PhotoSavedListAdapter extends BaseSavedListAdapter<Photo> {
	

    PhotoSavedListAdapter(Context context, Cursor c) {
       super(context, c);
    }

	@Override
	public Photo getRealItem(int position) {
        Cursor cursor = (Cursor)getItem(position);
        return new Photo(cursor);
	}

	@Override
	public String getObjectType() {
		return Photo.OBJECT_TYPE;
	}

	@Override
	public long getObjectIdFromCursor(Cursor cursor) {
		// getColumnIndexOrThrow throws IllegalArgumentException if the query left out _id.
		return cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
	}


	@Override
	public void setColumns(Cursor cursor) {};


	@Override
	public SavedListRow savedListRow(View view) {
		return new PhotoSavedListRow(view);
	}


	/*
	 * Based on layout objects for this row, set the text etc.
	 */
	private class PhotoSavedListRow extends SavedListRow {

		PhotoSavedListRow(View view) {
			super(view);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			SavedListRow listRow = (SavedListRow)view.getTag();
			
			Photo photo = new Photo(cursor);
						
			listRow.setTitle(photo.getName());

			String summary = DateUtils.dateOnlyString(photo.getTime());
			
			Location currentLocation = app().getGpsProvider().getLocation();
			// Distance is added only when the photo has a location and the device fix passes
			// GeoMath.isValidLocation; otherwise the summary is the date alone.
			if (photo.getLocation() != null && GeoMath.isValidLocation(currentLocation)) {
				summary += " - " + UnitUtils.getDistanceAwayString(
						currentLocation, photo.getLocation());
			}
			listRow.setSummary(summary);

			File thumbnailFile = photo.getThumbnailFile();
			if (thumbnailFile.exists()) {
				BitmapFactory.Options bmOptions = new BitmapFactory.Options();
				Bitmap bitmap = BitmapFactory.decodeFile(photo.getThumbnailFile().getAbsolutePath(), bmOptions);
				listRow.setIcon(bitmap);
			} else {
				// Row views are reused, so clearing keeps the previous photo's thumbnail from
				// showing on a row without one.
				listRow.clearMainIcon();
			}
		}


	}

}
