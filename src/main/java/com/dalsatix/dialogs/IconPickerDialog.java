/*
 * Shows a cancelable dialog with a grid of waypoint icons listed in R.array.waypoint_icons and
 * reports the chosen icon to a listener. onCreateDialog fills an inner ArrayAdapter with the icon
 * file names in array order. The adapter turns each name into an image resource and a tint through
 * ResourceLookup and Waypoint. A click resolves the name the same way and passes the name and id
 * on. The listener may be set at any time before the click, because it is read only then.
 */
package com.dalsatix.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.subviews.NonCrashingDialogFragment;
import com.dalsatix.uiUtil.ResourceLookup;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

public class IconPickerDialog extends NonCrashingDialogFragment {
    public static final Logger logger = LogUtil.getLogger(IconPickerDialog.class);

    public interface OnIconSelectedListener {
        /**
         * Receives the icon file name as driveId and its looked-up resource id as groupPosition.
         */
        public void onIconSelected(IconPickerDialog pickerDialog, String driveId, int groupPosition);
    }

    public OnIconSelectedListener listener;

    public IconAdapter adapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The style is set before super.onCreate so it is in place when the dialog is built.
        setStyle(STYLE_NORMAL, 0);
        super.onCreate(savedInstanceState);
    }

    @Override @NonNull
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View dialogView = LayoutInflater.from(MapApplication.getInstance().getMainActivity())
                .inflate(R.layout.dialog_icon_picker, null);

        // The inflated layout's root must itself be a GridView, or this cast throws
        // ClassCastException.
        final GridView grid = (GridView)dialogView;

        adapter = new IconAdapter(getActivity());
        String[] iconList = getResources().getStringArray(R.array.waypoint_icons);
        for (String icon: iconList) {
            adapter.add(icon);
        }
        grid.setAdapter(adapter);
        final IconPickerDialog picker = this;
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks made before a listener is set do nothing.
                if (listener != null) {
                    String icon = adapter.getItem(position);
                    // The id can be zero or negative when the name has no matching drawable, and
                    // it is passed on unchanged.
                    int resourceId = ResourceLookup.getResourceByImageFileName(icon);
                    listener.onIconSelected(picker, icon, resourceId);
                }

            }

        });

        return new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setCancelable(true)
                .create();
    }

    public void setOnIconSelectedListener(final OnIconSelectedListener listener) {
        this.listener = listener;
    }

    public class IconAdapter extends ArrayAdapter<String> {

        public IconAdapter(final Context context) {
            super(context, 0);
        }

        @Override @NonNull
        public View getView(final int position, final View convertView, final @NonNull ViewGroup parent) {
            // A recycled view is reused as it is; only a new view gets its scale type and size
            // set.
            ImageView imageView = null;
            if (convertView == null) {
                imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // 40 dp in pixels, for example 80 px at density 2.0, is used as both the width and
                // the height of each cell.
                final int padding = (int)(40 * MapApplication.getInstance().getResources().getDisplayMetrics().density);
                imageView.setLayoutParams(new AbsListView.LayoutParams(padding, padding));
            }
            else {
                imageView = (ImageView)convertView;
            }
            String iconName = getItem(position);
            int icon = ResourceLookup.getResourceByImageFileName(iconName);
            // A failed lookup is logged with the icon name.
            if (icon <= 0) {
                logger.error("Couldn't find icon: " + iconName);
            }
            imageView.setImageResource(icon);
            // The tint is chosen from the icon name, separately from the resource lookup.
            imageView.setImageTintList(Waypoint.getWaypointIconTint(iconName));

            return imageView;
        }

    }
}
