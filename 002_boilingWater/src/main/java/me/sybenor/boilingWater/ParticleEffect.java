package me.sybenor.boilingWater;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * Particles of a type, named as its Bukkit Particle, spread by a radius and moving at a speed.
 */
public class ParticleEffect {
	public enum ParticleType {
		WATER_SPLASH
	}

	private final ParticleType type;
	private final double speed;
	private final int count;
	private final double radius;

	public ParticleEffect(ParticleType type, double speed, int count, double radius){
		this.type = type;
		this.speed = speed;
		this.count = count;
		this.radius = radius;
	}

	public void sendToLocation(Location location){
		for(Player player : Bukkit.getServer().getOnlinePlayers()){
			// Each ParticleType needs a Particle of the same name, or valueOf throws
			// IllegalArgumentException. Radius spreads all three axes alike.
			player.spawnParticle(Particle.valueOf(type.name()), location, count, radius, radius, radius, speed);
		}
	}
}
