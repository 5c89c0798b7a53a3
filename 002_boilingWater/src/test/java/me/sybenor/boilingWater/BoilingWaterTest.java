/*
 * Checks the BoilingWater plug-in with one enable for the whole class, which captures standard
 * output and puts a player online. One test fires a place event and expects boiling to start
 * without waiting, then to stop after a break event. The other test builds cauldrons without any
 * event and expects them to be found within ten ticks, and to boil only over fire or lava.
 */
package me.sybenor.boilingWater;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.BeforeClass;
import org.junit.Test;

/** One plug-in for the class: each test uses its own cauldrons. */
public class BoilingWaterTest {
	private static final World world = new World();
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeClass
	public static void enable() {
		System.setOut(new PrintStream(printed));
		Bukkit.getServer().getOnlinePlayers().add(new Player("Alex", world.getBlockAt(0, 64, 0).getLocation()));
		new BoilingWater().onEnable();
	}

	private static Block cauldron(int x, int z, Material below, int level) {
		world.getBlockAt(x, 64, z).setType(below);
		Block cauldron = world.getBlockAt(x, 65, z);
		cauldron.setType(Material.CAULDRON);
		cauldron.setData((byte) level);
		return cauldron;
	}

	private static String tick(int ticks) {
		printed.reset();
		Bukkit.getScheduler().tick(ticks);
		return printed.toString();
	}

	@Test
	public void placedCauldronBoilsAtOnceEveryFiveTicksUntilBroken() {
		Block cauldron = cauldron(100, 100, Material.FIRE, 1);
		Bukkit.getServer().getPluginManager().callEvent(new BlockPlaceEvent(cauldron));
		// The place event starts boiling at once, so twenty ticks hold four bursts five ticks
		// apart, and the split gives five pieces. The speed prefix comes from the seven-argument
		// spawnParticle.
		assertEquals(5, tick(20).split("speed 0.02: Alex sees 10 WATER_SPLASH at 100.50 65.70 100.50 spread 0.15 0.15 0.15").length);
		Bukkit.getServer().getPluginManager().callEvent(new BlockBreakEvent(cauldron));
		cauldron.setType(Material.AIR);
		assertFalse(tick(5).contains("at 100.50"));
	}

	@Test
	public void scannedCauldronsBoilByWaterLevelOverFireOrLava() {
		cauldron(2, 2, Material.FIRE, 1);
		cauldron(3, 3, Material.LAVA, 2);
		cauldron(4, 4, Material.STATIONARY_LAVA, 3);
		cauldron(6, 6, Material.AIR, 3);
		// Ten ticks are enough for cauldrons built without an event to be found. The heights again
		// rise by 0.2 per water level.
		String out = tick(10);
		assertTrue(out.contains("at 2.50 65.70 2.50") && out.contains("at 3.50 65.90 3.50") && out.contains("at 4.50 66.10 4.50"));
		assertFalse(out.contains("at 6.50"));
	}
}
