/*
 * Holds the chat screen's observable sources and handles user interaction events. The constructor
 * checks the incoming list, fills in a default bot configuration when the GeometrySegment has
 * none, and creates the androidx.lifecycle holders and ObservableValues that ChatViewModel
 * subscribes to and merges into its own state. onEvent appends each event to the shared
 * ContentType log before it looks at the event's type.
 */
package app.chat;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ChatController implements InteractionHandler {
    public final ObservableValue pendingState;
    public final androidx.lifecycle.l0_2 booleanLive;
    public final androidx.lifecycle.l0_2 connectionStateLive;
    public final androidx.lifecycle.l0_2 avatarResLive;
    public final androidx.lifecycle.l0_2 secondaryLive;
    public final androidx.lifecycle.l0_2 titleLive;
    public final androidx.lifecycle.l0_2 statusLive;
    public final ObservableValue outputState;
    /**
     * Created with the constructor list's size as its capacity but left empty by the constructor;
     * onEvent walks it on transfer clicks.
     */
    public final ArrayList events;
    /**
     * The shared log; onEvent appends every incoming event to its events list.
     */
    public final ContentType eventLog;
    public final androidx.lifecycle.l0_2 listLive;
    public final ObservableValue inputState;
    public final androidx.lifecycle.l0_2 eventLive;

    static {
        BooleanPreference preference = new BooleanPreference();
        new StatusSnapshot("", Boolean.TRUE, preference, 131073);
        new InitialState();
    }

    public ChatController(
            Resources resources,
            List list,
            GeometrySegment geometrySegment,
            ContentType contentType
    ) {
        int n = list.size();
        events = new ArrayList<>(n);
        // Any non-null entry aborts construction with ClassCastException, so the list must be
        // empty or hold only nulls.
        for (Object e : list) {
            // Only null entries are accepted in this list.
            if (e != null) throw new ClassCastException();
        }
        eventLog = contentType;
        geometrySegment.getConfigurations();
        // With no bot configured, a default is built from the nameRes string, the segment's
        // avatarRes, the name ANSWER_BOT and enabled set to true. It is stored on the segment, so
        // later readers of that segment see it too.
        if (geometrySegment.botConfig == null) {
            String chatBotName = dl.c_2.a;
            String title = resources.getString(geometrySegment.nameRes);
            Integer avatarRes = geometrySegment.avatarRes;
            geometrySegment.botConfig = new BotConfig(title, avatarRes, "ANSWER_BOT", true);
        }
        new LinkedHashMap<>();
        listLive = new androidx.lifecycle.l0_2();
        secondaryLive = new androidx.lifecycle.l0_2();
        eventLive = new androidx.lifecycle.l0_2();
        connectionStateLive = new androidx.lifecycle.l0_2();
        titleLive = new androidx.lifecycle.l0_2();
        avatarResLive = new androidx.lifecycle.l0_2();
        booleanLive = new androidx.lifecycle.l0_2();
        statusLive = new androidx.lifecycle.l0_2();
        inputState = new ObservableValue(0);
        outputState = new ObservableValue(0);
        pendingState = new ObservableValue(0);
    }

    @Override
    public final void onEvent(AreaEditor event) {
        // Logged before the type check, so every event is recorded whatever its type; the type
        // must not be null.
        eventLog.events.add(event);
        String eventName = event.type;
        if (eventName.equals("transfer_option_clicked")) {
            // A transfer click must be an EmptyChatEvent, or this cast throws ClassCastException.
            EmptyChatEvent clickedEvent = (EmptyChatEvent) event;
            Iterator iterator = events.iterator();
            // With an empty events list the click is ignored; otherwise the result of l1.a_2.i is
            // thrown.
            if (!iterator.hasNext()) return;
            throw l1.a_2.i(iterator);
        }
    }
}
