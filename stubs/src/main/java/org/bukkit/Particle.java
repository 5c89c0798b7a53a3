package org.bukkit;

/** Stand-in for the particle types that the plug-ins show. */
public enum Particle {
	WATER_SPLASH
}
