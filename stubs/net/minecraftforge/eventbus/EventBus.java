// Stand-in for Forge 52.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Handlers run in the order they were added, on events of their type and its subtypes, until one cancels. */
public class EventBus {
    private record Listener(Class<?> type, Consumer<Event> handler) {}

    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> handler) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, handler.getClass()), (Consumer<Event>) handler));
    }

    /** Adds the class's static @SubscribeEvent methods, each for the type of its parameter. */
    public void register(Class<?> handlers) {
        for (Method method : handlers.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }));
            }
        }
    }

    /** Returns whether the event was cancelled. */
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // Stops at the first cancel, unlike Forge, which still runs listeners that receive
            // cancelled events.
            if (event.isCanceled()) break;
            if (listener.type().isInstance(event)) listener.handler().accept(event);
        }
        return event.isCanceled();
    }
}
