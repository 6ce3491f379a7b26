/*
 * Focus listener that sets a drawable resource on the InputBox's a member. It uses the selected
 * composer background while focused and the inactive one otherwise.
 */
package app.chat.ui;

import android.view.View;

import com.dalsatix.android.gaiagps.pro.R;

import zendesk.classic.messaging.ui.InputBox;

public final class ComposerFocusListener implements View.OnFocusChangeListener {
    public final InputBox inputBox;

    public ComposerFocusListener(InputBox inputBox) {
        this.inputBox = inputBox;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Both branches set a resource, so losing focus always restores the inactive look.
        if (hasFocus) {
            this.inputBox.a.setBackgroundResource(R.drawable.zui_background_composer_selected);
        } else {
            this.inputBox.a.setBackgroundResource(R.drawable.zui_background_composer_inactive);
        }

    }
}
