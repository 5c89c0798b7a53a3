package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Particle;

/** Stand-in for a player; the particles it sees are printed. */
public class Player extends Entity {
	private final String name;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ) {
		// Prints; Bukkit would send the particles.
		System.out.println(name + " sees " + count + " " + particle + " at " + location + " spread " + offsetX + " " + offsetY + " " + offsetZ);
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double speed) {
		System.out.print("speed " + speed + ": ");
		spawnParticle(particle, location, count, offsetX, offsetY, offsetZ);
	}
}
