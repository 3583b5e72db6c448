// Stand-in for Minecraft's EntityPlayer: a bare type.
package net.minecraft.entity.player;

public class EntityPlayer {}
