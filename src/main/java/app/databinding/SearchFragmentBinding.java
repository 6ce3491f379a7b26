package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.IncludedLayouts;

import com.dalsatix.android.gaiagps.pro.R;
import search.SearchViewModel;
import app.search.HikeSearchAdapter;

/**
 * Bits: 1 query include, 2 empty-state include, 4 adapter live data, 8 view model, 16 full refresh
 * from d0().
 */
public final class SearchFragmentBinding extends ListBindingBase {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override // androidx.databinding.l_2
    public final void V() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchViewModel searchViewModel = this.mViewModel;
        // 28 = 16 | 8 | 4. Bits 1 and 2 from the includes are outside it and never replace the
        // adapter.
        long adapterFlags = dirtyFlags & 28;
        HikeSearchAdapter hikeSearchAdapter = null;
        if (adapterFlags != 0) {
            androidx.lifecycle.l0_2 adapterLiveData = searchViewModel != null ? searchViewModel.adapterLiveData : null;
            // Index 2 matches local field 2 in j0(), which sets bit 4.
            s0(2, adapterLiveData);
            if (adapterLiveData != null) {
                hikeSearchAdapter = (HikeSearchAdapter) adapterLiveData.getValue();
            }
        }
        if (adapterFlags != 0) {
            // A null view model or null live data passes null, which RecyclerView takes as
            // removing its adapter.
            this.recyclerView.setAdapter(hikeSearchAdapter);
        }
        // Both included bindings run on every pass, whatever bits were set.
        this.footerView.X();
        this.headerView.X();
    }

    @Override // androidx.databinding.l_2
    public final boolean a0() {
        synchronized (this) {
            // Reports pending work if this binding or either included binding has any.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerView.a0()) {
            return true;
        }
        if (this.headerView.a0()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.l_2
    public final void d0() {
        synchronized (this) {
            // Both included bindings are reset as well, before n0(), so all three refresh on the
            // same pass.
            this.mDirtyFlags = 16L;
        }
        this.footerView.d0();
        this.headerView.d0();
        n0();
    }

    @Override // androidx.databinding.l_2
    public final boolean j0(int localFieldId, int fieldId, Object obj) {
        // Only fieldId 0 counts: local fields 0, 1 and 2 set bits 1, 2 and 4.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    androidx.lifecycle.l0_2 adapterLiveData = (androidx.lifecycle.l0_2) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4L;
                            return true;
                        }
                    }
                }
            } else {
                LinearLayoutBinding emptyState = (LinearLayoutBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            SearchQueryBindingBase searchQuery = (SearchQueryBindingBase) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override // androidx.databinding.l_2
    public final void p0(androidx.lifecycle.b0_2 viewLifecycleOwner) {
        // The same owner is passed on to both included bindings after super.
        super.p0(viewLifecycleOwner);
        this.footerView.p0(viewLifecycleOwner);
        this.headerView.p0(viewLifecycleOwner);
    }

    @Override // androidx.databinding.l_2
    public final boolean r0(int index, Object obj) {
        // Only variable id 41 is claimed. A non-null obj of another type throws ClassCastException
        // in the cast.
        if (41 != index) {
            return false;
        }
        setViewModel((SearchViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(SearchViewModel searchViewModel) {
        this.mViewModel = searchViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        I(41);
        n0();
    }

    static {
        // The query layout takes slot 3 and the empty-state layout slot 4, out of 8 slots.
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_search_query"}, new int[]{3}, new int[]{R.layout.layout_search_query});
        sIncludes.setIncludes(1, new String[]{"layout_search_empty_state"}, new int[]{4}, new int[]{R.layout.layout_search_empty_state});
        // A static final field without an initializer, so it must be assigned exactly once, here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ResourceIds.spacer_view_fragment_search, 5);
        sViewsWithIds.put(R.ResourceIds.swipe_refresh_fragment_search, 6);
        sViewsWithIds.put(R.ResourceIds.frame_layout_fragment_search_loading_state, 7);
    }

    /**
     * mDirtyFlags is not set here, so it starts at 0 until d0() or the setter runs.
     */
    public SearchFragmentBinding(androidx.databinding.d_2 bindingComponent, View root, FrameLayout frameLayout, LinearLayoutBinding linearLayoutBinding, SearchQueryBindingBase searchQueryBindingBase, RecyclerView recyclerView, ConstraintLayout constraintLayout, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, frameLayout, linearLayoutBinding, searchQueryBindingBase, recyclerView, constraintLayout, swipeRefreshLayout);
    }
}
