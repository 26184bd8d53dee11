// Stand-in for Bukkit's Location: this server has no world, so a place holds nothing.
package org.bukkit;

/**
 * Empty, unlike Bukkit's, which holds a world and coordinates.
 */
public class Location {
}
