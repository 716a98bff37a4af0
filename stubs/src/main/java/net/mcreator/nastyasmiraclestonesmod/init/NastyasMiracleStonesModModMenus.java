// Stand-in for the host mod's menu registry.
package net.mcreator.nastyasmiraclestonesmod.init;

import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.mcreator.nastyasmiraclestonesmod.world.inventory.SentiplayerInventoryMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NastyasMiracleStonesModModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, NastyasMiracleStonesModMod.MODID);
    public static final RegistryObject<MenuType<SentiplayerInventoryMenu>> SENTIPLAYER_INVENTORY =
            REGISTRY.register("sentiplayer_inventory", () -> IForgeMenuType.create(SentiplayerInventoryMenu::new));
}
