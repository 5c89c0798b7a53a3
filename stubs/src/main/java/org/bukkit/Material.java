package org.bukkit;

/** Stand-in for the block and item types that the plug-ins name. */
public enum Material {
	AIR, FIRE, LAVA, STATIONARY_LAVA, CAULDRON,
	PORK, RAW_FISH, RAW_BEEF, RAW_CHICKEN, POTATO_ITEM, RABBIT, MUTTON,
	GRILLED_PORK, COOKED_FISH, COOKED_BEEF, COOKED_CHICKEN, BAKED_POTATO, COOKED_RABBIT, COOKED_MUTTON
}
