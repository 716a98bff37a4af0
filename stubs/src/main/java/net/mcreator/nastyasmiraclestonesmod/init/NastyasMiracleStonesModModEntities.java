// Stand-in for the host mod's entity registry.
package net.mcreator.nastyasmiraclestonesmod.init;

import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.entity.TestCloneEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NastyasMiracleStonesModModEntities {
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, NastyasMiracleStonesModMod.MODID);
    public static final RegistryObject<EntityType<SentiplayerEntity>> SENTIPLAYER = REGISTRY.register("sentiplayer", () -> new EntityType<>(SentiplayerEntity::new, "sentiplayer"));
    public static final RegistryObject<EntityType<TestCloneEntity>> TEST_CLONE = REGISTRY.register("test_clone", () -> new EntityType<>(TestCloneEntity::new, "test_clone"));
}
