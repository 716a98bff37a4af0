/*
 * Before an item stack's tag is replaced, carries a locked animation over: when the current tag
 * has bnmsr_fixed_anim set to true and the incoming tag lacks that key, both animation strings and
 * the lock flag are written into the incoming tag.
 */
package gq.arcstudio.bnmsr.mixin.inventory;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 拦截 ItemStack#setTag 方法，动画已锁定时把旧的动画字段保留到新标签中。
 */
@Mixin(ItemStack.class)
public abstract class ItemStackMixin {

    @Shadow
    public abstract CompoundTag m_41784_();
    @Shadow
    public abstract boolean m_41782_();
    @Shadow
    public abstract CompoundTag m_41783_();

    @Inject(method = "setTag", at = @At("HEAD"), cancellable = true)
    private void bnmsr$onSetTag(CompoundTag tag, CallbackInfo ci) {
        // A null incoming tag or a stack with no tag has nothing to carry over, so the replacement
        // runs unchanged.
        if (tag == null || !m_41782_()) return;

        CompoundTag existing = m_41783_();
        if (!existing.m_128441_("bnmsr_fixed_anim")) return;

        boolean fixed = existing.m_128471_("bnmsr_fixed_anim");
        // An incoming tag that holds the lock key, even as false, is left as is, so the lock is
        // released by setting it explicitly; the writes below change the caller's own tag object.
        if (fixed && !tag.m_128441_("bnmsr_fixed_anim")) {
            // 把旧的动画字段写入新标签，并保留锁定标记
            tag.m_128359_("geckoAnim", existing.m_128461_("geckoAnim"));
            tag.m_128359_("gecko_anim", existing.m_128461_("gecko_anim"));
            tag.m_128379_("bnmsr_fixed_anim", true);

            // 不 cancel，让 setTag 继续使用修改后的 tag
        }
    }
}
