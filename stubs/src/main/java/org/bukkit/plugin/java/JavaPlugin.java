package org.bukkit.plugin.java;

import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for a plug-in's base class. */
public abstract class JavaPlugin {
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(getClass());
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}
}
