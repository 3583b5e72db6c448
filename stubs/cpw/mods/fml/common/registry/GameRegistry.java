// Stand-in for FML's GameRegistry: adds crafting recipes to the CraftingManager's list.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;

public class GameRegistry {
    /** Pattern rows first, then pairs of a character and the stack it stands for. */
    public static void addRecipe(ItemStack output, Object... params) {
        String shape = "";
        int rows = 0;
        while (params[rows] instanceof String) shape += params[rows++];
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        // Keys must be ItemStacks here, and so must the shapeless ingredients below; FML also
        // accepts Item and Block, which these casts reject.
        for (int i = rows; i < params.length; i += 2) keys.put((Character) params[i], (ItemStack) params[i + 1]);
        ItemStack[] items = new ItemStack[shape.length()];
        for (int i = 0; i < items.length; i++) items[i] = keys.get(shape.charAt(i));
        CraftingManager.getInstance().getRecipeList().add(new ShapedRecipes(shape.length() / rows, rows, items, output));
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        List<ItemStack> items = new ArrayList<ItemStack>();
        for (Object o : params) items.add((ItemStack) o);
        CraftingManager.getInstance().getRecipeList().add(new ShapelessRecipes(output, items));
    }
}
