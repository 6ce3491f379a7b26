/*
 * A view model that merges ChatController's separate sources into one combined state value. The
 * constructor first seeds state with a jt.y_2 whose connection is DISCONNECTED. It then subscribes
 * one ViewModelObserver per source, and each index replaces one part of that state. Index 7 drives
 * outputLive from the controller's outputState. Interaction events are forwarded unchanged to the
 * controller.
 */
package app.chat;

import androidx.lifecycle.l1_2;

import com.google.android.gms.internal.measurement.d4_2;

public final class ChatViewModel extends l1_2 implements InteractionHandler {
    public final ObservableValue inputLive;
    public final androidx.lifecycle.l0_2 eventsLive;

    public final ObservableValue outputLive;
    public final ObservableValue state;
    public final ChatController repository;


    public ChatViewModel(ChatController repository) {

        this.repository = repository;
        this.state = new ObservableValue(2);
        // The same object as the controller's inputState is shared here, so both sides see one
        // value.
        inputLive = repository.inputState;

        j8.w titleLive = new j8.w(29);
        state.setValue(new jt.y_2(
                d4_2.l(null), true, titleLive,
                ConnectionState.DISCONNECTED, null, null, 131073));

        outputLive = new ObservableValue(2);
        new ObservableValue(2);
        eventsLive = new androidx.lifecycle.l0_2();

        state.b(repository.listLive, new ViewModelObserver(this, 0));

        state.b(repository.booleanLive, new ViewModelObserver(this, 1));

        state.b(repository.eventLive, new ViewModelObserver(this, 2));

        state.b(repository.connectionStateLive, new ViewModelObserver(this, 3));

        state.b(repository.titleLive, new ViewModelObserver(this, 4));

        state.b(repository.avatarResLive, new ViewModelObserver(this, 5));

        state.b(repository.statusLive, new ViewModelObserver(this, 6));

        outputLive.b(repository.outputState, new ViewModelObserver(this, 7));
    }

    @Override
    public final void onEvent(AreaEditor event) {
        repository.onEvent(event);
    }

    @Override
    public final void x() {
        repository.getClass();
    }
}
