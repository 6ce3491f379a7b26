/*
 * Holds the views of a route summary layout: texts, icons, a list, a button, a loading bar, two
 * LinearLayoutCompat containers and three nested AbstractElementBinding rows. It also holds the
 * ForecastViewModel that a subclass binds through setSummary. The constructor stores each view by
 * position and reserves eight observable field slots in ViewDataBinding, so a subclass may watch
 * up to eight objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ForecastViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class RouteSummaryBindingBase extends ViewDataBinding {
    public static final int NONE;
    public final MaterialButton actionButton;
    public final ImageView badgeIcon;
    public final MaterialTextView detailText;
    public final AbstractElementBinding firstRow;
    public final ImageView iconImage;
    public final RecyclerView itemsList;
    public final ContentLoadingProgressBar loadingBar;
    /**
     * The only non-final field; setSummary is the declared way to change it.
     */
    public ForecastViewModel summary;
    public final LinearLayoutCompat headerLayout;
    public final AbstractElementBinding secondRow;
    public final MaterialTextView countText;
    public final MaterialTextView footerText;
    public final LinearLayoutCompat footerLayout;
    public final MaterialTextView statusText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    public final MaterialTextView valueText;
    public final AbstractElementBinding thirdRow;

    static {
        NONE = 0;
    }

    /**
     * The nineteen parameters map in order: component, view, title, subtitle and status texts,
     * itemsList, actionButton, loadingBar, headerLayout, iconImage, detailText, badgeIcon,
     * valueText, countText, footerText, footerLayout, then firstRow, secondRow and thirdRow. Many
     * share a type, so swapped arguments still compile.
     */
    public RouteSummaryBindingBase(DataBindingComponent component, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, RecyclerView recyclerView, MaterialButton materialButton, ContentLoadingProgressBar contentLoadingProgressBar, LinearLayoutCompat linearLayoutCompat, ImageView imageView, MaterialTextView materialTextView4, ImageView imageView2, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7, LinearLayoutCompat linearLayoutCompat2, AbstractElementBinding abstractElementBinding, AbstractElementBinding abstractElementBinding2, AbstractElementBinding abstractElementBinding3) {
        // 8 is the count of local observable fields, and ViewDataBinding sizes its listener
        // storage from it.
        super(component, view, 8);
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.statusText = materialTextView3;
        this.itemsList = recyclerView;
        this.actionButton = materialButton;
        this.loadingBar = contentLoadingProgressBar;
        this.headerLayout = linearLayoutCompat;
        this.iconImage = imageView;
        this.detailText = materialTextView4;
        this.badgeIcon = imageView2;
        this.valueText = materialTextView5;
        this.countText = materialTextView6;
        this.footerText = materialTextView7;
        this.footerLayout = linearLayoutCompat2;
        this.firstRow = abstractElementBinding;
        this.secondRow = abstractElementBinding2;
        this.thirdRow = abstractElementBinding3;
    }

    public abstract void setSummary(ForecastViewModel forecastViewModel);
}
