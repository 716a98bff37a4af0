// Stand-in for Forge's FMLJavaModLoadingContext: each mod's own event bus.
package net.minecraftforge.fml.javafmlmod;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {
    public static final Map<String, IEventBus> BUSES = new LinkedHashMap<>();
    private final IEventBus bus;

    private FMLJavaModLoadingContext(IEventBus bus) { this.bus = bus; }

    public static FMLJavaModLoadingContext get() {
        return new FMLJavaModLoadingContext(BUSES.computeIfAbsent(ModLoadingContext.get().activeMod, id -> IEventBus.create()));
    }

    public IEventBus getModEventBus() { return bus; }
}
