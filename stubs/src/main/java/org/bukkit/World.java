package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** Stand-in for a world: one Block a position, AIR until set, and its entities. */
public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), position -> new Block(new Location(this, x, y, z)));
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public Item dropItem(Location location, ItemStack item) {
		// Also prints each drop, which Bukkit's dropItem does not do.
		System.out.println("dropped " + item + " at " + location);
		return new Item(location, item);
	}
}
