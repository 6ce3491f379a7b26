// Stand-in for the Zendesk classic messaging SDK (not served here): hands each action to all its listeners.
package zendesk.classic.messaging.components;

import java.util.ArrayList;
import java.util.List;

public class CompositeActionListener<T> {
    public interface ActionListener<T> { void onAction(T action); }
    private final List<ActionListener<T>> listeners = new ArrayList<>();
    public void addListener(ActionListener<T> listener) { listeners.add(listener); }
    public void onAction(T action) { for (ActionListener<T> l : listeners) l.onAction(action); }
}
