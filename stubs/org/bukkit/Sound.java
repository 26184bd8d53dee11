// Stand-in for Bukkit's Sound: a few of the sound names a config may give.
package org.bukkit;

/**
 * Other names Bukkit has throw from valueOf here.
 */
public enum Sound {
	LEVEL_UP, NOTE_PLING, ORB_PICKUP
}
