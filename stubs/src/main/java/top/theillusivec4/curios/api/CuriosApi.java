// Stand-in for the Curios API: the slot types mods declare and each living entity's curio slots.
package top.theillusivec4.curios.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosApi {
    private static final Map<String, Integer> SLOT_TYPES = new LinkedHashMap<>();
    private static final Map<LivingEntity, ICuriosItemHandler> HANDLERS = new WeakHashMap<>();
    private static final CuriosHelper HELPER = new CuriosHelper();

    /** Declares a slot type and how many slots of it every entity has. */
    public static void registerSlotType(String identifier, int size) { SLOT_TYPES.put(identifier, size); }

    public static CuriosHelper getCuriosHelper() { return HELPER; }

    public static class CuriosHelper {
        public LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity entity) {
            // Curios attaches these slots as a saved entity capability; this stub keeps them only
            // in memory, built from the slot types declared by the entity's first lookup.
            ICuriosItemHandler handler = HANDLERS.computeIfAbsent(entity, e -> {
                Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();
                SLOT_TYPES.forEach((id, size) -> {
                    IDynamicStackHandler stacks = new DynamicStacks(size);
                    curios.put(id, () -> stacks);
                });
                return () -> curios;
            });
            return LazyOptional.of(() -> handler);
        }

        public Optional<ItemStack> findEquippedCurio(Item item, LivingEntity entity) {
            return getCuriosHandler(entity).resolve().flatMap(handler -> {
                for (ICurioStacksHandler slots : handler.getCurios().values())
                    for (int i = 0; i < slots.getStacks().getSlots(); i++)
                        if (slots.getStacks().getStackInSlot(i).m_41720_() == item) return Optional.of(slots.getStacks().getStackInSlot(i));
                return Optional.empty();
            });
        }
    }

    private static class DynamicStacks extends ItemStackHandler implements IDynamicStackHandler {
        DynamicStacks(int size) { super(size); }
    }
}
