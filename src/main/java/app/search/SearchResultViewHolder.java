/*
 * Row holder for HikeSearchAdapter that also receives delete status changes for its row. It keeps
 * the latest DeleteResult, which ElementClickListener reads to decide whether a click is ignored,
 * confirmed or run. It pushes that status into the binding when the binding is a
 * HikeElementItemBinding. A static helper shows a rating bar, or hides it when there is no rating.
 */
package app.search;

import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HikeElementItemBinding;
import app.subscription.SubscriptionManager;

import app.storage.DeleteListener;
import app.storage.DeleteResult;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder implements DeleteListener {
    public final HikeSearchAdapter adapter;
    public final ContactSupportViewModel listener;
    public final HikeElementItemBinding binding;
    public final SubscriptionManager gate;
    /**
     * Null until the first onStatusChanged call; while it is null, clicks on the member action are
     * ignored.
     */
    public DeleteResult status;

    public static final int STATE_DEFAULT = 0;

    public static void setRatingOrHide(RatingBar bar,
                                       Float rating) {
        // GONE frees the bar's space; a rating of 0 still shows an empty bar.
        if (rating == null) {
            bar.setVisibility(View.GONE);
        } else {
            bar.setRating(rating);
            bar.setVisibility(View.VISIBLE);
        }
    }

    public SearchResultViewHolder(HikeSearchAdapter hikeSearchAdapter,
                                  ViewDataBinding binding,
                                  SubscriptionManager gate,
                                  ContactSupportViewModel listener) {
        super(binding.p);
        this.adapter = hikeSearchAdapter;
        this.gate = gate;
        this.listener = listener;
        // Any other binding type leaves binding null, and status changes then update only the
        // field.
        if (binding instanceof HikeElementItemBinding) {
            this.binding = (HikeElementItemBinding) binding;
        } else {
            this.binding = null;
        }
    }

    @Override
    public final void onStatusChanged(DeleteResult status) {
        this.status = status;
        if (binding != null) {
            binding.setVariable(34, status);
            binding.Y();
        }
    }
}
