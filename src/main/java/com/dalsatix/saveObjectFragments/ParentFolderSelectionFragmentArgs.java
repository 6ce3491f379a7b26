/*
 * Holds the single navigation argument of the parent folder selection screen, a long parentId, in
 * a HashMap under the key "parentId". fromBundle and fromSavedStateHandle read it and throw
 * IllegalArgumentException when it is absent, and toBundle and toSavedStateHandle write it back
 * only if it is present. The Builder seeds or copies a map, and build copies it again, so built
 * args never share a map with the builder. equals, hashCode and toString all read the id through
 * getParentId.
 */
package com.dalsatix.saveObjectFragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class ParentFolderSelectionFragmentArgs implements NavArgs {
    /**
     * Raw map whose only entry is a boxed Long; getParentId unboxes it without a check, so an args
     * object from the no-argument constructor throws NullPointerException in getParentId, hashCode
     * and toString.
     */
    public final HashMap values;

    public ParentFolderSelectionFragmentArgs(HashMap hashMap) {
        // Copies the caller's map so later changes to it, such as a Builder's setParentId, do not
        // reach this object.
        this.values = new HashMap();
        this.values.putAll(hashMap);
    }

    public ParentFolderSelectionFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static ParentFolderSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ParentFolderSelectionFragmentArgs parentFolderSelectionFragmentArgs = new ParentFolderSelectionFragmentArgs();
        // A missing key fails immediately; a present one is read with getLong.
        if (!StringHelpers.bundleContainsKey(ParentFolderSelectionFragmentArgs.class, bundle, "parentId")) {
            throw new IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue");
        }
        long parentId = bundle.getLong("parentId");
        parentFolderSelectionFragmentArgs.values.put("parentId", Long.valueOf(parentId));
        return parentFolderSelectionFragmentArgs;
    }

    @NonNull
    public static ParentFolderSelectionFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        ParentFolderSelectionFragmentArgs parentFolderSelectionFragmentArgs = new ParentFolderSelectionFragmentArgs();
        if (!savedStateHandle.contains("parentId")) {
            throw new IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue");
        }
        // Assumes a Long is stored under the key; a stored null throws NullPointerException on
        // unboxing.
        long parentId = ((Long) savedStateHandle.get("parentId")).longValue();
        parentFolderSelectionFragmentArgs.values.put("parentId", Long.valueOf(parentId));
        return parentFolderSelectionFragmentArgs;
    }

    public long getParentId() {
        return ((Long) this.values.get("parentId")).longValue();
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes the key only when present, so args without an id give an empty Bundle.
        if (this.values.containsKey("parentId")) {
            bundle.putLong("parentId", ((Long) this.values.get("parentId")).longValue());
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.values.containsKey("parentId")) {
            savedStateHandle.set("parentId", Long.valueOf(((Long) this.values.get("parentId")).longValue()));
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ParentFolderSelectionFragmentArgs parentFolderSelectionFragmentArgs = (ParentFolderSelectionFragmentArgs) obj;
        // Presence must match on both sides before the ids are compared.
        if (this.values.containsKey("parentId") != parentFolderSelectionFragmentArgs.values.containsKey("parentId")) {
            return false;
        }
        return getParentId() == parentFolderSelectionFragmentArgs.getParentId();
    }

    @Override
    public int hashCode() {
        // The Long hash of the id plus 31; for parentId 5, 5 ^ (5 >>> 32) is 5, giving 36.
        return ((int) (getParentId() ^ (getParentId() >>> 32))) + 31;
    }

    @Override
    public String toString() {
        return "ParentFolderSelectionFragmentArgs{parentId=" + getParentId() + "}";
    }

    public static final class Builder {
        public final HashMap values;

        /**
         * Copies the existing args' map so edits through the builder do not change those args.
         */
        public Builder(@NonNull ParentFolderSelectionFragmentArgs parentFolderSelectionFragmentArgs) {
            this.values = new HashMap();
            this.values.putAll(parentFolderSelectionFragmentArgs.values);
        }

        /**
         * Seeds the required id, so build from this constructor always has parentId.
         */
        public Builder(long parentId) {
            this.values = new HashMap();
            this.values.put("parentId", Long.valueOf(parentId));
        }

        @NonNull
        public ParentFolderSelectionFragmentArgs build() {
            // The constructor copies this map, so later setParentId calls do not affect args
            // already built.
            return new ParentFolderSelectionFragmentArgs(this.values);
        }

        public long getParentId() {
            return ((Long) this.values.get("parentId")).longValue();
        }

        @NonNull
        public Builder setParentId(long parentId) {
            // Overwrites any earlier id and returns the builder so calls can be chained.
            this.values.put("parentId", Long.valueOf(parentId));
            return this;
        }
    }
}
