/*
 * Removes one matching brass entry from each of three machine recipe tables and rewires two
 * shapeless crafts, checking exact counts so that any change in the loaded recipe set stops
 * startup. apply first prunes the macerator and compressor lists held as static fields on
 * FZOGTIsolation through removePrivate. It then prunes GT_Recipe.sBenderRecipes and rebuilds
 * pBenderRecipes, because the removal shifts later list positions. Last, it swaps the
 * "fzoGT.ingotBrass" ore key for a fixed stack in the matching ic2.core.AdvShapelessRecipe crafts,
 * leaving the ore dictionary itself untouched.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;

public class FZOGTBrassBalance {
    /**
     * True only for a non-null stack with item ID 9259 and damage 2; stack size is ignored.
     */
    static boolean rpBrass(ItemStack s) {
        return s != null && s.itemID == 9259 && s.getItemDamage() == 2;
    }
    /**
     * Removes every entry of the named static list on FZOGTIsolation whose first stack matches rpBrass.
     * Startup fails unless exactly one entry was removed, so a changed recipe set cannot pass
     * unnoticed.
     */
    static void removePrivate(String field) throws Exception {
        int count = 0;
        Iterator<ItemStack[]> it =
            ((List<ItemStack[]>) Class.forName("unnamed.FZOGTIsolation").getField(field).get(null)).iterator();
        // Only element 0 of each entry is tested, and removal goes through the iterator so the
        // live list can be edited while it is walked.
        while (it.hasNext()) if (rpBrass(it.next()[0])) { it.remove(); count++; }
        if (count != 1) throw new IllegalStateException(
            "Unexpected RP brass " + field + " recipes: " + count);
    }
    public static void apply() throws Exception {
        removePrivate("macerator");
        removePrivate("compressor");
        Class recipe = Class.forName("gregtechmod.api.GT_Recipe");
        int count = 0;
        Iterator<Object> it = ((List<Object>) recipe.getField("sBenderRecipes").get(null)).iterator();
        // Only mInput1 of each GT_Recipe object is read reflectively and tested; mInput2 plays no
        // part in the match.
        while (it.hasNext()) if (rpBrass((ItemStack) recipe.getField("mInput1").get(it.next()))) { it.remove(); count++; }
        if (count != 1) throw new IllegalStateException("Unexpected RP brass bender recipes: " + count);
        // pBenderRecipes maps the stacksToLong key of both inputs to a list position, so after the
        // removal every entry behind it would point one slot too far; clearing it and re-inserting
        // position i for each remaining recipe realigns them, and a later recipe with the same key
        // overwrites an earlier one.
        List<Object> list = (List<Object>) recipe.getField("sBenderRecipes").get(null);
        Map<Long, Integer> map = (Map<Long, Integer>) recipe.getField("pBenderRecipes").get(null);
        map.clear();
        Method key = recipe.getMethod("stacksToLong", ItemStack.class, ItemStack.class);
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            Long id = (Long) key.invoke(null, recipe.getField("mInput1").get(item), recipe.getField("mInput2").get(item));
            map.put(id, i);
        }
        int crafts = 0;
        for (Object item : CraftingManager.getInstance().getRecipeList()) {
            ItemStack output = ((IRecipe) item).getRecipeOutput();
            // Only outputs with damage 25 and item ID 21257 or 21261 whose recipe class is exactly
            // ic2.core.AdvShapelessRecipe are edited; other recipe classes with the same output
            // are skipped.
            if (output == null || output.getItemDamage() != 25 ||
                (output.itemID != 21257 && output.itemID != 21261) ||
                !item.getClass().getName().equals("ic2.core.AdvShapelessRecipe")) continue;
            // The private input array is reached on the runtime class and changed in place, so the
            // registered recipe itself changes.
            Field field = item.getClass().getDeclaredField("input");
            field.setAccessible(true);
            Object[] inputs = (Object[]) field.get(item);
            for (int i = 0; i < inputs.length; i++) {
                if ("fzoGT.ingotBrass".equals(inputs[i])) {
                    // A fresh stack of ID 21256, size 1, damage 25 replaces the ore key, so the
                    // slot stops accepting whatever is registered under that name.
                    inputs[i] = new ItemStack(21256, 1, 25);
                    crafts++;
                }
            }
        }
        // The total across all matched recipes must be two, for example one slot in each of the
        // two outputs; zero or three aborts.
        if (crafts != 2) throw new IllegalStateException(
            "Unexpected reversible brass crafts: " + crafts);
        System.out.println("[FZO GT Brass] RP conversion blocked at 3 machine inputs and 2 reversible crafts; shared ore dictionary unchanged");
    }
}
