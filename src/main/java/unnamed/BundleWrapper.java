/*
 * Wraps one untyped backing object whose type depends on an integer kind. Kind 2 builds a
 * PersistableBundle, 3 a JSONObject, 4 a map of two preset tracker objects keyed by class name,
 * and any other value a Bundle. The key-value accessors from BundleCompat cast the backing object
 * to Bundle when kind is 1 and to PersistableBundle for every other kind. getJsonString and
 * toString serve the JSON case, and the two pick methods serve the map case. No method checks the
 * type before casting, so callers must only use the methods that match the kind they built, or a
 * ClassCastException follows.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;

import com.onesignal.BundleCompat;
import com.onesignal.influence.domain.OSInfluence;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class BundleWrapper implements BundleCompat {

    /**
     * Fixed at construction; every method except getJsonString and the two pick methods switches
     * on it to decide how to cast the backing object.
     */
    public final int kind;

    /**
     * Mutable so setBundle can swap the backing object after construction.
     */
    public Object bundle;

    public BundleWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                bundle = new PersistableBundle();
                break;
            case 3:
                bundle = new JSONObject();
                break;
            case 4:
                // Fills the map with exactly two entries, one keyed by the class name of g and one
                // by that of e; the pick methods look them up by the same keys.
                final Map<String, com.onesignal.f> trackersMap =
                        new HashMap<>();
                bundle = trackersMap;
                com.onesignal.f trackerUnattributed;

                trackerUnattributed = new com.onesignal.g();
                trackerUnattributed.a = 60;
                trackerUnattributed.b = "GT_UNSENT_ACTIVE_TIME";

                trackersMap.put(com.onesignal.g.class.getName(), trackerUnattributed);

                com.onesignal.f trackerAttributed;
                trackerAttributed = new com.onesignal.e();
                trackerAttributed.a = 1;
                trackerAttributed.b = "OS_UNSENT_ATTRIBUTED_ACTIVE_TIME";

                trackersMap.put(com.onesignal.e.class.getName(), trackerAttributed);
                break;
            default:
                bundle = new Bundle();
                break;
        }
    }

    /**
     * Adopts an existing backing object as given; nothing checks that its type matches kind.
     */
    public BundleWrapper(Object bundle, int kind) {
        this.kind = kind;
        this.bundle = bundle;
    }

    /**
     * Needs a JSONObject backing object; optString does not throw when the key is missing.
     */
    public final String getJsonString(String key) {
        return ((JSONObject) bundle).optString(key);
    }

    /**
     * Kind 1 reads a Bundle and every other kind is cast to PersistableBundle; the accessors and
     * setters below follow the same split.
     */
    @Override
    public boolean containsKey(String key) {
        switch(kind) {
            case 1:
                return ((Bundle) bundle).containsKey(key);
            default:
                return ((PersistableBundle) bundle).containsKey(key);
        }
    }

    @Override
    public boolean getBoolean(String key) {
        switch(kind) {
            case 1:
                return ((Bundle) bundle).getBoolean(key);
            default:
                return ((PersistableBundle) bundle).getBoolean(key);
        }
    }

    /**
     * Returns defaultValue for a missing key, while the one-argument form falls back to false.
     */
    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        switch(kind) {
            case 1:
                return ((Bundle) bundle).getBoolean(key, defaultValue);
            default:
                return ((PersistableBundle) bundle).getBoolean(key, defaultValue);
        }
    }

    @Override
    public Object getBundle() {
        switch(kind) {
            case 1:
                return (Bundle) bundle;
            default:
                return (PersistableBundle) bundle;
        }
    }

    /**
     * The primitive result is boxed, so a missing key yields 0, never null; getLong behaves the
     * same way.
     */
    @Override
    public Integer getInt(String key) {
        switch(kind) {
            case 1:
                return ((Bundle) bundle).getInt(key);
            default:
                return ((PersistableBundle) bundle).getInt(key);
        }
    }

    @Override
    public Long getLong(String key) {
        switch(kind) {
            case 1:
                return ((Bundle) bundle).getLong(key);
            default:
                return ((PersistableBundle) bundle).getLong(key);
        }
    }

    @Override
    public String getString(String key) {
        switch(kind) {
            case 1:
                return ((Bundle) bundle).getString(key);
            default:
                return ((PersistableBundle) bundle).getString(key);
        }
    }

    /**
     * The boxed value is unboxed for the underlying call, so a null val throws
     * NullPointerException here and in putInt and putLong.
     */
    @Override
    public void putBoolean(String key, Boolean val) {
        switch(kind) {
            case 1:
                ((Bundle) bundle).putBoolean(key, val);
                break;
            default:
                ((PersistableBundle) bundle).putBoolean(key, val);
                break;
        }
    }

    @Override
    public void putInt(String key, Integer val) {
        switch(kind) {
            case 1:
                ((Bundle) bundle).putInt(key, val);
                break;
            default:
                ((PersistableBundle) bundle).putInt(key, val);
                break;
        }
    }

    @Override
    public void putLong(String key, Long val) {
        switch(kind) {
            case 1:
                ((Bundle) bundle).putLong(key, val);
                break;
            default:
                ((PersistableBundle) bundle).putLong(key, val);
                break;
        }
    }

    @Override
    public void putString(String key, String val) {
        switch(kind) {
            case 1:
                ((Bundle) bundle).putString(key, val);
                break;
            default:
                ((PersistableBundle) bundle).putString(key, val);
                break;
        }
    }

    /**
     * The cast fails with ClassCastException when the parcelable is not the Bundle or
     * PersistableBundle type that the kind selects.
     */
    @Override
    public void setBundle(Parcelable parcelable) {
        switch(kind) {
            case 1:
                bundle = (Bundle) parcelable;
                break;
            default:
                bundle = (PersistableBundle) parcelable;
                break;
        }
    }

    /**
     * Only kind 3 gets a custom form, which prints the wrapped JSON; other kinds keep Object's
     * default string.
     */
    @Override
    public String toString() {
        switch(kind) {
            case 3:
                return "ImmutableJSONObject{" +
                        "jsonObject=" + (JSONObject) bundle +
                        '}';
            default:
                return super.toString();
        }
    }

    /**
     * Requires kind 4 and casts each item returned by c() to OSInfluence. If c() returns no items,
     * or none of them is attributed, the entry keyed by g's class name is the result.
     */
    public final com.onesignal.f pickAttributedInfluence() {
        final Map<String, com.onesignal.f> influences =
                (Map<String, com.onesignal.f>) bundle;
        final com.onesignal.f influence = influences.get(com.onesignal.e.class.getName());
        // use the attributed tracker as soon as one of its influences is attributed
        for (final Object item : influence.c()) {
            if (((OSInfluence) item).getInfluenceType().isAttributed()) {
                return influence;
            }
        }
        // otherwise fall back to the unattributed tracker
        return influences.get(com.onesignal.g.class.getName());
    }

    /**
     * Makes the same choice as pickAttributedInfluence, but the caller's list decides instead of
     * the stored entry's items; an empty list selects the entry keyed by g's class name.
     */
    public final com.onesignal.f pickInfluenceFrom(List<OSInfluence> influences) {
        for (final OSInfluence osInfluence : influences) {
            if (osInfluence.getInfluenceType().isAttributed()) {
                return
                        ((Map<String, com.onesignal.f>) bundle).get(com.onesignal.e.class.getName());
            }
        }
        return ((Map<String, com.onesignal.f>) bundle).get(com.onesignal.g.class.getName());
    }
}
