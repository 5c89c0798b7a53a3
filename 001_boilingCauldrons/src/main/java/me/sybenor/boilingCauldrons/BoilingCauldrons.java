/*
 * Makes cauldrons that stand on fire or lava boil: they show splash particles and cook raw food
 * items dropped into them. A repeating task runs every five ticks; it first checks the known
 * cauldrons for heat, water and food, then scans a cube around every online player to register new
 * cauldrons. cookFood removes the raw item and schedules two delayed tasks with the same delay:
 * one drops the cooked item and one lowers the water level. The two static lists are shared
 * between the task, the break handler and those delayed tasks, all of which run on the server
 * thread.
 */
package me.sybenor.boilingCauldrons;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class BoilingCauldrons extends JavaPlugin implements Listener {

	/**
	 * Cauldron blocks found by the player scan; entries are removed when a player breaks the
	 * block.
	 */
	private static List<Block> cauldrons = new ArrayList<Block>();
	/**
	 * Cauldrons with a batch in progress; while listed, no new food is accepted, so one cauldron
	 * cooks one stack at a time.
	 */
	private static List<Block> cookingCauldrons = new ArrayList<Block>();

	private int tickCounter = 0;

	@Override
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		// Copies the default values of keys such as max-stack and cook-time into the config and
		// writes the file, so later getInt calls find them.
		getConfig().options().copyDefaults(true);
		saveConfig();

		// Starts with no delay and repeats every 5 ticks, four times a second, on the main server
		// thread.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				tickCounter++;
				for (final Block block : cauldrons) {
					// Only cauldrons sitting on fire or lava are boiling
					if (block.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.FIRE || block.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.LAVA || block.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.STATIONARY_LAVA) {
						final Location loc = block.getLocation();

						for (Player player : Bukkit.getServer().getOnlinePlayers()) {
							// The block data is the water level from 1 to 3, and the particles
							// rise with the surface: 0.7, 0.9 and 1.1 above the block's base.
							if (block.getData() == 1) {
								player.spawnParticle(Particle.WATER_SPLASH, loc.clone().add(0.5, 0.7, 0.5), 10, 0.25, 0, 0.25);
							} else if (block.getData() == 2) {
								player.spawnParticle(Particle.WATER_SPLASH, loc.clone().add(0.5, 0.9, 0.5), 10, 0.25, 0, 0.25);
							} else if (block.getData() == 3) {
								player.spawnParticle(Particle.WATER_SPLASH, loc.clone().add(0.5, 1.1, 0.5), 10, 0.25, 0, 0.25);
							}
						}

						if (block.getData() > 0) {
							// The range is measured from the block centre, so only items whose
							// block coordinates equal the cauldron's are returned.
							for (Entity entity : getNearbyEntities(block.getLocation().add(0.5, 0.5, 0.5), 0.6F)) {
								if (entity instanceof Item) {
									final Item item = (Item) entity;
									boolean isFood = false;
									switch (item.getItemStack().getType()) {
										case PORK:
											isFood = true;
											break;
										case RAW_FISH:
											// Raw fish counts as food only when its data value is
											// 0 or 1.
											isFood = item.getItemStack().getData().getData() < 2;
											break;
										case RAW_BEEF:
											isFood = true;
											break;
										case RAW_CHICKEN:
											isFood = true;
											break;
										case POTATO_ITEM:
											isFood = true;
											break;
										case RABBIT:
											isFood = true;
											break;
										case MUTTON:
											isFood = true;
											break;
										default:
											isFood = false;
									}
									// Once cookFood runs, the cauldron is in cookingCauldrons, so
									// any other item found in the same pass is skipped.
									if (item.getItemStack().getAmount() <= getConfig().getInt("max-stack") && isFood && !cookingCauldrons.contains(block)) {
										cookFood(block, item.getItemStack(), entity);
									}
								}
							}
						}
					}
				}

				// Register cauldrons within a 20-block cube around each player
				for (Player player : Bukkit.getServer().getOnlinePlayers()) {
					Location loc = player.getLocation();
					loc = loc.subtract(10, 10, 10);
					// Offsets 0 to 19 from a corner 10 blocks below each axis cover positions from
					// -10 to +9 around the player.
					for (double x = 0; x < 20; x++) {
						for (double y = 0; y < 20; y++) {
							for (double z = 0; z < 20; z++) {
								// Bukkit's add and subtract change the Location itself, so the
								// later subtract restores the corner before the next offset is
								// tried.
								loc = loc.add(x, y, z);
								if (loc.getBlock().getType() == Material.CAULDRON) {
									if (!cauldrons.contains(loc.getBlock())) {
										cauldrons.add(loc.getBlock());
									}
								}
								loc = loc.subtract(x, y, z);
							}
						}
					}
				}

				if (tickCounter == 20) {
					tickCounter = 0;

				}
			}
		}, 0L, 5L);

	}

	@Override
	public void onDisable() {
	}

	@EventHandler
	public void onBreakBlock(BlockBreakEvent event) {
		Block block = event.getBlock();
		if (block.getType() == Material.CAULDRON) {
			// A cauldron placed here again is added back by the next scan.
			cauldrons.remove(block);
		}
	}

	/**
	 * Returns true when loc is within range of center on X, Y and Z.
	 */
	public static boolean isInBorder(Location center, Location loc, float range) {
		int x = center.getBlockX(), y = center.getBlockY(), z = center.getBlockZ();
		int x1 = loc.getBlockX(), y1 = loc.getBlockY(), z1 = loc.getBlockZ();
		// Checks block coordinates with strict bounds, so a range of 0.6 matches only the same block.
		if (x1 >= (x + range) || y1 >= (y + range) || z1 >= (z + range) || x1 <= (x - range) || y1 <= (y - range) || z1 <= (z - range)) {
			return false;
		}
		return true;
	}

	/**
	 * Checks every entity in the world against the box, so the cost grows with the world's entity
	 * count.
	 */
	public static List<Entity> getNearbyEntities(Location loc, float range) {
		List<Entity> found = new ArrayList<>();
		for (Entity entity : loc.getWorld().getEntities()) {
			if (isInBorder(loc, entity.getLocation(), range)) {
				found.add(entity);
			}
		}
		return found;
	}

	/**
	 * The delay is in seconds and is turned into ticks; a delay of 15 schedules the drop after 300
	 * ticks.
	 */
	public void dropCookedFood(final Location loc, final Material cookedFood, final int amount, int delay) {
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				loc.getWorld().dropItem(loc, new ItemStack(cookedFood, amount));
			}
		}, delay * 20);
	}

	/**
	 * Same as the method above, but the data byte keeps the fish variant on the cooked item.
	 */
	public void dropCookedFood(final Location loc, final Material cookedFood, final int amount, final byte data, int delay) {
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				loc.getWorld().dropItem(loc, new ItemStack(cookedFood, amount, data));
			}
		}, delay * 20);
	}

	public void cookFood(Block cauldron, ItemStack food, Entity foodEntity) {
		// The raw item is removed first, so the next pass cannot pick it up again while it cooks.
		foodEntity.remove();

		// The cook time in seconds scales with the stack size: 3 items with a cook-time of 5 take
		// 15 seconds.
		int cookTime = food.getAmount() * getConfig().getInt("cook-time");
		switch (food.getType()) {
			case PORK:
				dropCookedFood(cauldron.getLocation().add(0.5, 1, 0.5), Material.GRILLED_PORK, food.getAmount(), cookTime);
				break;
			case RAW_FISH:
				// Only fish with data values 0 and 1 are taken as food and reach here.
				if (food.getData().getData() == 0) {
					dropCookedFood(cauldron.getLocation().add(0.5, 1, 0.5), Material.COOKED_FISH, food.getAmount(), (byte) 0, cookTime);
				} else if (food.getData().getData() == 1) {
					dropCookedFood(cauldron.getLocation().add(0.5, 1, 0.5), Material.COOKED_FISH, food.getAmount(), (byte) 1, cookTime);
				}
				break;
			case RAW_BEEF:
				dropCookedFood(cauldron.getLocation().add(0.5, 1, 0.5), Material.COOKED_BEEF, food.getAmount(), cookTime);
				break;
			case RAW_CHICKEN:
				dropCookedFood(cauldron.getLocation().add(0.5, 1, 0.5), Material.COOKED_CHICKEN, food.getAmount(), cookTime);
				break;
			case POTATO_ITEM:
				dropCookedFood(cauldron.getLocation().add(0.5, 1, 0.5), Material.BAKED_POTATO, food.getAmount(), cookTime);
				break;
			case RABBIT:
				dropCookedFood(cauldron.getLocation().add(0.5, 1, 0.5), Material.COOKED_RABBIT, food.getAmount(), cookTime);
				break;
			case MUTTON:
				dropCookedFood(cauldron.getLocation().add(0.5, 1, 0.5), Material.COOKED_MUTTON, food.getAmount(), cookTime);
				break;
		}

		// Each cooking batch uses up one level of water
		cookingCauldrons.add(cauldron);
		// This runs after the same delay as the drop, so the water level falls, but never below 0,
		// and the cauldron is freed at the moment the cooked food appears.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				cauldron.setData((byte) Math.max(cauldron.getData() - 1, 0));
				cookingCauldrons.remove(cauldron);
			}
		}, cookTime * 20);
	}
}
