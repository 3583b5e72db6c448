/*
 * Separates GT steel from other steel, checking exact removal counts at each step. apply narrows
 * four fzoGT steel ore aliases to stacks whose item class is in gregtechmod, and strips
 * foreignSteel stacks from the list inputs of crafting recipes with such outputs. It drops
 * FZOGTIsolation macerator and compressor entries that give steel from a non-GT input. For four GT
 * machine tables it removes the one recipe turning foreign steel into a GT product and rebuilds
 * that table's index map.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.OreDictionary;

public final class FZOGTSteelBalance {
    /**
     * GT ownership is judged by the item's class name prefix, not by item ID.
     */
    static boolean owned(ItemStack s) {
        return s != null && s.getItem() != null && s.getItem().getClass().getName().startsWith("gregtechmod.");
    }
    /**
     * Matches four fixed item ID and damage pairs; stack size is ignored.
     */
    static boolean foreignSteel(ItemStack s) {
        return s != null && ((s.itemID == 7794 && s.getItemDamage() == 0) ||
            (s.itemID == 7791 && s.getItemDamage() == 1) ||
            (s.itemID == 7795 && s.getItemDamage() == 1) ||
            (s.itemID == 457 && s.getItemDamage() == 2));
    }
    /**
     * Matches ID 21256 with damage 26 or 78, IDs 21257, 21261 and 21260 with damage 26, and ID
     * 4058 with damage 11.
     */
    static boolean steel(ItemStack s) {
        return s != null && ((s.itemID == 21256 && (s.getItemDamage() == 26 || s.getItemDamage() == 78)) ||
            (s.itemID == 21257 && s.getItemDamage() == 26) || (s.itemID == 21261 && s.getItemDamage() == 26) ||
            (s.itemID == 4058 && s.getItemDamage() == 11) || (s.itemID == 21260 && s.getItemDamage() == 26));
    }
    static void privateRecipes(String field, int expected) throws Exception {
        Iterator<ItemStack[]> it = ((List<ItemStack[]>) Class.forName("unnamed.FZOGTIsolation").getField(field).get(null)).iterator();
        int count = 0;
        // An entry goes when its output is steel and its input is not owned; the expected counts
        // are 16 and 1, the 17 in the final log.
        while (it.hasNext()) { ItemStack[] r = it.next(); if (steel(r[1]) && !owned(r[0])) { it.remove(); count++; } }
        if (count != expected) throw new IllegalStateException("Steel private signature changed: " + field + " " + count);
    }
    public static void apply() throws Exception {
        int aliases = 0;
        for (String suffix : new String[] { "ingotSteel", "nuggetSteel", "plateSteel", "blockSteel" }) {
            List<ItemStack> ores = OreDictionary.getOres("fzoGT." + suffix);
            int removed = 0;
            for (Iterator<ItemStack> it = ores.iterator(); it.hasNext();) if (!owned(it.next())) { it.remove(); removed++; }
            // Each alias must lose exactly one stack and keep at least one.
            if (removed != 1 || ores.isEmpty()) throw new IllegalStateException("Steel alias signature changed: " + suffix);
            aliases += removed;
        }
        int recipes = 0;
        for (Object item : CraftingManager.getInstance().getRecipeList()) if (owned(((IRecipe) item).getRecipeOutput())) {
            Object in; try { Field f = item.getClass().getDeclaredField("input"); f.setAccessible(true); in = f.get(item); }
            catch (NoSuchFieldException e) { continue; }
            // Arrays and Iterables are read alike, as in the finalizer's cleanup pass.
            Iterable<Object> values = (in instanceof Object[]) ? Arrays.asList((Object[]) in) : (Iterable<Object>) in;
            for (Object v : values) if (v instanceof List) {
                for (Iterator<Object> it = ((List<Object>) v).iterator(); it.hasNext();) {
                    Object e = it.next(); if (e instanceof ItemStack && foreignSteel((ItemStack) e)) { it.remove(); recipes++; }
                }
                // A list emptied by the removal would match nothing, so it aborts; a foreign stack
                // given directly rather than in a list also aborts.
                if (((List<Object>) v).isEmpty()) throw new IllegalStateException("Empty GT steel ingredient");
            } else if (v instanceof ItemStack && foreignSteel((ItemStack) v))
                throw new IllegalStateException("Unhandled direct foreign steel craft");
        }
        privateRecipes("macerator", 16); privateRecipes("compressor", 1);
        Class<?> recipe = Class.forName("gregtechmod.api.GT_Recipe");
        // Fails early if the cache key method is missing.
        recipe.getMethod("stacksToLong", ItemStack.class, ItemStack.class);
        for (String type : new String[] { "AlloySmelter", "Assembler", "Bender", "Blast" }) {
            List<Object> list = (List<Object>) recipe.getField("s" + type + "Recipes").get(null);
            // Snapshots of the list and the map taken before removal let each old position be
            // turned back into its recipe object.
            List<Object> oldList = new ArrayList<Object>(list);
            Map<Long, Integer> map = (Map<Long, Integer>) recipe.getField("p" + type + "Recipes").get(null);
            Map<Long, Integer> oldMap = new HashMap<Long, Integer>(map);
            int r = 0;
            for (Iterator<Object> it = list.iterator(); it.hasNext();) {
                Object o = it.next(); boolean input = foreignSteel((ItemStack) recipe.getField("mInput1").get(o)) ||
                    foreignSteel((ItemStack) recipe.getField("mInput2").get(o));
                boolean output = false; for (int i = 1; i <= 4; i++)
                    output |= owned((ItemStack) recipe.getField("mOutput" + i).get(o));
                // A recipe goes only if an input is foreign steel and at least one of mOutput1 to
                // mOutput4 is owned; a null input or output never matches.
                if (input && output) { it.remove(); r++; }
            }
            if (r != 1) throw new IllegalStateException("Steel processing signature changed: " + type + " " + r);
            // The identity map records each surviving recipe object's new position.
            IdentityHashMap<Object, Integer> index = new IdentityHashMap<Object, Integer>();
            for (int i = 0; i < list.size(); i++) index.put(list.get(i), i);
            map.clear();
            // Each old key is followed through its old position to the recipe object and then to
            // that object's new position; for example, with the recipe at 3 removed, a key that
            // pointed to 5 now points to 4, and the removed recipe's key is dropped.
            for (Long k : oldMap.keySet()) { int old = oldMap.get(k); if (old < 0 || old >= oldList.size()) throw new IllegalStateException("Invalid original index " + type);
                Integer newIndex = index.get(oldList.get(old)); if (newIndex != null) map.put(k, newIndex); }
            System.out.println("[FZO GT Steel] Remapped " + type + " index preserving original cache keys: " + oldMap.size() + " -> " + map.size());
        }
        System.out.println("[FZO GT Steel] Narrowed " + aliases + " GT aliases and " + recipes + " frozen alternatives; blocked 17 private and 4 processing routes; shared Railcraft recipes preserved");
    }
}
