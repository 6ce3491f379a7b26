// Stand-in for the Zendesk classic messaging SDK (not served here): the files picked for the next message.
package zendesk.classic.messaging;

import java.util.ArrayList;
import java.util.List;
import zendesk.belvedere.MediaResult;

public class BelvedereMediaHolder {
    private final List<MediaResult> selected = new ArrayList<>();
    public List<MediaResult> getSelectedMedia() { return new ArrayList<>(selected); }
}
