/*
 * A RecyclerView list adapter whose behaviour the constructor fixes through mode. Mode 0 is built
 * from a supplied diff config and treats each item as a ComposerItem. The item's viewType is the
 * layout resource to inflate, and binding hands item.data to the view through Updatable. Mode 1 is
 * built with WeatherDiffCallback(3) and reports the selected response-option layout as its view
 * type.
 */
package app.chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.d_2;
import androidx.recyclerview.widget.m2_2;
import androidx.recyclerview.widget.y0_2;

import app.ui2.WeatherDiffCallback;

import com.dalsatix.android.gaiagps.pro.R;

import java.util.List;

public final class ComposerAdapter extends y0_2 {
    /**
     * 0 when built from a supplied config, 1 from the no-argument constructor; every override
     * switches on it.
     */
    public final int mode;

    public ComposerAdapter(d_2 config) {
        super(config);
        this.mode = 0;
    }

    public ComposerAdapter() {
        super(new WeatherDiffCallback(3));
        this.mode = 1;
    }

    @Override
    public void b(List list) {
        switch (this.mode) {
            case 1: {
                throw null;
            }
            default: {
                super.b(list);
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.mode) {
            case 0: {
                // The viewType doubles as a layout resource id, because onCreateViewHolder passes
                // the viewType it receives straight to inflate.
                return ((ComposerItem) this.a(position)).viewType;
            }
            default: {
                if (this.a(position) != null) {
                    throw new ClassCastException();
                }
                return R.layout.zui_response_options_selected_option;
            }
        }
    }

    @Override
    public final void onBindViewHolder(m2_2 holder, int position) {
        switch (this.mode) {
            case 0: {
                ComposerItem item = (ComposerItem) this.a(position);
                View itemView = holder.itemView;
                // Binding is skipped unless the holder's view is an instance of the item's
                // declared view class, so a view of another class gets no data.
                if (item.viewClass.isInstance(itemView)) {
                    ((Updatable) itemView).update(item.data);
                }

                return;
            }
            default: {
                TextView optionText = (TextView) holder.itemView.findViewById(R.id.zui_response_option_text);
                this.a(position).getClass();
                throw new ClassCastException();
            }
        }
    }

    @Override
    public final m2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                // attachToRoot is false because RecyclerView attaches the view itself; the parent
                // is passed only so that its layout params apply to the inflated view.
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return new ComposerViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return new ComposerViewHolder(view);
            }
        }
    }
}
