/*
 * Gives write access to LivingEntity's private lerpSteps field through Mixin's generated setter.
 */
package gq.arcstudio.bnmsr.mixin.entity;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {

    @Accessor(value = "lerpSteps")
    void setLerpSteps(int steps);

}
