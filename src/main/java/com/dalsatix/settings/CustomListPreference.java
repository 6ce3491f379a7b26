/*
 * Replaces the platform ListPreference dialog with its own ListView. Each row is a map holding a
 * title, an optional description and a radio flag, bound through SimpleAdapter to the views
 * R.id.title, R.id.description and R.id.radio. Descriptions come from the entryDescriptions XML
 * attribute or from setEntryDescriptions(). Tapping a row stores that row's value at once, if the
 * change listener accepts it, and dismisses the dialog, so the dialog has only a Cancel button.
 * Subclasses can change the row layout by overriding getEntryLayoutId().
 */
package com.dalsatix.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.core.content.res.ResourcesCompat;

import com.dalsatix.R;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;

public class CustomListPreference extends ListPreference {
    /**
     * Keys of each row map. FIELD_VALUE holds the entry value but is not bound to any view; only
     * title, description and radio are shown.
     */
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_VALUE = "tag";
    public static final String FIELD_RADIO = "radio";

    public static final Logger logger = LogUtil.getLogger(CustomListPreference.class);
    public ListView listView;
    public CharSequence[] entryDescriptions;
    public List<HashMap<String, Object>> dialogItems;

    public CustomListPreference(Context context) {
        super(context);
    }

    public CustomListPreference(Context context, AttributeSet attr) {
        super(context, attr);
        // Reads the descriptions array from XML. The one-argument constructor skips this, so there
        // entryDescriptions stays null until setEntryDescriptions() is called.
        TypedArray a = context.obtainStyledAttributes(attr,
                R.styleable.CustomListPreference);
        entryDescriptions = a.getTextArray(R.styleable.CustomListPreference_entryDescriptions);
        a.recycle();
    }

    public CharSequence[] getEntryDescriptions() {
        return entryDescriptions;
    }

    public int getEntryLayoutId() {
        return R.layout.common_list_entry_radio;
    }

    @Override
    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        if (getEntries() == null || getEntryValues() == null) {
            throw new IllegalStateException(
                    "ListPreference requires an entries array and an entryValues array.");
        }

        // setup dialog list
        listView = new ListView(getContext());
        listView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        // Adds top padding only, taken from the shared padding dimension.
        listView.setPadding(0,
                getContext().getResources().getDimensionPixelSize(R.dimen.padding), 0, 0);
        listView.setItemsCanFocus(false);
        Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), android.R.drawable.divider_horizontal_bright, null);
        listView.setDivider(drawable);

        dialogItems = new ArrayList<>();
        CharSequence[] entries = getEntries();
        CharSequence[] entryValues = getEntryValues();
        // Is -1 when the current value is null or not among entryValues, and then no row is
        // marked.
        int selectedPosition = findIndexOfValue(getValue());
        for (int i = 0, size = entries.length; i < size; i++) {
            HashMap<String, Object> itemMap = new HashMap<>();
            itemMap.put(FIELD_TITLE, entries[i]);
            // All three arrays are read by the same index, so entryValues and any
            // entryDescriptions need at least entries.length items. For example, 3 entries with 2
            // descriptions throws ArrayIndexOutOfBoundsException at i = 2.
            itemMap.put(FIELD_DESCRIPTION, entryDescriptions != null ? entryDescriptions[i] : null);
            itemMap.put(FIELD_VALUE, entryValues[i]);
            // SimpleAdapter applies a Boolean to a Checkable view, so only the row of the current
            // value shows as checked.
            itemMap.put(FIELD_RADIO, selectedPosition == i);
            dialogItems.add(itemMap);
        }

        SimpleAdapter adapter = new SimpleAdapter(getContext(), dialogItems, getEntryLayoutId(),
                new String[] { FIELD_TITLE, FIELD_DESCRIPTION, FIELD_RADIO },
                new int[] { R.id.title, R.id.description, R.id.radio}
        );
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ((SimpleAdapter) listView.getAdapter()).notifyDataSetChanged();
            // The tapped row's value is stored here: ListPreference keeps its clicked index private
            // and sets it only from its own list, so a positive result would store its first value.
            String value = entryValues[position].toString();
            // callChangeListener lets the preference's listener veto the new value. When it
            // returns false, the stored value stays the same and the dialog still closes.
            if (callChangeListener(value)) {
                setValue(value);
            }
            // DialogPreference records this button and reports it as a negative result when the
            // dialog is dismissed on the next line, so nothing more is stored.
            onClick(CustomListPreference.this.getDialog(), DialogInterface.BUTTON_NEGATIVE);
            getDialog().dismiss();
        });

        builder.setView(listView);
        builder.setInverseBackgroundForced(true);
        // Cancel just dismisses the dialog. Clearing the positive and neutral buttons leaves
        // tapping a row as the only way to pick a value.
        builder.setNegativeButton(R.string.cancel, null);
        builder.setNeutralButton(null, null);
        builder.setPositiveButton(null, null);
    }

    public void setEntryDescriptions(CharSequence []entryDescriptions ) {
        this.entryDescriptions = entryDescriptions;
    }

}
