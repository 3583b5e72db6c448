// Stand-in for Minecraft's InventoryCrafting: a crafting grid, and the matching that the recipe
// stand-ins share. An ingredient is a stack (same ID and damage), a list of stacks (any of them)
// or an ore name (any of the ore dictionary's entries); null wants an empty slot.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class InventoryCrafting {
    private final int width;
    private final ItemStack[] slots;

    public InventoryCrafting(Container container, int width, int height) {
        this.width = width;
        slots = new ItemStack[width * height];
    }

    /**
     * Only stores the stack; Minecraft's also tells the container through onCraftMatrixChanged.
     */
    public void setInventorySlotContents(int slot, ItemStack stack) { slots[slot] = stack; }

    /**
     * An index past the grid throws here, where Minecraft's returns null.
     */
    public ItemStack getStackInSlot(int slot) { return slots[slot]; }

    public static boolean accepts(Object wanted, ItemStack s) {
        if (wanted instanceof String) wanted = OreDictionary.getOres((String) wanted);
        if (wanted instanceof List) {
            for (Object o : (List<?>) wanted) if (accepts(o, s)) return true;
            return false;
        }
        ItemStack w = (ItemStack) wanted;
        // Damage must be equal here, where Minecraft's recipes let a wanted damage of 32767 match
        // any.
        return w == null ? s == null : s != null && s.itemID == w.itemID && s.getItemDamage() == w.getItemDamage();
    }

    /** A w by h pattern, anywhere in the grid and either way round, with every other slot empty. */
    public boolean fits(int w, int h, Object[] pattern) {
        int height = slots.length / width;
        for (int x = 0; x <= width - w; x++) for (int y = 0; y <= height - h; y++) for (int m = 0; m < 2; m++) {
            boolean ok = true;
            for (int i = 0; i < slots.length && ok; i++) {
                int u = i % width - x, v = i / width - y;
                boolean inside = u >= 0 && v >= 0 && u < w && v < h;
                ok = accepts(inside ? pattern[(m == 1 ? w - 1 - u : u) + v * w] : null, slots[i]);
            }
            if (ok) return true;
        }
        return false;
    }

    /** Each filled slot takes one ingredient of its own, and none is left over. */
    public boolean holdsAll(List<?> ingredients) {
        List<Object> left = new ArrayList<Object>(ingredients);
        for (ItemStack s : slots) if (s != null) {
            boolean found = false;
            for (Iterator<Object> it = left.iterator(); it.hasNext() && !found;)
                if (found = accepts(it.next(), s)) it.remove();
            if (!found) return false;
        }
        return left.isEmpty();
    }
}
