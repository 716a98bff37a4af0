/*
 * Takes over the GUI transform button for a ServerPlayer whose m_5833_() is true and whose
 * m_8954_() is a SentiplayerEntity; other calls run the original procedure unchanged. It stores
 * that Sentiplayer's uuid in the player's capability variables and raises the world flag
 * take_sentiplayer_armor. It then runs the detransformation procedure if slot 0 holds a tagged
 * mask, or else the transformation procedure if slot 5 holds a tagged miraculous. The flag is
 * cleared later through queueServerWork, and the original procedure is cancelled.
 */
package gq.arcstudio.bnmsr.mixin.senti;

import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerDetransformationProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerGUITransformButtonProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerTransformationProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SentiplayerGUITransformButtonProcedure.class, remap = false)
public class SentiplayerGUITransformButtonProcedureMixin {

	@Inject(method = "execute", at = @At("HEAD"), cancellable = true)
	private static void bnmsr$onExecute(LevelAccessor world, double x, double y, double z, Entity entity, CallbackInfo ci) {
		// Non-Player entities return without cancelling, so the original procedure handles them.
		if (!(entity instanceof Player player)) return;
		
		// Players on the client side, or with m_5833_() false, fall through to the original body.
		if (player.m_5833_() && player instanceof ServerPlayer serverPlayer) {
			
			// the spectated camera entity must be a Sentiplayer
			if (serverPlayer.m_8954_() instanceof SentiplayerEntity sentiplayer) {
				
				// The transformation mixin matches against this stored string later.
				String foundUuid = sentiplayer.m_20149_();
				
				{
					// If the capability is absent, no uuid is stored, but the steps below still
					// run.
					var cap = player.getCapability(net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null);
					if (cap.isPresent()) {
						var vars = cap.orElseThrow(() -> new IllegalStateException("Variables is not present."));
						vars.selected_sentiplyer_uuid = foundUuid;
						vars.syncPlayerVariables(player);
					}
				}
				
				{
					// When this is null, no flag is set and no procedure runs, yet the call is
					// still cancelled below.
					var vars = NastyasMiracleStonesModModVariables.MapVariables.get(world);
					if (vars != null) {
						// The flag is set before either procedure runs, so both execute with it
						// true.
						vars.take_sentiplayer_armor = true;
						vars.syncData(world);
						
						{
							// The AtomicReference lets the lambda write the slot; if there is no
							// item handler, the starting f_41583_ value is what gets tested
							// against the tag.
							var mask = new AtomicReference<>(ItemStack.f_41583_);
							sentiplayer.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(inv -> mask.set(inv.getStackInSlot(0)));
							// The mask is checked first, so a tagged mask in slot 0 means
							// detransform, and slot 5 is never read.
							if (mask.get().m_204117_(ItemTags.create(new ResourceLocation("forge:all_masks")))) {
								// The player, not the Sentiplayer, is passed as the entity, with
								// the Sentiplayer's coordinates as x, y, z.
								SentiplayerDetransformationProcedure.execute(world, sentiplayer.m_20185_(), sentiplayer.m_20186_(), sentiplayer.m_20189_(), player);
								
							} else {
								var miraculous1 = new AtomicReference<>(ItemStack.f_41583_);
								sentiplayer.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(inv -> miraculous1.set(inv.getStackInSlot(5)));
								// If neither slot matches, no procedure runs, but the flag is
								// still raised and cleared.
								if (miraculous1.get().m_204117_(ItemTags.create(new ResourceLocation("forge:sentiplayer_miraculouses")))) {
									// This is reset to false just before the transformation
									// procedure runs, so that procedure reads false.
									sentiplayer.m_20088_().m_135381_(SentiplayerEntity.DATA_had_detransformed, false);
									
									SentiplayerTransformationProcedure.execute(world, sentiplayer.m_20185_(), sentiplayer.m_20186_(), sentiplayer.m_20189_(), player);
								}
							}
						}
						
						// Clearing is deferred by 20 in queueServerWork rather than done here, so
						// the flag stays true after the procedures return.
						NastyasMiracleStonesModMod.queueServerWork(20, () -> {
							vars.take_sentiplayer_armor = false;
							vars.syncData(world);
						});
					}
				}
				
				// Cancelling happens whenever the camera is a Sentiplayer, even if the map
				// variables were missing.
				ci.cancel();
			}
		}
	}
	
}
