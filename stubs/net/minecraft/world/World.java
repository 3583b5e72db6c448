// Stand-in for Minecraft's World: a bare type; recipes are matched with a null world.
package net.minecraft.world;

/**
 * Empty, unlike Minecraft's World.
 */
public class World {}
