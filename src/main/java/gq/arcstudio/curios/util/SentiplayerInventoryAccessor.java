/*
 * Lets code reach an implementing object's ItemStackHandler through one accessor.
 */
package gq.arcstudio.curios.util;

import net.minecraftforge.items.ItemStackHandler;

public interface SentiplayerInventoryAccessor {
    ItemStackHandler bnmsr$getInventory();
}
