// Stand-in for Minecraft's ShapedRecipes: width b, height c, items d, output e.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe {
    private final int b;
    private final int c;
    private final ItemStack[] d;
    private final ItemStack e;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        b = width;
        c = height;
        d = items;
        e = output;
    }

    public boolean matches(InventoryCrafting grid, World world) { return grid.fits(b, c, d); }

    public ItemStack getCraftingResult(InventoryCrafting grid) { return e.copy(); }

    public ItemStack getRecipeOutput() { return e; }
}
