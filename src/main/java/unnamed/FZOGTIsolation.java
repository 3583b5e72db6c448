/*
 * Holds the mod's own machine recipes in public static lists that any code can read and edit, so
 * insertion order decides which compressor entry wins. The input must not be null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * GT's private macerator and compressor recipes, each entry {input, output}, kept apart from the
 * shared IC2 machine recipes.
 */
public class FZOGTIsolation {
    public static List<ItemStack[]> macerator = new ArrayList<ItemStack[]>();
    public static List<ItemStack[]> compressor = new ArrayList<ItemStack[]>();
    static boolean owned(ItemStack s) { return FZOGTSteelBalance.owned(s); }
    /**
     * The output of the first compressor entry with the input's item ID and damage whose input
     * size the stack covers; with adjustInput the stack shrinks by that size. Null when none
     * matches.
     */
    public static ItemStack compressorOutput(ItemStack input, boolean adjustInput) {
        // Entries are tried in list order. For the gem entry {21256:32 x9, 4058:4}, a stack of 12
        // of 21256:32 matches and, with adjustInput, is left with 3; a stack of 8 falls through.
        for (ItemStack[] recipe : compressor) if (recipe[0].itemID == input.itemID &&
            recipe[0].getItemDamage() == input.getItemDamage() && recipe[0].stackSize <= input.stackSize) {
            if (adjustInput) input.stackSize -= recipe[0].stackSize;
            // The stored output stack itself is returned, not a copy, so a caller that changes its
            // size changes the recipe.
            return recipe[1];
        }
        return null;
    }
}
