/*
 * Mixin-generated setters for a Slot's x and y fields, letting code move a slot, e.g. past the
 * -5000 cutoff the click hook checks.
 */
package gq.arcstudio.bnmsr.mixin.inventory;

import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Slot.class)
public interface SlotAccessor {
    @Accessor("x")
    void setX(int value);
    @Accessor("y")
    void setY(int value);
}
