package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/** The stand-in server's start: loads the plug-in jars given, then takes typed commands. */
public class Runner {
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.getServer();
		World world = new World();
		List<JavaPlugin> plugins = new ArrayList<>();
		for (String jar : args) {
			ClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()});
			Properties description = new Properties();
			// Reads plugin.yml as Java properties, so only flat "key: value" lines are understood;
			// Bukkit parses the file as YAML.
			description.load(loader.getResourceAsStream("plugin.yml"));
			plugins.add((JavaPlugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance());
			plugins.get(plugins.size() - 1).onEnable();
		}
		Scanner lines = new Scanner(System.in);
		while (lines.hasNextLine()) {
			String line = lines.nextLine();
			Scanner in = new Scanner(line);
			try {
				String command = in.next();
				if (command.equals("tick")) {
					Bukkit.getScheduler().tick(in.nextInt());
				} else if (command.equals("player")) {
					server.getOnlinePlayers().add(new Player(in.next(), world.getBlockAt(in.nextInt(), in.nextInt(), in.nextInt()).getLocation()));
				} else {
					Block block = world.getBlockAt(in.nextInt(), in.nextInt(), in.nextInt());
					if (command.equals("place")) {
						block.setType(Material.valueOf(in.next()));
						block.setData(in.nextByte());
						server.getPluginManager().callEvent(new BlockPlaceEvent(block));
					} else if (command.equals("break")) {
						server.getPluginManager().callEvent(new BlockBreakEvent(block));
						block.setType(Material.AIR);
					} else if (command.equals("drop")) {
						world.dropItem(block.getLocation().add(0.5, 0.5, 0.5), new ItemStack(Material.valueOf(in.next()), in.nextInt(), in.nextShort()));
					} else {
						throw new IllegalArgumentException();
					}
				}
			} catch (RuntimeException e) {
				System.out.println("not understood: " + line);
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}
}
