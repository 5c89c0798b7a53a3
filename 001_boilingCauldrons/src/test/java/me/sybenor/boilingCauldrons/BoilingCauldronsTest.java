/*
 * Checks the BoilingCauldrons plug-in end to end. enable writes a config, sends standard output to
 * a buffer, puts one player online and then starts the plug-in. The tests then build cauldrons
 * over a heat source and advance the shared scheduler. The assertions read the printed particle
 * and drop lines, the world's entities and the blocks' data bytes. The world, scheduler and buffer
 * are shared by every test, so each test uses its own coordinates and reads only what its own
 * ticks printed.
 */
package me.sybenor.boilingCauldrons;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

/** One plug-in, started with max-stack edited to 2: each test uses its own cauldrons. */
public class BoilingCauldronsTest {
	private static final Path CONFIG = Paths.get("plugins/BoilingCauldrons/config.yml");
	private static final World world = new World();
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeClass
	public static void enable() throws Exception {
		System.setOut(new PrintStream(printed));
		Files.createDirectories(CONFIG.getParent());
		Files.write(CONFIG, "max-stack: 2\n".getBytes());
		// Particle lines are printed once per online player, so without this player the boiling
		// assertions would find no output.
		Bukkit.getServer().getOnlinePlayers().add(new Player("Steve", world.getBlockAt(0, 64, 0).getLocation()));
		new BoilingCauldrons().onEnable();
	}

	private static Block cauldron(int x, int z, Material below, int level) {
		world.getBlockAt(x, 64, z).setType(below);
		Block cauldron = world.getBlockAt(x, 65, z);
		cauldron.setType(Material.CAULDRON);
		cauldron.setData((byte) level);
		return cauldron;
	}

	/**
	 * Puts the item at the centre of the cauldron block: a cauldron at (-2, 65, -2) gives (-1.5,
	 * 65.5, -1.5). Building the Item adds it to the world's entities, which the tests check later.
	 */
	private static Item drop(Block cauldron, Material type, int amount, int data) {
		return new Item(cauldron.getLocation().add(0.5, 0.5, 0.5), new ItemStack(type, amount, (short) data));
	}

	private static String tick(int ticks) {
		printed.reset();
		Bukkit.getScheduler().tick(ticks);
		return printed.toString();
	}

	@Test
	public void startKeepsEditsAndAddsMissingDefaults() throws Exception {
		assertEquals("cook-time: 4\nmax-stack: 2\n", new String(Files.readAllBytes(CONFIG)));
	}

	@Test
	public void boilsByWaterLevelOverFireOrLavaEveryFiveTicksUntilBroken() {
		Block broken = cauldron(2, 2, Material.FIRE, 1);
		cauldron(3, 3, Material.LAVA, 2);
		cauldron(4, 4, Material.STATIONARY_LAVA, 3);
		cauldron(6, 6, Material.AIR, 3);
		tick(5);
		String out = tick(20);
		// Four matches split the text into five pieces. The height is 65.5 plus 0.2 per water
		// level, so level 1 gives 65.70, and levels 2 and 3 give the 65.90 and 66.10 checked
		// below.
		assertEquals(5, out.split("Steve sees 10 WATER_SPLASH at 2.50 65.70 2.50 spread 0.25 0.0 0.25").length);
		assertTrue(out.contains("at 3.50 65.90 3.50") && out.contains("at 4.50 66.10 4.50"));
		assertFalse(out.contains("at 6.50"));
		Bukkit.getServer().getPluginManager().callEvent(new BlockBreakEvent(broken));
		broken.setType(Material.AIR);
		assertFalse(tick(10).contains("at 2.50"));
	}

	@Test
	public void rawStacksCookAmountTimesCookTimeAndUseOneLevel() {
		Item beef = drop(cauldron(-2, -2, Material.FIRE, 3), Material.RAW_BEEF, 2, 0);
		drop(cauldron(-3, -3, Material.FIRE, 3), Material.RAW_FISH, 2, 1);
		tick(10);
		assertFalse(world.getEntities().contains(beef));
		// By the test's name, two items at cook-time 4 take 2 × 4. No cooked drop may appear
		// within 160 ticks of the drop, but one must appear by tick 170.
		assertFalse(tick(150).contains("dropped 2 COOKED"));
		String out = tick(10);
		// The drop point is the cauldron's corner plus (0.5, 1, 0.5), so (-2, 65, -2) gives -1.50
		// 66.00 -1.50.
		assertTrue(out.contains("dropped 2 COOKED_BEEF:0 at -1.50 66.00 -1.50") && out.contains("dropped 2 COOKED_FISH:1"));
		assertEquals(2, world.getBlockAt(-2, 65, -2).getData());
	}

	@Test
	public void stacksThatMayNotCookAreLeftLying() {
		// Three items is more than the edited max-stack of 2.
		Item tooMany = drop(cauldron(-4, -4, Material.FIRE, 3), Material.RAW_BEEF, 3, 0);
		Item cooked = drop(cauldron(-5, -5, Material.FIRE, 3), Material.BAKED_POTATO, 1, 0);
		Item noFire = drop(cauldron(-6, -6, Material.AIR, 3), Material.RAW_BEEF, 1, 0);
		Item first = drop(cauldron(7, -7, Material.FIRE, 3), Material.RAW_BEEF, 1, 0);
		tick(10);
		Item second = drop(cauldron(7, -7, Material.FIRE, 3), Material.RAW_BEEF, 1, 0);
		tick(10);
		assertFalse(world.getEntities().contains(first));
		assertTrue(world.getEntities().containsAll(Arrays.asList(tooMany, cooked, noFire, second)));
	}
}
