// Stand-in for Forge's ShapedOreRecipe: ore names become the dictionary's live lists.
package net.minecraftforge.oredict;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ShapedOreRecipe implements IRecipe {
    private final ItemStack output;
    private final int width;
    private final int height;
    private final Object[] input;

    /**
     * Forge's constructor instead takes shape strings and character-ingredient pairs and works out
     * width and height itself.
     */
    public ShapedOreRecipe(ItemStack output, int width, int height, Object... input) {
        this.output = output;
        this.width = width;
        this.height = height;
        this.input = input;
        for (int i = 0; i < input.length; i++) if (input[i] instanceof String) input[i] = OreDictionary.getOres((String) input[i]);
    }

    public Object[] getInput() { return input; }

    public boolean matches(InventoryCrafting grid, World world) { return grid.fits(width, height, input); }

    public ItemStack getCraftingResult(InventoryCrafting grid) { return output.copy(); }

    public ItemStack getRecipeOutput() { return output; }
}
