/*
 * Scales down two yields tied to IC2 cells. It resolves the empty cell, tin ingot and lava cell
 * through GT_ModHandler, then edits the single FZOGTIsolation macerator entry whose input matches
 * the empty cell and the single GT centrifuge recipe whose mInput1 matches the lava cell. Each
 * edit first checks the expected quantities and throws IllegalStateException on anything else, and
 * each table must yield exactly one match.
 */
package unnamed;

import java.lang.reflect.Method;

import net.minecraft.item.ItemStack;

public class FZOGTCellBalance {
    public static void apply() throws Exception {
        Class<?> module = Class.forName("gregtechmod.common.GT_ModHandler");
        Method ic = module.getMethod("getIC2Item", String.class, int.class);
        ItemStack empty = (ItemStack) module.getMethod("getEmptyCell", int.class).invoke(null, 1);
        ItemStack tin = (ItemStack) ic.invoke(null, "tinIngot", 1);
        ItemStack lava = (ItemStack) ic.invoke(null, "lavaCell", 1);
        // Any missing material aborts before either table is touched.
        if (empty == null || tin == null || lava == null) throw new IllegalStateException("IC2 cell balance materials unavailable");
        Class<?> isolation = Class.forName("unnamed.FZOGTIsolation");
        java.util.List<ItemStack[]> macerator = (java.util.List<ItemStack[]>) isolation.getField("macerator").get(null);
        int emptyRecipes = 0;
        // Matching is by item ID and damage only; element 0 of an entry is the input and element 1
        // the output.
        for (ItemStack[] recipe : macerator) if (recipe[0].itemID == empty.itemID &&
            recipe[0].getItemDamage() == empty.getItemDamage()) {
            // The expected entry takes one cell and gives four of an output with damage 244.
            if (recipe[0].stackSize != 1 || recipe[1].getItemDamage() != 244 || recipe[1].stackSize != 4)
                throw new IllegalStateException("Unexpected empty-cell recycling recipe");
            // Shrinking a copy leaves the original output stack object unchanged for anything else
            // holding it, while the entry now yields 1 instead of 4.
            recipe[1] = recipe[1].copy();
            recipe[1].stackSize = 1;
            emptyRecipes++;
        }
        if (emptyRecipes != 1) throw new IllegalStateException("Expected exactly one empty-cell recipe; found " + emptyRecipes);
        Class<?> recipe = Class.forName("gregtechmod.api.GT_Recipe");
        java.util.List<Object> centrifuges = (java.util.List<Object>) recipe.getField("sCentrifugeRecipes").get(null);
        int lavaRecipes = 0;
        for (Object item : centrifuges) {
            ItemStack input = (ItemStack) recipe.getField("mInput1").get(item);
            if (input == null || input.itemID != lava.itemID || input.getItemDamage() != lava.getItemDamage()) continue;
            ItemStack out = (ItemStack) recipe.getField("mOutput4").get(item);
            // The expected recipe takes 16 lava cells and puts 18 tin in mOutput4; the tin is
            // checked by item ID only.
            if (input.stackSize != 16 || out == null || out.itemID != tin.itemID ||
                out.stackSize != 18) throw new IllegalStateException("Unexpected lava-cell tin recovery");
            // The recipe's own output stack is changed in place: 18 tin per 16 cells becomes 6.
            out.stackSize = 6;
            lavaRecipes++;
        }
        if (lavaRecipes != 1) throw new IllegalStateException("Expected exactly one lava-cell centrifuge recipe; found " + lavaRecipes);
        System.out.println("[FZO GT Cell Balance] Empty cell -> 1 small tin dust; 16 lava cells -> 6 tin (4 packaging + 2 lava)");
    }
}
