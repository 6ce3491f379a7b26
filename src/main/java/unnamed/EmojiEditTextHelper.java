/*
 * Adds emoji processing to an EditText: a text watcher reprocesses edits, a shared editable
 * factory builds the text buffers, and key listeners and input connections are wrapped in
 * emoji-aware versions. setEnabled and isEnabled both work through the watcher's enabled flag, so
 * the watcher is the one place that state is kept.
 */
package unnamed;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiEditTextHelper extends EmojiHelperBase {
    public final EditText editText;
    public final EmojiTextWatcher watcher;

    public EmojiEditTextHelper(EditText editText, boolean replaceAll) {
        super(10);
        this.editText = editText;
        this.watcher = new EmojiTextWatcher(editText, replaceAll);
        editText.addTextChangedListener(this.watcher);
        // lazily creates the shared editable factory
        if (EmojiEditableFactory.instance == null) {
            Object lock = EmojiEditableFactory.lock;
            synchronized (lock) {
                // Checked again under the lock so that helpers built at the same time on different
                // threads create only one factory; the outer check skips the lock once the factory
                // exists.
                if (EmojiEditableFactory.instance == null) {
                    EmojiEditableFactory factory = new EmojiEditableFactory();
                    try {
                        // A failed lookup is swallowed and leaves watcherClass unset, and the
                        // factory is still published.
                        EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                EmojiEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // the watcher class may be missing on this platform
                    }
                    EmojiEditableFactory.instance = factory;
                }
            }
        }
        // Every EditText given to a helper shares this single factory instance.
        editText.setEditableFactory(EmojiEditableFactory.instance);
    }

    /**
     * An existing emoji listener is returned unchanged, so repeated calls never wrap twice. Null
     * stays null, a NumberKeyListener is left unwrapped, and any other listener is wrapped.
     */
    public final KeyListener transformKeyListener(KeyListener keyListener) {
        if (keyListener instanceof EmojiKeyListener) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return new EmojiKeyListener(keyListener);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        EmojiTextWatcher emojiTextWatcher = this.watcher;
        // Does nothing when the flag already matches. Otherwise any pending init callback is
        // unregistered first, and enabling reprocesses the current text using EmojiCompat's
        // current load state.
        if (emojiTextWatcher.enabled != enabled) {
            if (emojiTextWatcher.initCallback != null) {
                EmojiCompat.get().unregisterInitCallback(emojiTextWatcher.initCallback);
            }
            emojiTextWatcher.enabled = enabled;
            if (emojiTextWatcher.enabled) {
                EmojiTextWatcher.reprocessEditText(emojiTextWatcher.editText, EmojiCompat.get().getLoadState());
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.watcher.enabled;
    }

    public final InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        // Wraps the connection once; one that is already wrapped is returned as is.
        return inputConnection instanceof EmojiInputConnection ? inputConnection : new EmojiInputConnection(this.editText, inputConnection, editorInfo);
    }
}
