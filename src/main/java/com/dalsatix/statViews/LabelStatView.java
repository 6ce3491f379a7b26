/*
 * Base stat view that shows a title, a value and an optional unit, which may be a numerator over a
 * denominator. The constructor inflates the narrow or wide layout and fills in the title and units
 * once; after that, update, updateFromTrack and clear only rewrite the value text. Subclasses set
 * valueString and override title, unit, numeratorUnit and denominatorUnit with string resource
 * ids, where a negative id means none.
 */
package com.dalsatix.statViews;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;

import com.dalsatix.locations.Track;

@Keep
public abstract class LabelStatView extends StatView {
    protected String valueString;
    private TextView labelLabel, valueLabel, numeratorLabel, denominatorLabel;
    private ViewGroup unitsContainer;
    private View unitsFractionLine;

    public LabelStatView() {
        this(false);
    }

    public LabelStatView(boolean useNarrowLayout) {
        super(useNarrowLayout);
        // The overridable title and unit methods are called from this constructor, so a subclass's
        // overrides run before that subclass's own fields are initialized.
        if (useNarrowLayout) {
            view = LayoutInflater.from(MapApplication.instance.getActiveContext()).inflate(R.layout.statview_label_narrow, null);
        } else {
            view = LayoutInflater.from(MapApplication.instance.getActiveContext()).inflate(R.layout.statview_label, null);
        }
        if (view != null) {
            labelLabel = (TextView) view.findViewById(R.id.label_label);
            valueLabel = (TextView) view.findViewById(R.id.value_label);
            unitsContainer = (ViewGroup) view.findViewById(R.id.units_container);
            numeratorLabel = (TextView) view.findViewById(R.id.units_numerator_label);
            denominatorLabel = (TextView) view.findViewById(R.id.units_denominator_label);
            unitsFractionLine = view.findViewById(R.id.units_fraction_line);

            updateLabelLabel();
            updateUnitLabels();
        }
    }

    private void setValueText(String text) {
        // In the narrow layout the unit is joined to the value text; in the wide layout the value
        // label gets the plain text alone.
        if (useNarrowLayout) {
            if (unit() > 0 && text != null) {
                String formattedString;

                // Fills the stat_bold_and_unit_label string with the value and the unit name, then
                // parses it as HTML, so the markup in that resource styles the result; a value
                // with no unit is bolded whole with one span instead.
                formattedString = MapApplication.instance.getString(R.string.stat_bold_and_unit_label, text, getString(unit()));
                valueLabel.setText(
                        Html.fromHtml(
                                formattedString,
                                Html.FROM_HTML_MODE_COMPACT
                        )
                );
            } else if (text != null) {
                SpannableStringBuilder str = new SpannableStringBuilder();
                str.append(text, new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                valueLabel.setText(str);
            } else {
                valueLabel.setText(null);
            }
        } else {
            valueLabel.setText(text);
        }
    }

    private void updateLabelLabel() {
        if (title() > 0) {
            labelLabel.setText(title());
        } else {
            labelLabel.setText("");
        }
    }

    @Override
    public void clear() {
        super.clear();
        valueString = null;
        // After clearing, the label shows the placeholder, which is "-" by default, rather than
        // the old value.
        setValueText(unknownValueString());
    }

    public int denominatorUnit() {
        return -1;
    }

    public int numeratorUnit() {
        return -1;
    }

    public int unit() {
        return -1;
    }

    public String unknownValueString() {
        return "-";
    }

    @Override
    public void update() {
        if (valueLabel != null) {
            setValueText(valueString);
        }
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        if (valueLabel != null) {
            // An empty track shows the placeholder unless it is the track being recorded, so a
            // recording that has just started with no points still shows valueString.
            if (track.getNumberOfPoints() == 0 && MapApplication.instance.getSessionStore().getRecordingTrackId() != track.getId()) {
                setValueText(unknownValueString());
            } else {
                setValueText(valueString);
            }
        }
    }

    public void updateUnitLabels() {
        // When all three unit ids are negative, the container is hidden and the labels are left
        // untouched; if there is no container, the code falls through and blanks the labels
        // instead.
        if (numeratorUnit() < 0 && denominatorUnit() < 0 && unit() < 0) {
            if (unitsContainer != null) {
                unitsContainer.setVisibility(View.GONE);
                return;
            }
        } else {
            if (unitsContainer != null) {
                unitsContainer.setVisibility(View.VISIBLE);
            }
        }

        if (numeratorLabel != null && unitsFractionLine != null) {
            // A positive numerator and a positive denominator give a fraction with the numerator
            // above the line; otherwise the numerator and the line are hidden, and the denominator
            // label below takes denominatorUnit first, then unit.
            if (numeratorUnit() > 0 && denominatorUnit() > 0) {
                numeratorLabel.setText(numeratorUnit());
                unitsFractionLine.setVisibility(View.VISIBLE);
                numeratorLabel.setVisibility(View.VISIBLE);
            } else {
                numeratorLabel.setText("");
                numeratorLabel.setVisibility(View.GONE);
                unitsFractionLine.setVisibility(View.GONE);
            }
        }

        if (denominatorLabel != null) {
            if (denominatorUnit() > 0) {
                denominatorLabel.setText(denominatorUnit());
            } else if (unit() > 0) {
                denominatorLabel.setText(unit());
            } else {
                denominatorLabel.setText("");
            }
        }
    }
}
