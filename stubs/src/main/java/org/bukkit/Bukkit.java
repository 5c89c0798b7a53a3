package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

/** Stand-in for the Bukkit API's entry point: the one server of this JVM. */
public final class Bukkit {
	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
}
