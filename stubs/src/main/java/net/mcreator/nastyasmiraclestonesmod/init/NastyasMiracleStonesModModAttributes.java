// Stand-in for the host mod's attribute registry.
package net.mcreator.nastyasmiraclestonesmod.init;

import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NastyasMiracleStonesModModAttributes {
    public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, NastyasMiracleStonesModMod.MODID);
    public static final RegistryObject<Attribute> SENTIMONSTERSITTING = attribute("sentimonstersitting"),
            PEACOCKCLONESKIN = attribute("peacockcloneskin"), PEACOCKCLONEEYE = attribute("peacockcloneeye");

    private static RegistryObject<Attribute> attribute(String name) {
        return REGISTRY.register(name, () -> new RangedAttribute("attribute." + NastyasMiracleStonesModMod.MODID + "." + name, 0, 0, 1024));
    }
}
