/*
 * Supplies the Senti mirror menu for one SentiplayerEntity. The title is built once when the class
 * loads, and each menu request creates a SentiMirrorMenu from the stored entity and its current
 * position.
 */
package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.world.inventory.SentiMirrorMenu;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

// Senti仓库的菜单提供者
class SentiInventoryMenuProvider implements MenuProvider {
	final SentiplayerEntity senti;
	SentiInventoryMenuProvider(SentiplayerEntity e) { this.senti = e; }
	@Override public Component m_5446_() {
		return Component.m_237113_(title);
	}
	/**
	 * Builds a new menu on each call, reading the entity's position at that moment rather than
	 * when the provider was made.
	 */
	@Override public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
	    return new SentiMirrorMenu(id, inv, senti, senti.m_20183_());
	}

	/**
	 * Set only by the static block below, which runs before any instance can call m_5446_.
	 */
	private static final String title;

	// 解码标题字符串
	static {
		char[] chars = "{\006jkX/>I\032am\021\026<^\006jk^-+".toCharArray();
		// XORs each character with one of seven keys picked by index mod 7, so index 7 reuses the
		// key of index 0.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 7) {
				case 0:
					key = 40;
					break;
				case 1:
					key = 99;
					break;
				case 2:
					key = 4;
					break;
				case 3:
					key = 31;
					break;
				case 4:
					key = 49;
					break;
				case 5:
					key = 95;
					break;
				default:
					key = 82;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		title = new String(chars).intern();
	}
}
