package org.bukkit.event.block;

import org.bukkit.block.Block;

/** Stand-in: a block is broken by a player. */
public class BlockBreakEvent {
	private final Block block;

	public BlockBreakEvent(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
