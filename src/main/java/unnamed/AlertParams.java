/*
 * Holds the state of an AppCompat alert dialog: layout ids read once from the theme, the title,
 * message and icon, three buttons, and the views these are later bound to. The constructor reads
 * the AlertDialog style attributes and builds a ButtonHandler for the dialog. setButton uses that
 * handler to turn a click listener into a Message, which it stores in the matching button slot.
 * setIcon updates an already bound icon view at once; before binding it only records the id.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;

public final class AlertParams {
    public final Context context;
    public final AppCompatDialog dialog;
    public final Window window;
    public final ButtonHandler dialogHelper;
    /**
     * These ids come from the AlertDialog styleable, and an attribute the theme leaves unset reads
     * as 0.
     */
    public final int layoutResId;
    public final int listLayoutResId;
    public final int multiChoiceLayoutResId;
    public final int singleChoiceLayoutResId;
    public final int listItemLayoutResId;
    /**
     * If the style sets nothing, showTitle is true and buttonIconSize is 0 px.
     */
    public final boolean showTitle;
    public final int buttonIconSize;

    public Drawable icon;
    public int iconId;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View customView;
    public CharSequence title;
    public CharSequence message;

    public boolean forceUpdate;
    public Button positiveButton;

    public Button negativeButton;
    public Button neutralButton;
    public NestedScrollView scrollView;
    public int listItemCount;
    public ListAdapter listAdapter;
    public int checkedItem;
    public int checkedItemPosition;
    public CharSequence positiveText;
    public Message positiveMessage;
    public Drawable positiveIcon;

    public CharSequence negativeText;
    public Message negativeMessage;
    public Drawable negativeIcon;

    public CharSequence neutralText;
    public Message neutralMessage;
    public Drawable neutralIcon;

    public int buttonPanelLayoutId;
    public int buttonIconResId;
    public View titleContainer;
    public AlertController$RecycleListView listView;
    public int checkedItemIndex = -1;
    public final ClickDispatcher buttonHandler = new ClickDispatcher(this, 1);

    public AlertParams(Context context, AppCompatDialog dialog, Window window) {
        this.forceUpdate = false;
        this.iconId = 0;
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.dialogHelper = new ButtonHandler(dialog);
        // No AttributeSet is passed, so every value comes from the theme's alertDialogStyle
        // attribute and the style it points to.
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        this.layoutResId = a.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        a.getResourceId(R.styleable.AlertDialog_buttonPanelSideLayout, 0);
        this.listLayoutResId = a.getResourceId(R.styleable.AlertDialog_listLayout, 0);
        this.multiChoiceLayoutResId = a.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        this.singleChoiceLayoutResId = a.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        this.listItemLayoutResId = a.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
        this.showTitle = a.getBoolean(R.styleable.AlertDialog_showTitle, true);
        this.buttonIconSize = a.getDimensionPixelSize(R.styleable.AlertDialog_buttonIconDimen, 0);
        // Every value is copied out before the TypedArray is recycled, and it must not be read
        // after this point.
        a.recycle();
        dialog.supportRequestWindowFeature(1);
    }

    /**
     * Depth-first search that returns true when the view itself accepts text input or any
     * descendant does. Children are checked from last to first, and the search stops at the first
     * match. A view that is not an editor and is not a ViewGroup gives false.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        } else if (!(view instanceof ViewGroup)) {
            return false;
        } else {
            ViewGroup viewGroup = (ViewGroup)view;

            for(int i = viewGroup.getChildCount(); i > 0; --i) {
                View child = viewGroup.getChildAt(i - 1);
                if (containsTextEditor(child)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Picks the container view. When container is null, lateral takes its place and is inflated
     * first if it is a ViewStub. When both are present, lateral is detached from its parent
     * instead. The chosen view is then inflated if it is still a stub and cast to ViewGroup. If
     * both arguments are null, the result is null, and a chosen view that is not a ViewGroup
     * throws ClassCastException.
     */
    public static ViewGroup ensureCustomContainer(View container, View lateral) {
        View resultView = container;
        if (container == null) {
            if (lateral instanceof ViewStub) {
                lateral = ((ViewStub)lateral).inflate();
            }

            resultView = lateral;
        } else if (lateral != null) {
            ViewParent parent = lateral.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(lateral);
            }
        }

        if (resultView instanceof ViewStub) {
            resultView = ((ViewStub)resultView).inflate();
        }

        return (ViewGroup)resultView;
    }

    /**
     * A listener is wrapped into a Message only when no Message is given, so an explicit msg wins
     * over the listener. The values -3, -2 and -1 select the neutral, negative and positive slots,
     * and any other value throws IllegalArgumentException.
     */
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg, Drawable icon) {
        if (msg == null && listener != null) {
            msg = this.dialogHelper.obtainMessage(whichButton, listener);
        }

        switch (whichButton) {
            case -3:
                this.neutralText = text;
                this.neutralMessage = msg;
                this.neutralIcon = icon;
                break;
            case -2:
                this.negativeText = text;
                this.negativeMessage = msg;
                this.negativeIcon = icon;
                break;
            case -1:
                this.positiveText = text;
                this.positiveMessage = msg;
                this.positiveIcon = icon;
                break;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }

    }

    /**
     * Clearing the drawable lets the resource id take over. If the icon view is already bound, a
     * non-zero id makes it visible (0) and loads the resource, and an id of 0 hides it (8).
     */
    public void setIcon(int icon) {
        this.icon = null;
        this.iconId = icon;
        if (this.iconView != null) {
            if (icon != 0) {
                this.iconView.setVisibility(0);
                this.iconView.setImageResource(this.iconId);
            } else {
                this.iconView.setVisibility(8);
            }
        }

    }
}
