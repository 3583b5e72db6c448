// Stand-in for Minecraft's ShapelessRecipes.
package net.minecraft.item.crafting;

import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe {
    private final ItemStack output;
    private final List<ItemStack> items;

    public ShapelessRecipes(ItemStack output, List<ItemStack> items) {
        this.output = output;
        this.items = items;
    }

    public boolean matches(InventoryCrafting grid, World world) { return grid.holdsAll(items); }

    public ItemStack getCraftingResult(InventoryCrafting grid) { return output.copy(); }

    public ItemStack getRecipeOutput() { return output; }
}
