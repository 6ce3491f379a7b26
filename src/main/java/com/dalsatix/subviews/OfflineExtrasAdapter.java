/*
 * List adapter for the map download dialog that shows one switch row per optional offline extra:
 * routing tiles, then terrain tiles, each added only when its feature is enabled. The constructor
 * initializes each added extra with the dialog's downloader. getView binds a row to its extra.
 * When the dialog has a positive selected max zoom and the downloader's tile count over its zoom
 * range is nonzero, the switch and the row toggle the extra, start a size calculation and refresh
 * the dialog total. Otherwise the extra is forced off and the row is dimmed. getExtrasSizeKb sums
 * the sizes of the extras that are switched on.
 */
package com.dalsatix.subviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.uiUtil.NonCrashingBaseAdapter;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.MapDownloadCreator;
import com.dalsatix.util.StringUtils;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OfflineExtrasAdapter extends NonCrashingBaseAdapter {

    public final OfflineExtrasAdapterDialog dialog;

    public static final int DEFAULT_INDEX = 0;

    public final List<OfflineExtraData> extraDataList = new ArrayList<>();

    @Inject
    public MapApplication app;

    @Inject
    public SubscriptionController subscriptionController;

    @AssistedInject
    public OfflineExtrasAdapter(
            OfflineRoutingFeature routingFeature,
            OfflineRoutingTilesExtraData offlineRoutingTilesExtraData,
            TerrainFeature terrainFeature,
            OfflineTerrainTilesExtraData offlineTerrainTilesExtraData,
            @Assisted OfflineExtrasAdapterDialog dialog) {
        // Stored first because the constructor already asks the dialog for its downloader.
        this.dialog = dialog;

        // Routing is added before terrain, so with both features on routing is position 0. With
        // neither on the list is empty and getCount returns 0.
        if (routingFeature.isEnabled()) {
            offlineRoutingTilesExtraData.initialize(dialog.getDownloader());
            extraDataList.add(offlineRoutingTilesExtraData);
        }

        if (terrainFeature.isEnabled()) {
            offlineTerrainTilesExtraData.initialize(dialog.getDownloader());
            extraDataList.add(offlineTerrainTilesExtraData);
        }
    }

    @Override
    public int getCount() {
        return extraDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return extraDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(
            int position,
            View convertView,
            ViewGroup parent) {
        View row = convertView;

        // Read on every bind and applied last, after both branches have set the row's enabled
        // state.
        boolean allowsDownloads = subscriptionController.getAllowsDownloads();

        // Rows are reused when the list view supplies one. New rows inflate with the app's themed
        // context rather than the parent's context.
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(app.getThemedContext());
            row = inflater.inflate(R.layout.map_download_row, parent, false);
        }

        // Retrieve the row's UI references
        SimpleDraweeView statusIcon = row.findViewById(R.id.icon);
        TextView titleText = row.findViewById(R.id.map_name);
        TextView sizeText = row.findViewById(R.id.size_kb);
        TextView tallyText = row.findViewById(R.id.tile_count);

        Switch switchCompat = row.findViewById(R.id.selected);

        // A recycled row may still carry the 0.5 alpha from the disabled branch, so it is reset
        // before the branch is chosen.
        row.setAlpha(1f);

        MapDownloadCreator downloader = dialog.getDownloader();

        // A zero tile count over the downloader's min to max zoom disables every row, whatever the
        // extra.
        boolean allRowsDisabledDueToMaxZoom = downloader.getTileCount(downloader.getMinZoom(), downloader.getMaxZoom()) == 0;
        OfflineExtraData data = (OfflineExtraData) getItem(position);

        if (dialog.getSelectedMaxZoom() > 0 && !allRowsDisabledDueToMaxZoom) {
            boolean isEnabled = data.isEnabled();

            switchCompat.setEnabled(true);
            switchCompat.setChecked(isEnabled);

            row.setEnabled(true);
            row.setAlpha(1f);

            // The platform has already flipped the switch when this runs, so isChecked is read as
            // the new state. notifyDataSetChanged then rebinds all rows.
            switchCompat.setOnClickListener(v -> {
                UIUtils.hideKeyboard(parent);
                data.setEnabled(switchCompat.isChecked(), downloader);
                dialog.updateTotalSize();
                notifyDataSetChanged();
            });
            row.setOnClickListener(v -> {
                UIUtils.hideKeyboard(parent);
                // A click on the row does not toggle the switch, so it is flipped here.
                switchCompat.setChecked(!switchCompat.isChecked());
                data.setEnabled(switchCompat.isChecked(), downloader);
                dialog.updateTotalSize();
                notifyDataSetChanged();
            });

            // Asynchronously calculate the size of this extra for the download bounds
            sizeText.setText("");
            data.calculateSizeKb(downloader.getBounds(), sizeKb -> {
                // The size may arrive on a background thread.
                sizeText.post(() -> {
                    sizeText.setText(StringUtils.formatByteSize(sizeKb));
                    dialog.updateTotalSize();
                });
                // The callback is a Kotlin function type, so it has to return Unit.
                return kotlin.Unit.INSTANCE;
            });
        } else {
            switchCompat.setEnabled(false);
            switchCompat.setChecked(false);
            switchCompat.setOnClickListener(null);
            row.setOnClickListener(null);
            row.setEnabled(false);
            row.setAlpha(.5f);
            // Forcing the extra off means getExtrasSizeKb counts 0 for it until it is enabled
            // again.
            data.setEnabled(false, downloader);
            dialog.updateTotalSize();
            sizeText.setText(StringUtils.formatByteSize(0));
        }

        statusIcon.setImageResource(R.drawable.topo);
        titleText.setText(data.getTitleText());
        tallyText.setText(data.getDescriptionText());

        // Overrides the row state from either branch. Without download permission the row is
        // disabled even when its switch is usable.
        row.setEnabled(allowsDownloads);

        return row;
    }

    public Long getExtrasSizeKb() {
        // Sums each extra's size in parallel. Starting from 0 means an empty list gives 0, and the
        // accumulator must not depend on order.
        // Only extras switched on count toward the total.
        return extraDataList.parallelStream().map(data -> data.isEnabled() ? data.getCalculatedSizeKb() : 0L).reduce(0L, Long::sum);
    }
}
