/*
 * Shows a dialog that asks for a saved route's name and can also offer map layers and extras to
 * download for offline use at a chosen resolution. Callers configure the fragment through the
 * chained setters and then call show. show either displays it at once or, when given a progress
 * message, shows a spinner and submits a setup task on the disk executor. onCreate builds the
 * adapters and reads free space, and onCreateDialog inflates the views and checks the radio button
 * that matches the current max zoom. Selection changes go through updateTotalSize, which
 * recomputes the estimate against free space. The downloader, listener and resolution table are
 * static, so every instance shares them.
 */
package com.dalsatix.subviews;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mapbox.maps.CoordinateBounds;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.locations.Track;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.uiUtil.SeparatedListAdapter;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.MapDownloadCreator;
import com.dalsatix.util.StringUtils;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.internal.Preconditions;

import java.io.File;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

import unnamed.BaseDialogFragment;
import unnamed.CancelClickListener;
import unnamed.DownloaderSetupTask;
import unnamed.ProgressDismissCallback;
import unnamed.ResolutionClickListener;
import unnamed.SaveClickListener;
import unnamed.SourceRowClickListener;
import unnamed.SourceSwitchClickListener;
import unnamed.TitleClickListener;

@AndroidEntryPoint
public class SaveRouteDialog extends BaseDialogFragment implements OfflineExtrasAdapterDialog {
    public static final Logger logger = LogUtil.getLogger(SaveRouteDialog.class);
    /**
     * Static, so calling setNameDialogListener on any instance replaces the listener for every
     * SaveRouteDialog.
     */
    public static SaveRouteDialog.RouteDialogListener nameDialogListener;
    public ArrayAdapter<String> suggestionAdapter;
    /**
     * Kept so that suggestions given before onCreate still reach the adapter, which onCreate fills
     * from this list.
     */
    public List<String> suggestions;
    public ListView mapList;
    public SaveRouteDialog.MapSourceAdapter mapSourceAdapter;
    /**
     * Both resource ids use -1 to mean not set, and onCreateDialog applies only values other than
     * -1.
     */
    @StringRes public int barTitleResourceId = -1;
    @StringRes public int titleLabelResourceId = -1;
    /**
     * Run once at the end of onCreateDialog, after the views are configured. show sets it to a
     * ProgressDismissCallback that wraps its progress dialog.
     */
    public Runnable createCallback;
    /**
     * downloadEnabled and downloadOnly are kept consistent by their setters: download-only forces
     * download on, and disabling download clears download-only.
     */
    public boolean downloadEnabled = true;
    public boolean downloadOnly = false;
    @Nullable
    public static MapDownloadCreator downloadCreator;
    public AutoCompleteTextView titleEdit;
    public TextView totalSizeView;
    /**
     * Captured in onCreateDialog so that updateTotalSize can restore the normal color after
     * showing red.
     */
    private ColorStateList defaultTotalSizeColors;
    public boolean downloadSources = true;
    /**
     * Stays 0 when the SavedMaps directory is unavailable, which makes any non-zero estimate show
     * red.
     */
    public long freeSpaceBytes = 0;
    // Resolution radio button id -> max zoom level to download.
    public static SparseIntArray resolutions =
            new SparseIntArray(4) {
                {
                    // Zoom 0 marks the no-download choice. When getSelectedMaxZoom returns 0,
                    // every layer row is disabled and getDownloadSources returns false.
                    append(R.id.no_download, 0);
                    append(R.id.high_resolution, 16);
                    append(R.id.medium_resolution, 15);
                    append(R.id.low_resolution, 13);
                }
            };
    public SeparatedListAdapter listAdapter;
    @Inject public OfflineExtrasAdapterFactory offlineExtrasAdapterFactory;
    /**
     * Created only when download is enabled. updateTotalSize reads it under the same condition.
     */
    public OfflineExtrasAdapter extrasAdapter;
    public String title;
    @Inject public MapApplication app;
    @Inject public OfflineRoutingFeature offlineRoutingFeature;
    @Inject public TerrainFeature terrainFeature;

    public static SaveRouteDialog show(
            Context context,
            final Track track,
            int progressMessageID,
            SaveRouteDialog.RouteDialogListener listener,
            SaveRouteDialog dialog) {
        // Uses the track's own bounds as the download area.
        return show(context, track, track.getTrackBounds(), progressMessageID, listener, dialog);
    }

    public static SaveRouteDialog show(
            Context context,
            final Track track,
            CoordinateBounds bounds,
            int progressMessageId,
            SaveRouteDialog.RouteDialogListener listener,
            SaveRouteDialog dialog) {
        MapApplication app = MapApplication.getInstance();

        // A progress message id of 0 means show at once. Any other id shows a progress spinner
        // while the downloader is prepared on the disk executor.
        final boolean async = (progressMessageId != 0);

        dialog.setNameDialogListener(listener);

        if (async) {
            ProgressDialog progress = UIUtils.showProgress(progressMessageId, R.string.preparing_options, context);
            // Set before the task is submitted, so it is already in place when the task starts.
            dialog.setCreateCallback(new ProgressDismissCallback(progress));
            app.getThreadPoolExecutors().submitDisk(new DownloaderSetupTask(app, track, bounds, dialog));
        } else {
            // Synchronous path: shows through the main activity's fragment manager under the tag
            // saveRouteDialog, allowing state loss.
            dialog.showAllowingStateLoss(
                    app.getMainActivity().getSupportFragmentManager().beginTransaction(), "saveRouteDialog");
        }

        return dialog;
    }

    public static SaveRouteDialog show(
            final Track track,
            int progressMessageId,
            SaveRouteDialog.RouteDialogListener listener,
            SaveRouteDialog dialog) {
        // Passes a null context, which only the async path hands on to UIUtils.showProgress.
        return show(null, track, progressMessageId, listener, dialog);
    }

    public static SaveRouteDialog show(
            final Track track,
            CoordinateBounds bounds,
            int progressMessageId,
            SaveRouteDialog.RouteDialogListener listener,
            SaveRouteDialog dialog) {
        return show(null, track, bounds, progressMessageId, listener, dialog);
    }

    public final SaveRouteDialog setSourcesVisible(boolean isVisible) {
        // Does nothing when the state is unchanged. The field starts as true, so a first call with
        // true has no effect.
        if (isVisible != downloadSources) {
            downloadSources = isVisible;
            int sourceVisibility = isVisible ? View.VISIBLE : View.GONE;
            // Shows or hides the layer list and the total size together.
            UIUtils.setVisibility(sourceVisibility, mapList, totalSizeView);
        }

        return this;
    }

    public boolean getDownloadSources() {
        // With the no-download resolution (zoom 0), this is false even when the sources section is
        // visible.
        return downloadSources && getSelectedMaxZoom() > 0;
    }

    @Override
    public @NotNull MapDownloadCreator getDownloader() {
        // Throws NullPointerException when setDownloader has not been called.
        Preconditions.checkNotNull(downloadCreator);
        return downloadCreator;
    }

    @Override
    public short getSelectedMaxZoom() {
        MapDownloadCreator creator = downloadCreator;
        // Without a downloader, the default is the table's medium entry, which is 15 with the
        // built-in table.
        return creator != null
                ? creator.getSelectedMaxZoom()
                : (short) resolutions.get(R.id.medium_resolution);
    }

    public String getTitle() {
        return titleEdit.getText() == null ? null : titleEdit.getText().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // STYLE_NORMAL with theme 0 uses the default dialog theme.
        setStyle(STYLE_NORMAL, 0);

        // Starts from the user-visible sources and keeps only those the controller treats as
        // downloadable.
        List<MapSource> mapSources = MapSourceController.Companion.filterDownloadableMapSources(app.getMapSourceController().getUserVisibleSources());
        if (downloadEnabled) {
            // Built first because the extras section added below takes this adapter.
            extrasAdapter = offlineExtrasAdapterFactory.create(SaveRouteDialog.this);
        }
        // If the comparator breaks its contract, sort throws IllegalArgumentException. The error
        // is reported and the dialog continues with the list in whatever order it is left.
        try {
            Collections.sort(mapSources, MapDownloadDialog.SourceComparator.Companion.getSORTER());
        } catch (IllegalArgumentException e) {
            LogUtil.crashLibrary(e);
            logger.error("Failed to sort sources.", e);
        }
        // Download-only mode has no name field, so no suggestion adapter is built.
        if (!downloadOnly) {
            suggestionAdapter =
                    new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item);
            if (suggestions != null) {
                suggestionAdapter.addAll(suggestions);
            }
        }
        if (downloadEnabled) {
            mapSourceAdapter =
                    new SaveRouteDialog.MapSourceAdapter(getContext(), R.layout.map_download_row, mapSources);
            listAdapter = new SeparatedListAdapter(getContext());
            // The extras section appears only if offline routing or terrain is enabled. The layers
            // section is always added.
            if (offlineRoutingFeature.isEnabled() || terrainFeature.isEnabled())
                listAdapter.addSection(app.getString(R.string.extras), extrasAdapter);
            listAdapter.addSection(app.getString(R.string.layers), mapSourceAdapter);

            // Free space is measured on the SavedMaps directory. When the directory can't be
            // obtained, the user is told storage is unavailable and freeSpaceBytes stays 0.
            File base = app.getFileUtil().getSubDirInAppDir("SavedMaps");
            if (base == null) {
                UIUtils.showDefaultToast(R.string.error_sd_not_available);
            } else {
                freeSpaceBytes = FileUtil.getFreeSpace(base.getAbsolutePath());
            }
        }
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(app.getMainActivity());
        View view = inflater.inflate(R.layout.dialog_save_route, null);
        TextView titleView = (TextView) inflater.inflate(R.layout.dialog_save_route_title, null);
        TextView titleLabel = (TextView) view.findViewById(R.id.title_label);
        totalSizeView = (TextView) view.findViewById(R.id.total_size);
        // Saved before any red is applied so the original colors can be restored.
        defaultTotalSizeColors = totalSizeView.getTextColors();
        titleEdit = (AutoCompleteTextView) view.findViewById(R.id.title);
        mapList = (ListView) view.findViewById(R.id.maplist);
        // Download-only mode hides the name field and its label.
        if (downloadOnly) {
            UIUtils.hide(titleEdit, titleEdit);
            UIUtils.hide(view, R.id.title_label);
        } else {
            titleEdit.setOnKeyListener(new MapDownloadDialog.EnterKeyListener(titleEdit));
            if (title != null) {
                titleEdit.setText(title);
            }
            titleEdit.setAdapter(suggestionAdapter);
        }
        if (downloadEnabled) {
            mapList.setAdapter(listAdapter);
            // Each radio button is checked when its table zoom equals the current max zoom. With
            // no downloader that zoom is 15, so medium is checked and the others are not.
            int selectedMaxZoom = getSelectedMaxZoom();
            int[] resIds = {
                    R.id.no_download,
                    R.id.low_resolution,
                    R.id.medium_resolution,
                    R.id.high_resolution
            };
            for (int resId : resIds) {
                RadioButton argh = (RadioButton) view.findViewById(resId);
                int zoom = resolutions.get(resId);
                argh.setOnClickListener(new ResolutionClickListener(this, view, resId));
                argh.setChecked((zoom == selectedMaxZoom));
            }
            // Computes the first estimate once the size view exists.
            updateTotalSize();
        } else {
            // Without download, all resolution and layer controls are hidden, and the label is set
            // to the plain name string.
            UIUtils.hide(
                    view, R.id.resolution_options, R.id.download_header, R.id.resolution_label);
            UIUtils.hide(mapList, totalSizeView);
            if (titleLabel != null) {
                titleLabel.setText(R.string.name);
            }
        }
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity())
                        .setView(view)
                        .setCancelable(true)
                        .setCustomTitle(titleView)
                        .setPositiveButton(R.string.save, new SaveClickListener(this))
                        .setNegativeButton(R.string.cancel, new CancelClickListener(this));
        // Overrides are applied only when a setter gave something other than -1.
        if (barTitleResourceId != -1) {
            titleView.setText(barTitleResourceId);
        }
        if (titleLabelResourceId != -1 && titleLabel != null) {
            titleLabel.setText(titleLabelResourceId);
        }
        titleEdit.setOnClickListener(new TitleClickListener(this));
        // Moves the cursor to the end of any pre-filled title.
        titleEdit.setSelection(titleEdit.getText().length());
        // Runs after all views are configured but before the AlertDialog is built. In the async
        // flow, this is the ProgressDismissCallback set in show.
        if (createCallback != null) {
            createCallback.run();
        }
        return builder.create();
    }

    /**
     * Row adapter for map layers. Each row shows an icon, name, estimated size and tile count,
     * plus a switch that adds the layer to or removes it from the shared downloader.
     */
    public class MapSourceAdapter extends ArrayAdapter<MapSource> {
        public int layoutResource;

        public MapSourceAdapter(Context context, int resource, java.util.List<MapSource> objects) {
            super(context, resource, objects);
            this.layoutResource = resource;
        }

        /**
         * Copies the switch state into the downloader, then refreshes the total and rebinds all
         * rows so that they reflect the change.
         */
        public final void toggleSource(MapSource source, Switch argh) {
            Preconditions.checkNotNull(downloadCreator);
            if (argh.isChecked()) {
                downloadCreator.addSource(source);
            } else {
                downloadCreator.removeSource(source);
            }
            updateTotalSize();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            Preconditions.checkNotNull(downloadCreator);
            // Read once per row. It decides the row's final enabled state at the end of getView.
            boolean allowsDownloads = app.getSubscriptionController().getAllowsDownloads();
            if (convertView == null) {
                // Reuses convertView when one is given, and inflates a row without a parent only
                // when none exists.
                convertView = LayoutInflater.from(getContext()).inflate(layoutResource, null);
            }
            MapSource source = getItem(position);
            if (source != null) {
                NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
                SimpleDraweeView icon = (SimpleDraweeView) convertView.findViewById(R.id.icon);
                TextView nameView = (TextView) convertView.findViewById(R.id.map_name);
                TextView sizeView = (TextView) convertView.findViewById(R.id.size_kb);
                TextView tileCountView = (TextView) convertView.findViewById(R.id.tile_count);
                Switch checkbox = (Switch) convertView.findViewById(R.id.selected);
                int tiles = 0;

                // At zoom 0 or less (the no-download choice), the row is dimmed and disabled, its
                // switch is unchecked and click handling is removed. tiles stays 0, so the size
                // reads zero.
                if (getSelectedMaxZoom() <= 0) {
                    checkbox.setChecked(false);
                    checkbox.setOnClickListener(null);
                    checkbox.setEnabled(false);
                    convertView.setOnClickListener(null);
                    convertView.setEnabled(false);
                    convertView.setAlpha(0.5f);
                } else {
                    // Counts tiles over the zoom range that both the downloader and the source
                    // allow. For example, downloader min 10, source min 12, selected max 15 and
                    // source max 14 give levels 12 to 14.
                    tiles =
                            downloadCreator.getTileCount(
                                    Math.max(
                                            downloadCreator.getMinZoom(),
                                            source.getMinZoom()),
                                    Math.min(
                                            downloadCreator.getSelectedMaxZoom(),
                                            source.getMaxZoomForDownload()));
                    convertView.setEnabled(true);
                    convertView.setAlpha(1f);
                    checkbox.setEnabled(true);
                    checkbox.setChecked(downloadCreator.isSourceSelected(source));
                    checkbox.setOnClickListener(new SourceSwitchClickListener(this, parent, source, checkbox));
                    convertView.setOnClickListener(new SourceRowClickListener(this, parent, checkbox, source));
                }

                int placeHolder = source.getIconResId();
                String url = source.getIconUrl();
                // A missing or empty icon URL falls back to a 48 by 48 server icon.
                if (url == null || url.length() == 0) {
                    url = source.getServerIconURL(48, 48);
                }
                // -1 means the source has no bundled placeholder.
                if (placeHolder != -1) {
                    icon.getHierarchy().setPlaceholderImage(placeHolder);
                }

                icon.setImageURI(url);
                nameView.setText(source.getTitle());
                // The estimated size is the average tile size times the tile count computed above.
                sizeView.setText(StringUtils.formatByteSize(source.getCurrentAverageTileSize() * tiles));
                // Shows the tile count against the source's computed maximum, formatted with US
                // grouping.
                tileCountView.setText(
                        String.format(
                                Locale.US,
                                getString(R.string.tile_ratio_of_max),
                                tiles,
                                formatter.format(source.getComputedMaxDownloads())));
            }

            // Applied last, so without download permission the row ends up disabled even if it was
            // enabled above.
            convertView.setEnabled(allowsDownloads);
            return convertView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to analytics each time the dialog resumes.
        app.getAnalyticsController().trackScreen(app.getMainActivity(), "Save Route Dialog");
    }

    public SaveRouteDialog setBarTitleResourceId(@StringRes int barTitleResourceId) {
        this.barTitleResourceId = barTitleResourceId;
        return this;
    }

    public SaveRouteDialog setCreateCallback(Runnable callback) {
        this.createCallback = callback;
        return this;
    }

    /**
     * setDownloadEnabled(false) and setDownloadOnly(true) call each other, but each passes the
     * value that ends the recursion. Disabling download clears download-only, and download-only
     * turns download and sources back on, so download-only never stays set without download.
     */
    public SaveRouteDialog setDownloadEnabled(boolean isDownloadEnabled) {
        downloadEnabled = isDownloadEnabled;
        if (!isDownloadEnabled) {
            setDownloadOnly(false);
            setSourcesVisible(false);
        }
        return this;
    }

    public SaveRouteDialog setDownloadOnly(boolean isDownloadOnly) {
        downloadOnly = isDownloadOnly;
        if (isDownloadOnly) {
            setDownloadEnabled(true);
            setSourcesVisible(true);
        }
        return this;
    }

    /**
     * Writes the static downloader, which affects every instance.
     */
    public SaveRouteDialog setDownloader(MapDownloadCreator downloader) {
        downloadCreator = downloader;
        return this;
    }

    public SaveRouteDialog setNameDialogListener(SaveRouteDialog.RouteDialogListener listener) {
        nameDialogListener = listener;
        return this;
    }

    /**
     * Replaces the static table for every instance. SparseIntArray.get returns 0 for any id
     * missing from the new table.
     */
    public SaveRouteDialog setResolutions(SparseIntArray newResolutions) {
        resolutions = newResolutions;
        return this;
    }

    /**
     * Before onCreate, the list is only stored and onCreate adds it. Afterwards, it is also
     * appended to the live adapter.
     */
    public SaveRouteDialog setSuggestions(List<String> suggestions) {
        this.suggestions = suggestions;
        if (suggestions != null && suggestionAdapter != null) {
            suggestionAdapter.addAll(suggestions);
        }
        return this;
    }

    /**
     * Before onCreateDialog, the title is only stored and applied there. Afterwards, it is also
     * written straight into the field.
     */
    public SaveRouteDialog setTitle(String title) {
        this.title = title;
        if (titleEdit != null) {
            titleEdit.setText(title);
        }
        return this;
    }

    public SaveRouteDialog setTitleLabelResourceId(@StringRes int titleLabelResourceId) {
        this.titleLabelResourceId = titleLabelResourceId;
        return this;
    }

    @Override
    public void updateTotalSize() {
        // Returns without change until a downloader is set, or when the downloader reports no
        // downloads.
        if (downloadCreator == null) return;
        List<MapDownload> downloads = downloadCreator.getAllDownloads();
        if (downloads == null) return;
        int kbSize = 0;
        for (MapDownload download : downloads) {
            // Null entries are skipped.
            if (download != null) {
                kbSize += download.getEstimatedSizeInKb();
            }
        }
        if (downloadEnabled) {
            // Extras are added only when download is enabled, which is also the only case where
            // extrasAdapter exists.
            kbSize += extrasAdapter.getExtrasSizeKb();
        }
        totalSizeView.setText(StringUtils.formatByteSize(kbSize));
        // Widened to long before multiplying: 3,000,000 KB times 1024 is 3,072,000,000, past int's
        // maximum of 2,147,483,647. A total above free space turns red; otherwise the saved
        // default colors come back.
        if (((long) kbSize * 1024) > freeSpaceBytes)
            totalSizeView.setTextColor(Color.RED);
        else if (defaultTotalSizeColors != null)
            totalSizeView.setTextColor(defaultTotalSizeColors);
    }

    /**
     * Each callback receives the dialog itself, from which getTitle, getSelectedMaxZoom and
     * getDownloader can be read.
     */
    public interface RouteDialogListener {
        void onSave(SaveRouteDialog dialog);

        void onCancel(SaveRouteDialog dialog);
    }
}
