// Stand-in for the host mod's effect registry; the end of a control effect ends the control.
package net.mcreator.nastyasmiraclestonesmod.init;

import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.mcreator.nastyasmiraclestonesmod.procedures.AkumaControllingPriIstiechieniiEffiektaProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiControlePriIstiechieniiEffiektaProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NastyasMiracleStonesModModMobEffects {
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, NastyasMiracleStonesModMod.MODID);
    public static final RegistryObject<MobEffect> SENTI_CONTROLE = REGISTRY.register("senti_controle", () -> new MobEffect() {
        @Override public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
            SentiControlePriIstiechieniiEffiektaProcedure.execute(entity.m_9236_(), entity);
        }
    });
    public static final RegistryObject<MobEffect> AMOK_CONTROLLING = REGISTRY.register("amok_controlling", () -> new MobEffect() {
        @Override public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
            AkumaControllingPriIstiechieniiEffiektaProcedure.execute(entity.m_9236_(), entity);
        }
    });
    public static final RegistryObject<MobEffect> FORGIVE_MY_INTRUSION_1 = REGISTRY.register("forgive_my_intrusion_1", MobEffect::new),
            FORGIVE_MY_INTRUSION_2 = REGISTRY.register("forgive_my_intrusion_2", MobEffect::new),
            FORGEVE_MY_INTRUSION_3 = REGISTRY.register("forgeve_my_intrusion_3", MobEffect::new),
            FORGEVE_MY_INTRUSION_4 = REGISTRY.register("forgeve_my_intrusion_4", MobEffect::new),
            VENOM = REGISTRY.register("venom", MobEffect::new);
}
