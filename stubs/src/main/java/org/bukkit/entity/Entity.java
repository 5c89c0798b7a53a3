package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in for an entity: in its world from creation until removed. */
public class Entity {
	private final Location location;

	public Entity(Location location) {
		this.location = location.clone();
		location.getWorld().getEntities().add(this);
	}

	public Location getLocation() {
		return location.clone();
	}

	public void remove() {
		location.getWorld().getEntities().remove(this);
	}
}
