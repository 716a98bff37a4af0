/*
 * Changes SentiplayerInventoryMenu for players whose m_5833_() is true. Two of the hooks share one
 * condition: boundEntity is null, or BnmsrUtils reports the player too far from it. When that
 * holds, the constructor hook moves slots from index 32 upward off screen, and quickMoveStack
 * refuses those slots. The constructor check runs once at creation, while quickMoveStack checks
 * distance again on each call. stillValid is forced true for any such player.
 */
package gq.arcstudio.bnmsr.mixin.senti;

import gq.arcstudio.bnmsr.mixin.inventory.SlotAccessor;
import gq.arcstudio.curios.util.BnmsrUtils;

import net.mcreator.nastyasmiraclestonesmod.world.inventory.SentiplayerInventoryMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SentiplayerInventoryMenu.class, remap = false)
public abstract class SentiplayerInventoryMenuMixin extends AbstractContainerMenu {
	
	/**
	 * This is read at the constructor's TAIL, after the original constructor body has run.
	 */
	@Shadow private Entity boundEntity;
	/**
	 * This exists only so the abstract class compiles as a subclass of AbstractContainerMenu; the
	 * null and 0 arguments just satisfy super's signature.
	 */
	protected SentiplayerInventoryMenuMixin() {
		super(null, 0);
	}
	
	/** Moves slots from index 32 on out of view for a spectator that is unbound or too far from its body. **/
	@Inject(method = "<init>", at = @At("TAIL"))
	private void bnmsr$onInit(int id, Inventory inv, FriendlyByteBuf extraData, CallbackInfo ci) {
		
		// Only the player from the opening inventory is tested here, once per menu.
		if (inv.f_35978_.m_5833_() && (boundEntity == null || BnmsrUtils.isTooFarFromPlayerBody(inv.f_35978_, boundEntity))) {
			// For example, with 40 slots, indexes 32 to 39 are moved; with 32 or fewer slots, the
			// loop does nothing.
			for (int i = 32; i < f_38839_.size(); ++i) {
				((SlotAccessor)f_38839_.get(i)).setX(-10000);
				((SlotAccessor)f_38839_.get(i)).setY(-10000);
			}
		}
		
	}
	
	/** Disable quick moving from slots 32 and up in the same case **/
	@Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true, remap = true)
	private void bnmsr$quickMoveStack(Player player, int slotId, CallbackInfoReturnable<ItemStack> cir) {
		
		if (player.m_5833_() && (boundEntity == null || BnmsrUtils.isTooFarFromPlayerBody(player, boundEntity))) {
			// Slots below 32 fall through to the original method; returning f_41583_ at HEAD skips
			// the original body.
			if (slotId >= 32) cir.setReturnValue(ItemStack.f_41583_);
		}
		
	}
	
	/** Keep the menu valid for spectating players **/
	@Inject(method = "stillValid", at = @At("HEAD"), cancellable = true, remap = true)
	private void bnmsr$stillValid(Player player, CallbackInfoReturnable<Boolean> ci) {
		// Other players get the original validity check.
		if (player.m_5833_()) ci.setReturnValue(true);
	}
	
}
