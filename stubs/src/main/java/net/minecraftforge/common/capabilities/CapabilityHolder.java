// Stand-in for Forge's CapabilityProvider base: the providers attached to an object, looked up in order.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class CapabilityHolder implements ICapabilityProvider {
    protected final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

    protected void gatherCapabilities(Object owner) {
        // Posts with no generic type, so every AttachCapabilitiesEvent listener gets every owner,
        // whereas Forge hands the event only to listeners of the owner's type.
        MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(owner, capabilities));
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected CompoundTag serializeCaps() {
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((id, provider) -> {
            if (provider instanceof ICapabilitySerializable s) caps.m_128365_(id.toString(), (Tag) s.serializeNBT());
        });
        return caps;
    }
}
