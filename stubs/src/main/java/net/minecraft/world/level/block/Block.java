// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private final BlockState defaultState = new BlockState(this);

    public BlockState m_49966_() { return defaultState; }
    /**
     * Gives null here, whereas Minecraft gives the block's item or air.
     */
    @Override public Item m_5456_() { return null; }
}
