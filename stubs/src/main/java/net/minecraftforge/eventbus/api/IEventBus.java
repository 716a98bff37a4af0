// Stand-in for Forge's event bus: listeners by event type, @SubscribeEvent registration, cancellation.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);
    void register(Object target);
    boolean post(Event event);

    static IEventBus create() {
        return new IEventBus() {
            private record Listener(Class<?> type, Consumer<Event> action) {}
            private final List<Listener> listeners = new CopyOnWriteArrayList<>();

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Consumer<T> listener) {
                listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Event>) listener));
            }

            @Override
            public void register(Object target) {
                boolean statics = target instanceof Class<?>;
                for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
                    if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
                    listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                        try {
                            method.invoke(statics ? null : target, event);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                        }
                    }));
                }
            }

            @Override
            public boolean post(Event event) {
                // Runs listeners in the order added, without priorities, and stops once the event
                // is canceled, whereas Forge orders by priority and still calls listeners that
                // receive canceled events.
                for (Listener listener : listeners) {
                    if (event.isCanceled()) break;
                    if (listener.type().isInstance(event)) listener.action().accept(event);
                }
                return event.isCanceled();
            }
        };
    }
}
