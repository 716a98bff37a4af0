/*
 * After the third-party transformation check finishes on the server, recomputes whether the
 * player's second skin layer should be hidden and stores it in the player variables capability.
 * The value is true only when the head slot holds an item from one of two mask tags or the player
 * is marked transformed, and the hide game rule is on; a sync runs only when the stored value
 * changes.
 */
package gq.arcstudio.bnmsr.mixin.procedure;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModGameRules;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.mcreator.nastyasmiraclestonesmod.procedures.CheckIfPlayerTransformedProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for CheckIfPlayerTransformedProcedure that recomputes HideSecondLayer after the procedure runs
 */
@Pseudo
@Mixin(value = CheckIfPlayerTransformedProcedure.class, remap = false)
public class CheckIfPlayerTransformedProcedureMixin {

    /**
     * Hooking at RETURN makes this value overwrite whatever the original procedure left; the full
     * descriptor picks the execute(Event, Entity) overload.
     */
    @Inject(method = "execute(Lnet/minecraftforge/eventbus/api/Event;Lnet/minecraft/world/entity/Entity;)V", at = @At("RETURN"))
    private static void bnmsr$onExecute(Event event, Entity entity, CallbackInfo ci) {
        // Server side only: hide the second skin layer when wearing a mask or transformed, if the game rule allows it
        if (entity instanceof Player player && !player.m_9236_().m_5776_()) {
            ItemStack armorStack = player.m_6844_(EquipmentSlot.HEAD);
            // Tag keys are rebuilt on each call; an item in either tag counts as a mask.
            boolean hasMask = armorStack.m_204117_(ItemTags.create(new ResourceLocation("forge:all_masks")))
                    || armorStack.m_204117_(ItemTags.create(new ResourceLocation("forge:villains_masks")));

            // If the player has no such capability, nothing is computed or synced.
            player.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .ifPresent(capability -> {
                        // E.g. a mask worn with the game rule off gives false, and no mask while
                        // not transformed gives false whatever the rule says.
                        boolean VAR_hide = (hasMask || capability.is_player_transformed)
                                ? player.m_9236_().m_46469_().m_46207_(NastyasMiracleStonesModModGameRules.HIDE_SKIN_SECOND_LAYER_WHEN_TRASFORMED)
                                : false;

                        // Sync capability if it changed
                        if (capability.HideSecondLayer != VAR_hide) {
                            capability.HideSecondLayer = VAR_hide;
                            capability.syncPlayerVariables(player);
                        }
                    });
        }
    }
}
