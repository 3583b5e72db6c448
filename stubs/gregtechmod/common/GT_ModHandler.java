// Stand-in for GregTech's mod handler: the diamond drawplate and IC2's items by name.
package gregtechmod.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class GT_ModHandler {
    public static ItemStack mDiamondDrawplate;
    public static final Map<String, ItemStack> sIC2Items = new HashMap<String, ItemStack>();

    public static ItemStack getIC2Item(String name, int size) {
        ItemStack item = sIC2Items.get(name);
        if (item == null) return null;
        item = item.copy();
        item.stackSize = size;
        return item;
    }

    public static ItemStack getEmptyCell(int size) { return getIC2Item("cell", size); }
}
