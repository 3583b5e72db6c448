// Stand-in for IndustrialCraft 2's shapeless recipe: stacks and ore names.
package ic2.core;

import java.util.Arrays;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class AdvShapelessRecipe implements IRecipe {
    private final ItemStack output;
    private final Object[] input;

    public AdvShapelessRecipe(ItemStack output, Object... input) {
        this.output = output;
        this.input = input;
    }

    public boolean matches(InventoryCrafting grid, World world) { return grid.holdsAll(Arrays.asList(input)); }

    public ItemStack getCraftingResult(InventoryCrafting grid) { return output.copy(); }

    public ItemStack getRecipeOutput() { return output; }
}
