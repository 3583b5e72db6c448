// Stand-in for GregTech's items: an item whose class is GregTech's.
package gregtechmod.api.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GT_Generic_Item extends Item {
    public GT_Generic_Item(int id) { super(id); }

    public ItemStack getStack(int damage, int size) { return new ItemStack(this, size, damage); }
}
