// Stand-in for Forge's ShapelessOreRecipe: ore names become the dictionary's live lists.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ShapelessOreRecipe implements IRecipe {
    private final ItemStack output;
    private final List<Object> input = new ArrayList<Object>();

    public ShapelessOreRecipe(ItemStack output, Object... input) {
        this.output = output;
        // Other types go in unchanged; Forge turns an Item or Block into a stack and rejects the
        // rest.
        for (Object o : input) this.input.add(o instanceof String ? OreDictionary.getOres((String) o) : o);
    }

    public boolean matches(InventoryCrafting grid, World world) { return grid.holdsAll(input); }

    public ItemStack getCraftingResult(InventoryCrafting grid) { return output.copy(); }

    public ItemStack getRecipeOutput() { return output; }
}
