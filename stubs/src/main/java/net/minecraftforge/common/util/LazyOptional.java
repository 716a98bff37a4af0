// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    private final Supplier<? extends T> supplier;

    private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<? extends T> supplier) { return new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    /**
     * Only tests the supplier, so one giving null still counts as present, whereas Forge's
     * resolves and checks the value and caches it, and resolve here calls the supplier each time.
     */
    public boolean isPresent() { return supplier != null; }
    public Optional<T> resolve() { return supplier == null ? Optional.empty() : Optional.ofNullable(supplier.get()); }
    public void ifPresent(Consumer<? super T> consumer) { resolve().ifPresent(consumer); }
    public T orElse(T other) { return resolve().orElse(other); }
    public <X extends Throwable> T orElseThrow(Supplier<? extends X> error) throws X { return resolve().orElseThrow(error); }
}
