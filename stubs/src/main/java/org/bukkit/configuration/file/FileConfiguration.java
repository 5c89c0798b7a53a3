package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Properties;
import java.util.TreeSet;

/** Stand-in for a plug-in's config: flat "key: value" lines, plugins/NAME/config.yml over its jar's config.yml. */
public class FileConfiguration extends Properties {
	private final File file;

	public FileConfiguration(Class<?> plugin) {
		super(new Properties());
		Properties description = new Properties();
		InputStream defaults = plugin.getResourceAsStream("/config.yml");
		try {
			description.load(plugin.getResourceAsStream("/plugin.yml"));
			file = new File("plugins/" + description.getProperty("name"), "config.yml");
			if (defaults != null) {
				this.defaults.load(defaults);
			}
			if (file.exists()) {
				try (Reader edited = new FileReader(file)) {
					load(edited);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Options live on the config itself; defaults are always saved. */
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		return this;
	}

	public int getInt(String path) {
		// A value that is not a number throws here, where Bukkit's getInt returns the default, or
		// 0, instead.
		return Integer.parseInt(getProperty(path, "0").trim());
	}

	public void save() {
		file.getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(file)) {
			for (String key : new TreeSet<>(stringPropertyNames())) {
				out.println(key + ": " + getProperty(key));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
