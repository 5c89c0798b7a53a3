package org.bukkit.event.block;

import org.bukkit.block.Block;

/** Stand-in: a block is placed by a player. */
public class BlockPlaceEvent {
	private final Block block;

	public BlockPlaceEvent(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
