/*
 * Shows a dialog with a title field and a notes field, filled from fragment arguments keyed by the
 * KEY_ constants, with buttons labeled by R.string.save and R.string.cancel. onCreateDialog
 * inflates the layout, fills or restores both fields, then builds an AlertDialog whose button
 * listeners are given this fragment. onSaveInstanceState stores each field's view state so a
 * recreated dialog keeps the user's edits instead of reloading the arguments. The getters read the
 * fields directly, so they work only after onCreateDialog has assigned them.
 */
package com.dalsatix.subviews;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

import unnamed.DialogClickListener;
import unnamed.DialogPositiveListener;

public class EnterNameDialog extends NonCrashingDialogFragment {

    /**
     * Argument keys read in onCreateDialog; the two field-state keys are used only for saved
     * instance state, never as arguments.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_NOTES = "notes";
    public static final String KEY_TITLE_HINT = "title-hint";
    public static final String KEY_NOTES_FOCUS = "notes-focus";
    public static final String KEY_BAR_TITLE_RESOURCE_ID = "bar-title-resource-id";
    public static final String KEY_DONE_KEY = "done-key";
    public static final String KEY_NOTES_FIELD_STATE = "notes-field-state";
    public static final String KEY_TITLE_FIELD_STATE = "title-field-state";

    public static final Logger logger = LogUtil.getLogger(EnterNameDialog.class);
    /**
     * Did the user edit notes or not?
     */
    public boolean didEditNotes = false;
    /**
     * Did the user edit the title?
     */
    public boolean didEditTitle = false;
    /**
     * The notes text field
     */
    public EditText notesField;
    /**
     * The title text field
     */
    public EditText titleField;

    public NameDialogListener listener;

    /**
     * Each callback receives the dialog itself, from which getTitle, getNotes and the edit flags
     * can be read.
     */
    public interface NameDialogListener {
        public void saveButtonAction(EnterNameDialog dialog);
        public void cancelButtonAction(EnterNameDialog dialog);
    }

    /**
     * Returns true if the notes were edited
     * 
     * @return boolean
     */
    public boolean didEditNotes() {
        return didEditNotes;
    }

    /**
     * Returns true if the title was edited
     * 
     * @return boolean
     */
    public boolean didEditTitle() {
        return didEditTitle;
    }

    /**
     * Returns the notes field content. Can be null
     * 
     * @return String
     */
    public String getNotes() {
        // Both fields are assigned in onCreateDialog, so calling this before that throws a
        // NullPointerException on notesField.
        String result = null;
        if (notesField.getText() != null) {
            result = notesField.getText().toString();
        }
        return result;
    }

    /**
     * Returns the title field content. Can be null.
     * 
     * @return String
     */
    public String getTitle() {
        // Same precondition as getNotes: titleField exists only once onCreateDialog has run.
        String result = null;
        if (titleField.getText() != null) {
            result = titleField.getText().toString();
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Normal style with theme 0 lets the fragment pick its default theme; setting it here puts
        // it in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inf = LayoutInflater.from(MapApplication.getInstance().getMainActivity());
        View textEntryView = inf.inflate(R.layout.dialog_enter_title, null);
        titleField = (EditText) textEntryView.findViewById(R.id.title);
        notesField = (EditText) textEntryView.findViewById(R.id.notes);
        notesField.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Arguments are mandatory: a dialog shown without them fails here with
        // IllegalStateException instead of showing empty fields.
        final Bundle params = getArguments();
        if (params == null) {
            throw new IllegalStateException("EnterNameDialog requires arguments.");
        }

        // On recreation the saved view state wins over the arguments, so text typed before a
        // rotation is not replaced by the initial title and notes; the state comes from
        // onSaveInstanceState below.
        if (savedInstanceState != null) {
            notesField.onRestoreInstanceState(savedInstanceState.getParcelable(KEY_NOTES_FIELD_STATE));
            titleField.onRestoreInstanceState(savedInstanceState.getParcelable(KEY_TITLE_FIELD_STATE));
        } else {
            notesField.setText(params.getString(KEY_NOTES));
            titleField.setText(params.getString(KEY_TITLE));
        }

        // The hint comes from the arguments every time, whether or not field state was restored.
        titleField.setHint(params.getString(KEY_TITLE_HINT));
        // The done-key argument defaults to true; when true, the notes field's raw input type
        // becomes the sentence-capitalization flag alone, replacing the type declared in the
        // layout, and when false the layout's type stays.
        boolean noDone = params.getBoolean(KEY_DONE_KEY, true);
        if (noDone) {
            notesField.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }
        // The Save listener is given this fragment and the arguments, the Cancel listener only
        // this fragment.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(textEntryView)
                .setCancelable(true)
                .setPositiveButton(R.string.save, new DialogClickListener(15, this, params))
                .setNegativeButton(R.string.cancel, new DialogPositiveListener(this, 17));

        // A resource id of 0, the default when the key is missing, leaves the title unset.
        int title = params.getInt(KEY_BAR_TITLE_RESOURCE_ID, 0);
        if (title != 0) { 
            builder.setTitle(title);
        }
        Dialog dialog = builder.create();
        // Asks for the soft keyboard to show as soon as the dialog window appears, so typing can
        // start at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Place the cursor at the end of the title text.
        titleField.setSelection(titleField.getText().length());

        // Focus goes to the title unless the notes-focus argument is true; together with the
        // cursor placement above, editing then continues after any existing title text.
        if (params.getBoolean(KEY_NOTES_FOCUS, false)) {
            notesField.requestFocus();
        } else {
            titleField.requestFocus();
        }
        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Field states are added after the superclass saves its own, under keys distinct from the
        // argument keys, and are read back in onCreateDialog.
        outState.putParcelable(KEY_NOTES_FIELD_STATE, notesField.onSaveInstanceState());
        outState.putParcelable(KEY_TITLE_FIELD_STATE, titleField.onSaveInstanceState());
    }

    public void setNameDialogListener(NameDialogListener listener) {
        this.listener = listener;
    }
}
