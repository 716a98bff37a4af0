package gq.arcstudio.bnmsr.mixin.client;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Mixin accessor that gives read access to ItemInHandRenderer's private mainHandItem and
 * offHandItem fields; callers cast a renderer to this interface.
 */
@Mixin(ItemInHandRenderer.class)
public interface ItemInHandRendererAccessor {
    @Accessor("mainHandItem")
    ItemStack bnmsr$getMainHandItem();

    @Accessor("offHandItem")
    ItemStack bnmsr$getOffHandItem();
}
