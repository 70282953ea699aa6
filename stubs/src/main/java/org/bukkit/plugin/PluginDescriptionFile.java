// Stand-in for the Bukkit API: what a plugin.yml says of its plugin.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<?, ?> map;

	/**
	 * Takes any YAML, even an empty file, and a missing key reads back as null; Bukkit throws
	 * InvalidDescriptionException when name, version or main is missing.
	 */
	public PluginDescriptionFile(InputStream stream) {
		Map<?, ?> loaded = new Yaml().load(stream);
		this.map = loaded == null ? Collections.emptyMap() : loaded;
	}

	private String text(String key) {
		Object value = map.get(key);
		return value == null ? null : value.toString();
	}

	public String getName() {
		return text("name");
	}

	public String getVersion() {
		return text("version");
	}

	public String getMain() {
		return text("main");
	}

	public String getWebsite() {
		return text("website");
	}

	public String getDescription() {
		return text("description");
	}

	/** The author followed by the authors list. */
	public List<String> getAuthors() {
		List<String> authors = new ArrayList<String>();
		if (map.get("author") != null) {
			authors.add(text("author"));
		}
		if (map.get("authors") instanceof List) {
			for (Object author : (List<?>) map.get("authors")) {
				authors.add(String.valueOf(author));
			}
		}
		return authors;
	}

	/** Each command's name with its own entries (aliases, usage ...). */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = map.get("commands");
		Map<String, Map<String, Object>> result = new LinkedHashMap<String, Map<String, Object>>();
		if (commands instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) commands).entrySet()) {
				Object value = entry.getValue();
				result.put(String.valueOf(entry.getKey()),
						value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<String, Object>());
			}
		}
		return result;
	}
}
