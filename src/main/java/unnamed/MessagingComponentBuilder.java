/*
 * Backs three unrelated roles with the same two Object fields. The no-argument form builds the
 * messaging activity component, the IsolatedStableIdStorage form maps local stable ids to global
 * ones, and the SharedIdRangeViewTypeStorage form registers one adapter wrapper under each view
 * type it sees. Each method casts the fields to the types of its own role, so calling a method
 * from another role fails with ClassCastException.
 */
package unnamed;

import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.NestedAdapterWrapper;
import androidx.recyclerview.widget.StableIdStorage;
import androidx.recyclerview.widget.ViewTypeStorage;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import zendesk.classic.messaging.MessagingActivityComponent;

/**
 * Serves either as builder of the messaging activity component or as a stable id / view type lookup,
 * depending on the constructor used.
 */
public final class MessagingComponentBuilder implements MessagingActivityComponent.Builder,
        StableIdStorage.StableIdLookup, ViewTypeStorage.ViewTypeLookup {

    /**
     * Holds the MessagingModule, the stable id storage or the view type storage, depending on the
     * role.
     */
    public Object messagingModule;

    /**
     * Holds the activity, the local-to-global id map or the adapter wrapper, depending on the
     * role.
     */
    public Object appCompatActivity;

    public MessagingComponentBuilder(StableIdStorage.IsolatedStableIdStorage isolatedStableIdStorage) {
        this.messagingModule = isolatedStableIdStorage;
        this.appCompatActivity = new LongSparseArray();
    }

    public MessagingComponentBuilder(
            ViewTypeStorage.SharedIdRangeViewTypeStorage sharedIdRangeViewTypeStorage,
            NestedAdapterWrapper adapterWrapper) {
        this.messagingModule = sharedIdRangeViewTypeStorage;
        this.appCompatActivity = adapterWrapper;
    }

    public MessagingComponentBuilder() {}

    @Override
    public MessagingActivityComponent.Builder activity(AppCompatActivity activity) {
        this.appCompatActivity = (AppCompatActivity) Preconditions.checkNotNull(activity);
        return this;
    }

    /**
     * Both the activity and the module must have been set through their setters first;
     * checkBuilderRequirement throws otherwise. The setters themselves reject null.
     */
    @Override
    public MessagingComponent2 build() {
        Preconditions.checkBuilderRequirement((AppCompatActivity) appCompatActivity, AppCompatActivity.class);
        Preconditions.checkBuilderRequirement((MessagingModule) messagingModule, MessagingModule.class);
        return new MessagingComponent((MessagingModule) messagingModule, (AppCompatActivity) appCompatActivity);
    }

    @Override
    public MessagingActivityComponent.Builder messagingComponent(MessagingModule messagingModule) {
        this.messagingModule = (MessagingModule) Preconditions.checkNotNull(messagingModule);
        return this;
    }

    /**
     * Walks the view type table backwards so removeAt does not shift entries not yet visited. It
     * drops this wrapper from every list and removes each list it leaves empty.
     */
    @Override
    public void dispose() {
        ViewTypeStorage.SharedIdRangeViewTypeStorage storage =
                (ViewTypeStorage.SharedIdRangeViewTypeStorage) messagingModule;
        NestedAdapterWrapper adapterWrapper = (NestedAdapterWrapper) appCompatActivity;
        final SparseArray<List<NestedAdapterWrapper>> adapters = storage.a;
        for (int i = adapters.size() - 1; i >= 0; i--) {
            final List<NestedAdapterWrapper> list = adapters.valueAt(i);
            if (list.remove(adapterWrapper) && list.isEmpty()) {
                adapters.removeAt(i);
            }
        }
    }

    /**
     * View types share one id range, so the global type is returned unchanged.
     */
    @Override
    public int globalToLocal(int globalViewType) {
        return globalViewType;
    }

    /**
     * Each unseen local id gets the storage's current a value, which is then post-incremented.
     * With a at 5, local id 42 maps to 5 and a becomes 6; later calls for 42 return 5 from the
     * map.
     */
    @Override
    public long localToGlobal(long l) {
        LongSparseArray<Long> globalIdsForLocal = (LongSparseArray<Long>) appCompatActivity;
        Long aLong = globalIdsForLocal.get(l);
        if (aLong == null) {
            StableIdStorage.IsolatedStableIdStorage isolatedStableIdStorage =
                    (StableIdStorage.IsolatedStableIdStorage) messagingModule;
            aLong = isolatedStableIdStorage.a++;
            globalIdsForLocal.put(l, aLong);
        }
        return aLong;
    }

    /**
     * Records this wrapper under view type i, creating the list on first use and skipping
     * duplicates, then returns i unchanged.
     */
    @Override
    public int localToGlobal(int i) {
        ViewTypeStorage.SharedIdRangeViewTypeStorage sharedIdRangeViewTypeStorage =
                (ViewTypeStorage.SharedIdRangeViewTypeStorage) messagingModule;
        List list = (List) sharedIdRangeViewTypeStorage.a.get(i);
        if (list == null) {
            list = new ArrayList();
            sharedIdRangeViewTypeStorage.a.put(i, list);
        }
        NestedAdapterWrapper adapterWrapper = (NestedAdapterWrapper) appCompatActivity;
        if (!list.contains(adapterWrapper)) {
            list.add(adapterWrapper);
        }
        return i;
    }
}
