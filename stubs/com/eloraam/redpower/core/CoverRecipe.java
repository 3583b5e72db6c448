// Stand-in for RedPower's microblock recipe: a ring of eight cover plates of one material (damage
// below 256) crafts eight hollow covers of it (damage 6144 + material), whatever the centre holds.
package com.eloraam.redpower.core;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class CoverRecipe implements IRecipe {
    /**
     * Only a ring of eight plates starting at the top-left slot is recognised here; RedPower's
     * recipe also handles other cover shapes.
     */
    private static int material(InventoryCrafting grid) {
        ItemStack first = grid.getStackInSlot(0);
        if (first == null || first.itemID != CoverLib.blockCoverPlate.blockID || first.getItemDamage() >= 256) return -1;
        for (int i = 1; i < 9; i++) if (i != 4 && !InventoryCrafting.accepts(first, grid.getStackInSlot(i))) return -1;
        return first.getItemDamage();
    }

    public boolean matches(InventoryCrafting grid, World world) { return material(grid) >= 0; }

    public ItemStack getCraftingResult(InventoryCrafting grid) {
        return new ItemStack(CoverLib.blockCoverPlate.blockID, 8, 6144 + material(grid));
    }

    public ItemStack getRecipeOutput() { return null; }
}
