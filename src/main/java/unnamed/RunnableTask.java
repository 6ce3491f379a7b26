/*
 * Runnable with two modes set by its constructor. Kind 0 applies a typeface and style to a
 * TextView, and kind 1 passes a level, a message and a throwable to ByteUtils.log. The fields are
 * shared between the modes, so their meaning depends on kind: in kind 0, target holds the TextView
 * and error holds the TextHelper.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class RunnableTask implements Runnable {
    public final Object target;
    public final int style;
    public final Object argument;
    public final Object error;
    public final int kind;

    public RunnableTask(ByteUtils target, int level, String msg, Throwable th) {
        this.kind = 1;

        this.target = target;
        this.style = level;
        this.argument = msg;
        this.error = th;
    }

    public RunnableTask(TextHelper target, TextView text, Typeface arg, int type) {
        this.kind = 0;

        this.error = target;
        this.target = text;
        this.argument = arg;
        this.style = type;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ((TextView) this.target).setTypeface((Typeface) this.argument, this.style);
                return;
            default:
                ((ByteUtils)this.target).log(this.style, (String)this.argument, (Throwable)this.error);
        }
    }
}
