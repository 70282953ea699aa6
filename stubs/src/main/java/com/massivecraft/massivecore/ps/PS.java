// Stand-in for the Factions API's position type: the chunk (16 by 16 blocks) that a location lies in.
package com.massivecraft.massivecore.ps;

import org.bukkit.Location;

public final class PS {
	private final int chunkX;
	private final int chunkZ;

	private PS(int chunkX, int chunkZ) {
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
	}

	public static PS valueOf(Location location) {
		return new PS(location.getBlockX() >> 4, location.getBlockZ() >> 4);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof PS && ((PS) other).chunkX == chunkX && ((PS) other).chunkZ == chunkZ;
	}

	@Override
	public int hashCode() {
		return 31 * chunkX + chunkZ;
	}
}
