/*
 * Wraps a CalendarView date-change listener for two-way data binding. Each selected-day change
 * goes first to the optional delegate, then to the InverseBindingListener so the binding can read
 * the new date back from the view.
 */
package unnamed;

import android.widget.CalendarView;

import androidx.databinding.InverseBindingListener;

public final class CalendarDateChangeListener implements CalendarView.OnDateChangeListener {
    public final InverseBindingListener bindingListener;
    public final CalendarView.OnDateChangeListener delegate;

    public CalendarDateChangeListener(CalendarView.OnDateChangeListener onDateChangeListener, InverseBindingListener inverseBindingListener) {
        this.delegate = onDateChangeListener;
        this.bindingListener = inverseBindingListener;
    }

    @Override // android.widget.CalendarView.OnDateChangeListener
    public final void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
        CalendarView.OnDateChangeListener onDateChangeListener = this.delegate;
        if (onDateChangeListener != null) {
            onDateChangeListener.onSelectedDayChange(calendarView, year, month, dayOfMonth);
        }
        // Runs whether or not a delegate was supplied, so the binding listener itself must be
        // non-null.
        this.bindingListener.onChange();
    }
}
