// Stand-in for Minecraft's Container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

/**
 * This holds no slots, unlike Minecraft's.
 */
public abstract class Container {
    public abstract boolean canInteractWith(EntityPlayer player);
}
