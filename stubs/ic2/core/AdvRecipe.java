// Stand-in for IndustrialCraft 2's shaped recipe: stacks and ore names in a width by height grid.
package ic2.core;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class AdvRecipe implements IRecipe {
    private final ItemStack output;
    private final int width;
    private final int height;
    private final Object[] input;

    /**
     * This takes width and height directly, unlike IC2's constructor, which reads them from
     * pattern rows and symbol mappings.
     */
    public AdvRecipe(ItemStack output, int width, int height, Object... input) {
        this.output = output;
        this.width = width;
        this.height = height;
        this.input = input;
    }

    public boolean matches(InventoryCrafting grid, World world) { return grid.fits(width, height, input); }

    public ItemStack getCraftingResult(InventoryCrafting grid) { return output.copy(); }

    public ItemStack getRecipeOutput() { return output; }
}
