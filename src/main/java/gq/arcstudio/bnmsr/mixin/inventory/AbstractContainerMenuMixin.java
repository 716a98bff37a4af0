/*
 * Cancels a container click at its very start when the clicked slot has been moved below -5000 on
 * either position field, so slots hidden by shifting them off-screen cannot be clicked.
 */
package gq.arcstudio.bnmsr.mixin.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 在点击事件发生时，如果被点击的槽位坐标被移到 -5000 以外（隐藏槽位），直接取消事件。
 */
@Mixin(AbstractContainerMenu.class)
public class AbstractContainerMenuMixin {

    /**
     * Injecting at HEAD lets the cancel skip all of the menu's click handling; an id that is
     * negative or past the end of the slot list is left alone and the click proceeds.
     */
    @Inject(method = "clicked", at = @At("HEAD"), cancellable = true)
    private void bnmsr$onClicked(int slotId, int button, ClickType clickType, Player player, CallbackInfo ci) {
        AbstractContainerMenu self = (AbstractContainerMenu) (Object) this;

        // 仅处理有效的槽位索引
        if (slotId >= 0 && slotId < self.f_38839_.size()) {
            Slot slot = self.f_38839_.get(slotId);

            // 判断槽位是否被移到屏幕外
            if (slot.f_40220_ < -5000 || slot.f_40221_ < -5000) {
                ci.cancel(); // 阻止点击事件
            }
        }
    }
}
