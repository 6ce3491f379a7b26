package com.dalsatix.uiUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * An ArrayAdapter whose items may be null; a null item shows as empty text. Items can be inserted
 * at an index with add(index, item).
 */
public class NullableArrayAdapter<T> extends ArrayAdapter<T> {
    private final int resource;
    private final int textViewResourceId;

    public NullableArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId, new ArrayList<T>());
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
    }

    public void add(int index, T item) {
        insert(item, index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null
                ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        TextView text = view.findViewById(textViewResourceId);
        T item = getItem(position);
        text.setText(item == null ? "" : item.toString());
        return view;
    }
}
