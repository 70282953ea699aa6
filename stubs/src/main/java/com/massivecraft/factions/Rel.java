// Stand-in for the Factions API (not served here): how one faction stands to another.
package com.massivecraft.factions;

public enum Rel {
	MEMBER, ALLY, NEUTRAL, ENEMY
}
