package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

/** Stand-in for a stack of items, with its damage value as data. */
public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public MaterialData getData() {
		return new MaterialData((byte) damage);
	}

	@Override
	public String toString() {
		// Gives "2 COOKED_BEEF:0", where Bukkit prints "ItemStack{COOKED_BEEF x 2}".
		return amount + " " + type + ":" + damage;
	}
}
