// Stand-in for Forge's event bus: listeners by event type, in priority order, until cancelled.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

public class IEventBus {
    private record Listener(EventPriority priority, Class<?> type, Consumer<Event> handler) { }

    private final List<Listener> listeners = new ArrayList<>();

    // The listener's event type is erased: handed another type, it throws, and is skipped.
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        add(new Listener(EventPriority.NORMAL, Event.class, event -> {
            try {
                listener.accept((T) event);
            } catch (ClassCastException otherType) {
            }
        }));
    }

    public void register(Class<?> target) {
        for (Method method : target.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null) {
                add(new Listener(subscribe.priority(), method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        // Listener exceptions come out wrapped in IllegalStateException; Forge's
                        // bus rethrows them as they are.
                        throw new IllegalStateException(e.getCause());
                    }
                }));
            }
        }
    }

    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // After cancellation no later listener runs, even ones Forge would call with
            // receiveCanceled.
            if (!event.isCanceled() && listener.type().isInstance(event)) {
                listener.handler().accept(event);
            }
        }
        return event.isCanceled();
    }
}
