/*
 * Applies one kind of change to a ChatViewModel, chosen by index. Indexes 0 to 6 each turn the
 * view model's current jt.y_2 state into a jt.x, set one field of it, and publish the jt.y_2 built
 * from it. The state must therefore already hold a jt.y_2 before any change arrives, and the view
 * model's constructor sets one before it subscribes. Every other index only publishes null to
 * outputLive.
 */
package app.chat;

import java.util.List;

public final class ViewModelObserver implements androidx.lifecycle.m0_2 {
    public final ChatViewModel viewModel;
    public final int index;

    public ViewModelObserver(ChatViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        // The index maps to the value types 0 List, 1 Boolean, 2 ChatConstants, 3 ConnectionState,
        // 4 String, 5 Integer and 6 BooleanPreference, in the same order as the subscriptions in
        // ChatViewModel.
        switch (index) {
            case 0: {
                List list = (List) value;
                androidx.lifecycle.j0_2 state = viewModel.state;
                jt.x builder = ((jt.y_2) state.getValue()).a();
                builder.a = list;
                state.setValue(builder.a());
                return;
            }
            case 1: {
                Boolean bool = (Boolean) value;
                androidx.lifecycle.j0_2 state = viewModel.state;
                jt.x builder = ((jt.y_2) state.getValue()).a();
                builder.b = bool;
                state.setValue(builder.a());
                return;
            }
            case 2: {
                ChatConstants chatConstants = (ChatConstants) value;
                androidx.lifecycle.j0_2 state = viewModel.state;
                jt.x builder = ((jt.y_2) state.getValue()).a();
                // Field c gets a new j8.w(29), the same construction the view model uses for its
                // initial state.
                builder.c = new j8.w(29);
                state.setValue(builder.a());
                return;
            }
            case 3: {
                ConnectionState connectionState = (ConnectionState) value;
                androidx.lifecycle.j0_2 state = viewModel.state;
                jt.x builder4 = ((jt.y_2) state.getValue()).a();
                builder4.d = connectionState;
                state.setValue(builder4.a());

                return;
            }
            case 4: {
                String messageStatus = (String) value;
                androidx.lifecycle.j0_2 state = viewModel.state;
                jt.x builder = ((jt.y_2) state.getValue()).a();
                builder.e = messageStatus;
                state.setValue(builder.a());
                return;
            }
            case 5: {
                Integer avatarResId = (Integer) value;
                androidx.lifecycle.j0_2 state = viewModel.state;
                jt.x builder = ((jt.y_2) state.getValue()).a();
                builder.g = avatarResId;
                state.setValue(builder.a());
                return;
            }
            case 6: {
                BooleanPreference bool2 = (BooleanPreference) value;
                androidx.lifecycle.j0_2 state = viewModel.state;
                jt.x builder = ((jt.y_2) state.getValue()).a();
                builder.f = bool2;
                state.setValue(builder.a());
                return;
            }
            default:
                // Only a null value passes; anything else throws ClassCastException.
                if (value != null) {
                    throw new ClassCastException();
                }
                // Publishes null to outputLive each time the controller's outputState changes.
                viewModel.outputLive.setValue(null);
                return;
        }
    }
}
