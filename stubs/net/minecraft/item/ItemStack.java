// Stand-in for Minecraft's ItemStack: an item ID, a stack size and a damage value.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public int itemID;
    public int stackSize;
    public NBTTagCompound stackTagCompound;
    private final int damage;

    public ItemStack(int id, int size, int damage) {
        itemID = id;
        stackSize = size;
        this.damage = damage;
    }

    public ItemStack(Item item, int size, int damage) { this(item.itemID, size, damage); }

    public int getItemDamage() { return damage; }

    public Item getItem() { return Item.itemsList[itemID]; }

    public ItemStack copy() {
        ItemStack s = new ItemStack(itemID, stackSize, damage);
        // Shares the tag, where Minecraft's copy gives the new stack its own copy of it.
        s.stackTagCompound = stackTagCompound;
        return s;
    }
}
