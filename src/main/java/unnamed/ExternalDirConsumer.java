package unnamed;

import com.dalsatix.activities.MainActivity;

import java.util.function.Consumer;

/** Kind 1: the main activity's map fetches its items again, as after a deleted track. */
public final class ExternalDirConsumer implements Consumer {
    public final int kind;

    public ExternalDirConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        ((MainActivity) obj).getMapFragment().forceFetch();
    }
}
